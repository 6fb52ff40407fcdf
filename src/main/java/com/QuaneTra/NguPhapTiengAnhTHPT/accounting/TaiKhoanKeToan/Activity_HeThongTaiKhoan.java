/*
 * Shows a fixed, searchable list of eight accounting account groups under a banner ad.
 * loadAccounts fills the shared items list from literals, with no file or network access. onCreate
 * passes that list to the adapter once it is full. The options menu then routes search text to the
 * adapter's filter, and the home button closes the screen.
 */
package com.QuaneTra.NguPhapTiengAnhTHPT.accounting.TaiKhoanKeToan;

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

public class Activity_HeThongTaiKhoan extends AppCompatActivity {
    RecyclerView recyclerView;
    TopicAdapter adapter;
    /**
     * Filled by loadAccounts and shared with the adapter: an Integer 0, the header String, then
     * eight Quiz entries, ten elements in all.
     */
    private List<Object> items = new ArrayList<>();

    public void loadAccounts() {
        // Clearing first makes repeated calls rebuild the same ten entries instead of growing the
        // list.
        items.clear();
        items.add(0);
        items.add("Hệ Thống Tài Khoản");
        // Ids run 0 to 7 in display order, and the fourth argument is the same position counted
        // from 1 as a string, so id 0 pairs with "1" and id 7 with "8".
        items.add(new Quiz(0, "Tài khoản tài sản", "noidung", "1", "33"));
        items.add(new Quiz(1, "Tài khoản nợ phải trả", "noidung", "2", "15"));
        items.add(new Quiz(2, "Tài khoản vốn chủ sở hữu", "noidung", "3", "11"));
        items.add(new Quiz(3, "Tài khoản doanh thu", "noidung", "4", "3"));
        items.add(new Quiz(4, "Tài khoản CP sản xuất, kinh doanh", "noidung", "5", "10"));
        items.add(new Quiz(5, "Tài khoản thu nhập khác", "noidung", "6", "1"));
        items.add(new Quiz(6, "Tài khoản chi phí khác", "noidung", "7", "2"));
        items.add(new Quiz(7, "Tài khoản XĐ kết quả kinh doanh", "noidung", "8", "1"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__he_thong_tai_khoan);
        final Toolbar toolbar = findViewById(R.id.toolba);
        toolbar.setTitle("Hệ Thống Tài Khoản");
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled (true);
        final LinearLayout adContainer = findViewById(R.id.unitquangcao);
        // The empty callback means the banner is requested without waiting for initialization.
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
        // Reveals the ad container only after a banner loads.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adContainer.setVisibility(View.VISIBLE);
            }
        });
        recyclerView = findViewById(R.id.rvdanhsach);
        // Must come before the adapter is created, since the adapter is given the list as filled
        // here.
        loadAccounts();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        adapter = new TopicAdapter(getApplicationContext(), items);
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
        // Submit and every text change both filter, so the list narrows while typing; returning
        // false keeps SearchView's default handling.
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
        // The up arrow in the toolbar arrives as android.R.id.home and simply closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
