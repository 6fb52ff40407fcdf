/*
 * Shows a searchable list of accounting exercises, read from a JSON file in app storage, beneath a
 * banner ad. onCreate sets up the toolbar and the ad. It then calls loadItems, which fills the
 * shared items list through openReader and getStoragePath, and only after that hands the list to
 * the adapter. The options menu connects the search box to the adapter's filter, so the adapter
 * must exist before Android builds the menu, which it does after onCreate. The home button closes
 * the screen.
 */
package com.QuaneTra.NguPhapTiengAnhTHPT.accounting.TaiKhoanKeToan;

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

public class Activity_BaiTapKeToanTongHop extends AppCompatActivity {
    RecyclerView recyclerView;
    DiagramAdapter adapter;
    /**
     * Backs the list: an Integer 0, then a header String, then one Quiz per exercise, so the
     * adapter receives mixed element types. The adapter is given this same list object, so a
     * reload has to clear and refill it in place.
     */
    private List<Object> items = new ArrayList<>();

    /**
     * Uses the first app-specific external files directory when external storage is mounted,
     * otherwise the internal files directory, and returns its absolute path; the JSON files are
     * looked up directly under that folder.
     */
    public static String getStoragePath(Context context) {
        boolean externalStorageAvailable = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        Context appContext = context.getApplicationContext();
        File appCacheDir;
        if (externalStorageAvailable) {
            appCacheDir = ContextCompat.getExternalFilesDirs(appContext, null)[0];
        } else {
            appCacheDir = appContext.getFilesDir();
        }
        return appCacheDir.getAbsolutePath();
    }

    @SuppressLint("WorldReadableFiles")
    public BufferedReader openReader(String file) {
        // The file name is appended to the storage folder, so "baitap.json" resolves to
        // <folder>/baitap.json.
        File folder = new File(getStoragePath(getApplicationContext()) + "/" + file);
        FileInputStream instream = null;
        try {
            instream = new FileInputStream(folder.getPath());
        } catch (IOException e) {
            e.printStackTrace();
            // An absent file reads as empty, so the screen shows no entries instead of failing.
            return new BufferedReader(new StringReader(""));
        }

        InputStreamReader inputreader = new InputStreamReader(instream);
        return new BufferedReader(inputreader);
    }

    //get json
    public void loadItems() {
        // Clearing first makes a repeat call rebuild the list instead of adding a second copy; the
        // Integer and the header title are always the first two entries.
        items.clear();
        items.add(0);
        items.add("Bài Tập Kế Toán");
        BufferedReader reader = openReader("baitap.json");
        String line;
        StringBuilder stringBuilder = new StringBuilder();
        try {
            // readLine drops line breaks, so the lines are joined with nothing between them; JSON
            // stays valid because raw line breaks can only sit between tokens, not inside string
            // values.
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }
            reader.close();
        } catch (Exception ex) {
            ex.getMessage();
        }
        try {
            // An empty or malformed file makes this constructor throw JSONException, which is
            // caught below, leaving only the two leading entries.
            JSONArray json_array = new JSONArray(stringBuilder.toString());
            for (int i = 0; i < json_array.length(); i++) {
                JSONObject json_data = json_array.getJSONObject(i);
                // getString throws if an object lacks "groupname" or "baitap", and that ends the
                // loop at that object: if the third object lacks a key, the first two are kept and
                // the rest are skipped.
                String name = json_data.getString("groupname");
                String card = json_data.getString("baitap");
                // The Quiz id is the object's index in the array, so the first exercise gets 0;
                // the third argument is the literal "noidung" and the fourth is empty for every
                // entry.
                items.add(new Quiz(i, name, "noidung", "", card));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__bai_tap_ke_toan_tong_hop);
        final Toolbar toolbar = findViewById(R.id.toolba);
        toolbar.setTitle("Bài Tập Kế Toán");
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled (true);

        final LinearLayout adContainer = findViewById(R.id.unitquangcao);


        // The completion callback is empty, so the banner request below goes out without waiting
        // for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        final BaseAdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.Banner));
        adView.setAdSize(AdSize.SMART_BANNER);
        adContainer.addView(adView);
        final AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The ad container is made visible only once a banner has loaded.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adContainer.setVisibility(View.VISIBLE);
            }
        });

        recyclerView = findViewById(R.id.rvdanhsach);
        // loadItems has to run before the adapter is built, because the adapter is handed the
        // filled list.
        loadItems();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        adapter = new DiagramAdapter(getApplicationContext(), items);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);



    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.seach, menu);
        MenuItem searchItem = menu.findItem(R.id.mnuSeach);
        androidx.appcompat.widget.SearchView searchView = (androidx.appcompat.widget.SearchView) searchItem.getActionView();
        EditText txtSearch = searchView.findViewById(R.id.search_src_text);
        txtSearch.setTextColor(Color.WHITE);

        txtSearch.setHint("Tìm Kiếm");
        txtSearch.setHintTextColor(Color.LTGRAY);
        // Submitting and each keystroke both filter the adapter, so results narrow as the user
        // types; returning false leaves SearchView's own handling of the event in place.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                adapter.filter(s);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                adapter.filter(s);
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow reports android.R.id.home; finishing returns to whichever screen
        // started this one.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
