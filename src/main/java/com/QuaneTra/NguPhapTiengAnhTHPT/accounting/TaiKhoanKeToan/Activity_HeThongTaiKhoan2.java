/*
 * Shows the top-level accounts of one group, read from a JSON file in app storage and searchable,
 * beneath a banner ad. onCreate takes the toolbar title and the group key from the launching
 * intent. The key must be stored in contentKey before loadItems runs, because loadItems filters on
 * it. loadItems reads the file through openReader and getStoragePath into the shared items list,
 * which is then handed to the adapter. The options menu sends search text to the adapter's filter,
 * and the home button closes the screen.
 */
package com.QuaneTra.NguPhapTiengAnhTHPT.accounting.TaiKhoanKeToan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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

public class Activity_HeThongTaiKhoan2 extends AppCompatActivity {
    RecyclerView recyclerView;
    SystemAccountAdapter adapter;
    /**
     * Holds an Integer 0 followed by one Quiz per matching account; unlike the other list screens,
     * no header title string is added.
     */
    private List<Object> items = new ArrayList<>();
    /**
     * Group code taken from the "noidung" extra; it is null when the extra is absent, and then no
     * JSON entry matches.
     */
    String contentKey;

    /**
     * Uses the first app-specific external files directory when external storage is mounted,
     * otherwise the internal files directory; noidung.json is expected directly inside it.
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
        // Clearing first keeps repeat calls from duplicating entries.
        items.clear();
        items.add(0);
        BufferedReader reader = openReader("noidung.json");
        String line;
        StringBuilder stringBuilder = new StringBuilder();
        try {
            // Lines are joined without separators; JSON allows raw line breaks only between
            // tokens, so the parsed result is the same.
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }
            reader.close();
        } catch (Exception ex) {
            ex.getMessage();
        }
        try {
            // An empty or malformed file throws JSONException here, caught below, so the list
            // keeps only its leading Integer.
            JSONArray json_array = new JSONArray(stringBuilder.toString());
            for (int i = 0; i < json_array.length(); i++) {
                JSONObject json_data = json_array.getJSONObject(i);
                // Every object needs "groupcode" and "parentcode", even ones that will not match;
                // a missing key throws and stops the loop, keeping only the matches found before
                // that object.
                String groupCode = json_data.getString("groupcode");
                String parentCode = json_data.getString("parentcode");
                // Keeps an object only if its group code equals contentKey and its parent code is
                // "0", so only top-level entries of the group are listed; calling equals on
                // groupCode means a null key matches nothing rather than throwing.
                if (groupCode.equals(contentKey) && parentCode.equals("0")) {
                    String tentieude = json_data.getString("name");
                    String nguyentac = json_data.getString("nguyentac");
                    String phananh = json_data.getString("phananh");
                    String phuongphap = json_data.getString("phuongphap");
                    // The id is the index in the whole array, not in the filtered list: if matches
                    // sit at array positions 2 and 5, they get ids 2 and 5.
                    items.add(new Quiz(i, tentieude, nguyentac, phananh, phuongphap));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__he_thong_tai_khoan);
        Intent intent = getIntent();
        String tieude = intent.getStringExtra("tieude");
        // Read here, before loadItems is called further down, because the filter depends on it.
        contentKey = intent.getStringExtra("noidung");
        final Toolbar toolbar = findViewById(R.id.toolba);
        toolbar.setTitle(tieude);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        final LinearLayout adContainer = findViewById(R.id.unitquangcao);
        // The callback is empty, so the ad request is not held back until initialization
        // completes.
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
        // Shows the ad container once a banner has loaded.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adContainer.setVisibility(View.VISIBLE);
            }
        });
        recyclerView = findViewById(R.id.rvdanhsach);
        loadItems();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        adapter = new SystemAccountAdapter(getApplicationContext(), items);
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
        // Submit and each text change both run the filter, and returning false leaves SearchView's
        // default handling active.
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
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
