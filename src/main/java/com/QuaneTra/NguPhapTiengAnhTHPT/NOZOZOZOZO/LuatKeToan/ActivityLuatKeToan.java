/*
 * Shows the accounting-law chapter list with a toolbar, a search box and a banner ad. onCreate
 * fills items with one header marker, one section title and the chapter entries, then hands that
 * same list to AccountingLawAdapter. Afterwards the search box calls the adapter's filter on every
 * keystroke and on submit, which rewrites the list in place. The toolbar's up arrow closes the
 * screen.
 */
package com.QuaneTra.NguPhapTiengAnhTHPT.NOZOZOZOZO.LuatKeToan;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ActivityLuatKeToan extends AppCompatActivity {
    RecyclerView recyclerView;
    AccountingLawAdapter adapter;
    private List<Object> items = new ArrayList<>();

    /**
     * Clears first so that a second call does not duplicate rows. The adapter picks the layout by
     * type: the Integer becomes the blank header, the String the section title, and each Quiz a
     * tappable chapter row.
     */
    public void populateItems() {
        items.clear();

        items.add(0);
        items.add("Luật Kế Toán");
        items.add(new Quiz(0, "NHỮNG QUY ĐỊNH CHUNG", "", "", "1"));
        items.add(new Quiz(0, "NỘI DUNG CÔNG TÁC KẾ TOÁN", "", "", "2"));
        items.add(new Quiz(0, "TỔ CHỨC BỘ MÁY KẾ TOÁN VÀ NGƯỜI LÀM KẾ TOÁN", "", "", "3"));
        items.add(new Quiz(0, "HOẠT ĐỘNG KINH DOANH DỊCH VỤ KẾ TOÁN", "", "", "4"));
        items.add(new Quiz(0, "QUẢN LÝ NHÀ NƯỚC VỀ KẾ TOÁN", "", "", "5"));
        items.add(new Quiz(0, "ĐIỀU KHOẢN THI HÀNH", "", "", "6"));
        items.add(new Quiz(0, "NHỮNG QUY ĐỊNH CHUNG", "", "", "7"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_luat_ke_toan);

        Toolbar toolbar = findViewById(R.id.toolba);
        toolbar.setTitle("Luật Kế Toán");
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);


        // quảng cáo banner
        LinearLayout linearLayout = findViewById(R.id.unitquangcao);
        // The completion callback is empty, and the ad request below is made right away without
        // waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // The banner unit id comes from the Banner string resource. The container is made visible
        // only in onAdLoaded, so a failed load leaves it at whatever visibility the layout gives
        // it.
        BaseAdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.Banner));
        adView.setAdSize(AdSize.SMART_BANNER);

        linearLayout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                linearLayout.setVisibility(View.VISIBLE);
            }
        });

        recyclerView = findViewById(R.id.rvdanhsach);
        // Must run before the adapter is built, because the adapter's constructor copies the list
        // into allItems; filling it later would leave searches working on an empty full set.
        populateItems();
        // A grid with a span count of 1 lays rows out as a single vertical column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        adapter = new AccountingLawAdapter(getApplicationContext(), items);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.seach, menu);

        // search_src_text is the text field inside the appcompat SearchView; its text and hint
        // colours are restyled here.
        SearchView searchView = (SearchView) menu.findItem(R.id.mnuSeach).getActionView();
        EditText txtSearch = searchView.findViewById(R.id.search_src_text);
        txtSearch.setTextColor(Color.WHITE);
        txtSearch.setHint("Tìm Kiếm");
        txtSearch.setHintTextColor(Color.LTGRAY);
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
        // The up arrow in the toolbar simply closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
