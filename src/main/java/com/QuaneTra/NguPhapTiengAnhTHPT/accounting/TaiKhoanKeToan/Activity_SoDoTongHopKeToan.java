/*
 * Lists accounting diagrams read from an images.json file in the app's storage directory and lets
 * the user filter them from a toolbar search box. onCreate sets up the toolbar and banner, then
 * calls loadItems to fill the shared items list before ChartOfAccountsAdapter is built on that
 * list and attached to a one-column grid. getBasePath chooses the directory and openFileReader
 * opens the file in it. loadItems then parses the JSON array into Quiz entries placed after a
 * title marker and a header string. Every keystroke or submit in the search view passes the query
 * text to the adapter's filter.
 */
package com.QuaneTra.NguPhapTiengAnhTHPT.accounting.TaiKhoanKeToan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuInflater;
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
import com.QuaneTra.NguPhapTiengAnhTHPT.data.Quiz;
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
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_SoDoTongHopKeToan extends AppCompatActivity {
    ChartOfAccountsAdapter adapter;
    RecyclerView recyclerView;
    /**
     * Holds mixed row types: an Integer marker, a String header, then Quiz entries; this same list
     * object is handed to the adapter.
     */
    private List<Object> items=new ArrayList<>();

    public static String getBasePath(Context context) {
        String sdcard = Environment.getExternalStorageState();
        File extStore = null;
        Context applicationContext = context.getApplicationContext();
        // Uses the app-specific external files directory when external storage is mounted,
        // otherwise the internal files directory.
        if (Environment.MEDIA_MOUNTED.equals(sdcard)) {

            // Index 0 of getExternalFilesDirs is the directory on the primary storage volume.
            extStore = ContextCompat.getExternalFilesDirs(applicationContext, null)[0];
        } else {
            extStore = applicationContext.getFilesDir();
        }
        return extStore.getAbsolutePath();
    }

    @SuppressLint("WorldReadableFiles")
    public BufferedReader openFileReader(String fileName) {
        // The path is the base directory, then "/", then the name, for example
        // ".../files/images.json".
        File file=new File(getBasePath( getApplicationContext())+"/"+fileName);
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file.getPath());
        } catch (IOException e) {
            e.printStackTrace();
            // An absent file reads as empty, so the screen shows no entries instead of failing.
            return new BufferedReader(new StringReader(""));
        }
        InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
        // Bytes are decoded with the platform default charset, which is UTF-8 on Android.
        return new BufferedReader(inputStreamReader);
    }

    public void loadItems() {
        // Clearing first means a second call rebuilds the list instead of appending duplicates.
        items.clear();
        // The Integer 0 and the header string lead the list; DiagramAdapter and TopicAdapter map
        // an Integer to the title layout and a String to a header line.
        items.add(0);
        items.add("Sơ Đồ Kế Toán");

        BufferedReader br= openFileReader("images.json");
        //Đọc nội dung file
        StringBuilder returnString = new StringBuilder();
        try {
            String line;

            // Lines are joined without separators, which does not change the JSON, because line
            // breaks there are only whitespace between tokens.
            while ((line = br.readLine()) != null) {
                returnString.append(line);
            }
            br.close();
        }
        catch (Exception e) {
            // A read error keeps whatever text was gathered so far, and parsing goes on with it.
            e.getMessage();
        }
        try {
            // An empty or malformed file makes this throw, so the list keeps only its two leading
            // rows.
            JSONArray array = new JSONArray(returnString.toString());
            for (int i = 0; i < array.length(); i++) {

                JSONObject entry = array.getJSONObject(i);
                // getString throws when "name" or "url" is missing, which ends the loop at that
                // entry; entries already added stay in the list.
                String question = entry.getString("name");
                String answer=entry.getString("url");


                // The loop index becomes the id, so {"name":"A","url":"u"} at index 0 becomes
                // Quiz(0, "A", "noidung", "", "u").
                Quiz quiz=new Quiz(i,question,"noidung","",answer);
                items.add(quiz);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__so_do_tong_hop_ke_toan);
        //Tìm liên kết
        Toolbar toolbar=findViewById(R.id.toolba);
        toolbar.setTitle("Sơ Đồ Kế Toán");
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        LinearLayout layout=findViewById(R.id.unitquangcao);
        // khởi tạo Quảng Cáo
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        BaseAdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.Banner));
        adView.setAdSize(AdSize.SMART_BANNER);
        layout.addView(adView);
        AdRequest adRequest =new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                layout.setVisibility(View.VISIBLE);
            }
        });

        recyclerView=findViewById(R.id.rvdanhsach);
        // Items are loaded before the adapter is constructed, because the adapter is given the
        // list as it stands at that moment.
        loadItems();
        // A span count of one makes the grid a single column.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(getApplicationContext(),1);
        adapter=new ChartOfAccountsAdapter(getApplicationContext(),items);
        // Tells RecyclerView that changes to the adapter's contents do not change the
        // RecyclerView's own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // inflate menu
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.seach, menu);
        MenuItem myActionMenuItem = menu.findItem(R.id.mnuSeach);

        SearchView searchView = (SearchView) myActionMenuItem.getActionView();

        // search_src_text is the id of the SearchView's internal text field, looked up here so its
        // text and hint colours can be restyled.
        EditText txtSearch = searchView.findViewById(R.id.search_src_text);

        txtSearch.setTextColor(Color.WHITE);
        txtSearch.setHint("Tìm Kiếm");
        txtSearch.setHintTextColor(Color.LTGRAY);

        // Filtering on both text change and submit keeps the list in step with every keystroke;
        // returning false leaves the SearchView's default handling in place.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                adapter.filter(query);
                return false;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                adapter.filter(newText);
                return false;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
