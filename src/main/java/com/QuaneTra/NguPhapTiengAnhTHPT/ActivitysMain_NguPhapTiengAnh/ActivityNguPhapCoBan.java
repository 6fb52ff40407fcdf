/*
 * Reads a two-level JSON table of contents from the app's data folder and shows it as a flat,
 * searchable list under a banner ad. getDataDirectory picks the storage root, openDataFile opens a
 * file under its NguPhapTiengAnh subfolder, and loadGrammarTopics parses the file and flattens it
 * into items. onCreate runs that load before building TopicAdapter, and the toolbar search passes
 * every query to the adapter's filterItems. The back key closes the screen through AdManager's
 * interstitial, while the up arrow closes it at once.
 */
package com.QuaneTra.NguPhapTiengAnhTHPT.ActivitysMain_NguPhapTiengAnh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuaneTra.NguPhapTiengAnhTHPT.R;
import com.QuaneTra.NguPhapTiengAnhTHPT.data.AdManager;
import com.QuaneTra.NguPhapTiengAnhTHPT.data.PageDetail;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Basic grammar list, built from a JSON file in the app data directory and shown through
 * TopicAdapter.
 */
public class ActivityNguPhapCoBan extends AppCompatActivity {
    RecyclerView recyclerView;
    TopicAdapter adapter;
    private List<Object> items = new ArrayList<>();
    // ActivitySoTayKienThucTiengAnhTHPT shows another file of the same format under its own title.
    String topicsFile = "title_grammar_basic_p1.txt";
    /**
     * Read in onCreate as the toolbar title; the local title inside loadGrammarTopics is a
     * separate variable.
     */
    String title = "Ngữ Pháp Cơ Bản";



    /**
     * Uses the first entry of the external files directories when external storage is mounted,
     * otherwise the internal files directory, and returns its absolute path.
     */
    public static String getDataDirectory(Context context) {
        String dataDirectory="";
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File[] file = ContextCompat.getExternalFilesDirs(context.getApplicationContext(), null);

            dataDirectory = file[0].getAbsolutePath();
        } else {
            dataDirectory = context.getApplicationContext().getFilesDir().getAbsolutePath();

        }
        return dataDirectory;
    }

    @SuppressLint("WorldReadableFiles")
    public BufferedReader openDataFile(String fileName) {
        InputStream is = null;

        // For topicsFile this resolves to <data
        // directory>/NguPhapTiengAnh/title_grammar_basic_p1.txt.
        File file = new File( getDataDirectory(getApplicationContext())+"/NguPhapTiengAnh" + "/" + fileName);
        try {
            is = new FileInputStream(file.getPath());
        } catch (IOException e) {
            e.printStackTrace();
            // An absent file reads as empty, so the screen shows no entries instead of failing.
            return new BufferedReader(new StringReader(""));
        }
        InputStreamReader inputStreamReader = new InputStreamReader(is);
        // The stream is read with the platform default charset, which is UTF-8 on Android. The
        // caller owns the reader and must close it; loadGrammarTopics does so after reading.
        return new BufferedReader(inputStreamReader);

    }


    /**
     * Expects a JSON array of objects, each holding "title" and "child", where child's value is
     * itself parsed as an array of objects holding "title_child" and "id_child". Results are
     * appended to items, which is never cleared here.
     */
    public void loadGrammarTopics() {
        List<PageDetail> listItems = new ArrayList<>();
        String json = "";
        String str= "";
        BufferedReader bufferedReader = openDataFile(topicsFile);
        StringBuilder sb = new StringBuilder();

        try {
            // Lines are joined without separators, so the JSON is parsed as one run-on string.
            while ((str= bufferedReader.readLine()) != null) {
                sb.append(str);
            }
            bufferedReader.close();
        } catch (Exception e) {
        }
        json = sb.toString();
        try {
            // An empty or malformed file throws here and leaves listItems empty, so items ends up
            // holding only the leading 0. A bad entry partway through keeps the groups parsed
            // before it.
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // This local title shadows the field of the same name; it is the group's heading
                // from the JSON, not the toolbar text.
                String title = jsonObject.getString("title");
                String child = jsonObject.getString("child");
                listItems.add( new PageDetail(i,title,"",child,""));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // The result is flat: 0, then for each group its title as a String followed by one
        // PageDetail per child. Two groups with two and one children give 0, "A", child, child,
        // "B", child, which is six elements.
        items.add(0);
        for (int i = 0; i < listItems.size(); i++) {
            items.add(listItems.get(i).getText());
            try {
                // Each child PageDetail carries its group index i as its first argument and
                // id_child as its fourth. If one group's child array fails to parse, its title
                // stays in the list along with any children read before the error.
                JSONArray jsonArray = new JSONArray(listItems.get(i).getTranslation());
                for (int j = 0; j < jsonArray.length(); j++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(j);
                    String title_child = jsonObject.getString("title_child");
                    String id_child = jsonObject.getString("id_child");

                    items.add(  new PageDetail(i,title_child,"",id_child,""));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onBackPressed() {
        // finish() runs only if and when AdManager calls the callback it is given.
        AdManager.getInstance().showInterstitial(ActivityNguPhapCoBan.this, () -> ActivityNguPhapCoBan.this.finish());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ngu_phap_co_ban);
        recyclerView =findViewById(R.id.rvdanhsach);
        Toolbar toolbar = findViewById(R.id.toolba);
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        final LinearLayout adContainer = findViewById( R.id.unitquangcao);
        // The initialization callback is empty, and the banner request below does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        // Tạo đối tượng AdView
        BaseAdView mAdView = new AdView(this);
        mAdView.setAdUnitId(getString(R.string.Banner));
        mAdView.setAdSize(AdSize.BANNER);
        adContainer.addView(mAdView);
        AdRequest request = new AdRequest.Builder().build();
        mAdView.loadAd(request);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adContainer.setVisibility(View.VISIBLE);
            }
        });
        // This fills items before TopicAdapter receives them.
        loadGrammarTopics();
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 1);
        // The third argument is 1 on this screen, while ActivityNguPhapToanTap passes 2 to the
        // same adapter.
        adapter = new TopicAdapter(getApplicationContext(), items,1);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.seach, menu);
        MenuItem searchItem = menu.findItem(R.id.mnuSeach);
        SearchView searchView = (SearchView) searchItem.getActionView();
        // AppCompat's inner SearchView text field, looked up by id so its colour and hint can be
        // styled.
        EditText searchText = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        searchText.setTextColor(Color.WHITE);
        searchText.setHint("Tìm Kiếm...");
        searchText.setHintTextColor(Color.LTGRAY); // Đặt màu gợi ý

        // Submit and every text change both filter through the adapter built in onCreate.
        // Returning false keeps SearchView's default handling.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                adapter.filterItems(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Khi nội dung tìm kiếm thay đổi
                adapter.filterItems(newText);
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen directly, without the interstitial that the back key
        // shows.
        if (item.getItemId() == android.R.id.home) {

            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
