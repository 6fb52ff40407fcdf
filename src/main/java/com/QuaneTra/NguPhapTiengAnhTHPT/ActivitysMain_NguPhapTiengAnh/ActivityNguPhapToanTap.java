/*
 * Loads one text file of grammar entries separated by '#' from the app's data folder and lists
 * them in a searchable single-column RecyclerView under a banner ad. getDataDirectory and
 * openDataFile find and open the file, and loadFullGrammar splits it into PageDetail entries that
 * are appended to items. onCreate runs the load before building TopicAdapter with mode 2, and
 * toolbar searches go to its filterItems. The back key closes through AdManager's interstitial,
 * while the up arrow closes directly.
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

public class ActivityNguPhapToanTap extends AppCompatActivity{

    RecyclerView recyclerView;

    TopicAdapter adapter;
    private List<Object> items = new ArrayList<>();


    /**
     * Returns the first external files directory when external storage is mounted, else the
     * internal files directory, as an absolute path.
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

        // Files live under <data directory>/NguPhapTiengAnh/. A missing file gives an empty
        // reader, which loadFullGrammar turns into a single empty entry.
        File file = new File( getDataDirectory(getApplicationContext())+"/NguPhapTiengAnh" + "/" + fileName);
        try {
            is = new FileInputStream(file.getPath());
        } catch (IOException e) {
            e.printStackTrace();
            // An absent file reads as empty, so the screen shows no entries instead of failing.
            return new BufferedReader(new StringReader(""));
        }
        InputStreamReader inputStreamReader = new InputStreamReader(is);
        return new BufferedReader(inputStreamReader);

    }

    /**
     * Appends to items without clearing it first, so calling it twice would duplicate the whole
     * list.
     */
    public void loadFullGrammar() {
        List<PageDetail> listItems = new ArrayList<>();
        BufferedReader bufferedReader = openDataFile("NguPhapTiengAnhP2.txt");
        StringBuilder sb = new StringBuilder();
        String str= "";
        try {
            // Lines are joined without any separator, so '#' alone marks where one entry ends and
            // the next begins.
            while ((str= bufferedReader.readLine()) != null) {
                sb.append(str);
            }
            bufferedReader.close();
        } catch (Exception e) {
        }
        String text = sb.toString();
        // For example, "A#B#C" gives three entries. String.split drops trailing empty pieces, so
        // "A#B#" gives two, but a leading '#' yields an empty first entry, and an empty file
        // yields one empty entry.
        String [] entries = text.split("#");
        for (int i = 0; i < entries.length; i++) {
            // Each entry's position in the file becomes its PageDetail index, starting at 0.
            listItems.add( new PageDetail(i,entries[i],"","",""));
        }
        // The Integer 0 precedes the entries, so the first entry sits at position 1 of items.
        items.add(0);
        items.addAll(listItems);
    }


    @Override
    public void onBackPressed() {
        // The screen closes only when AdManager runs the finish callback.
        AdManager.getInstance().showInterstitial(ActivityNguPhapToanTap.this, () -> ActivityNguPhapToanTap.this.finish());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ngu_phap_toan_tap1);
        recyclerView =findViewById(R.id.rvdanhsach);
        Toolbar toolbar = findViewById(R.id.toolba);
        toolbar.setTitle("Ngữ Pháp Toàn Tập");
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        final LinearLayout adContainer = findViewById( R.id.unitquangcao);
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
        // Fills items before the adapter receives it, so the list starts out populated.
        loadFullGrammar();

        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 1);
        // Mode 2 here, where the basic-grammar screen passes 1 to the same adapter.
        adapter = new TopicAdapter(getApplicationContext(), items,2);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.seach, menu);
        MenuItem searchItem = menu.findItem(R.id.mnuSeach);
        SearchView searchView = (SearchView) searchItem.getActionView();
        // AppCompat's inner SearchView text field, fetched by id so its colour and hint can be
        // set.
        EditText searchText = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        searchText.setTextColor(Color.WHITE);
        searchText.setHint("Tìm Kiếm...");
        searchText.setHintTextColor(Color.LTGRAY); // Đặt màu gợi ý

        // Both submit and every change go to filterItems; returning false leaves SearchView's
        // default behaviour in place.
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
        // Up navigation finishes immediately, bypassing the interstitial that onBackPressed shows.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
