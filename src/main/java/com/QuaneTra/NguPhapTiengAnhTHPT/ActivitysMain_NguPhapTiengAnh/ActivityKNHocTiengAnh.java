/*
 * Shows a fixed list of thirteen English study tips in a single-column RecyclerView, with a banner
 * ad above it and a search box in the toolbar. onCreate builds the toolbar and banner, then fills
 * items through loadTips before handing that list to ContentAdapter. Every search keystroke and
 * submit is passed on to the adapter's filterItems. The back key goes through AdManager's
 * interstitial before the screen closes, while the toolbar's up arrow closes it at once.
 */
package com.QuaneTra.NguPhapTiengAnhTHPT.ActivitysMain_NguPhapTiengAnh;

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
import com.QuaneTra.NguPhapTiengAnhTHPT.data.AdManager;
import com.QuaneTra.NguPhapTiengAnhTHPT.data.LessonItem;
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

public class ActivityKNHocTiengAnh extends AppCompatActivity {
    RecyclerView recyclerView;
    ContentAdapter adapter;
    /**
     * Mixed list handed to ContentAdapter: the Integer 0 first, then LessonItem entries, so the
     * adapter must tell the two kinds apart by type.
     */
    private List<Object> items = new ArrayList<>();
    /**
     * Appends rather than replaces, since items is never cleared here, so a second call would list
     * every tip twice. Each LessonItem gets 0 as its first argument and a key from b0 to b12 in
     * list order.
     */
    public void loadTips(){
        List<LessonItem> listItems = new ArrayList<>();
        listItems.add(new LessonItem(0, "10 mẹo học từ vựng", "b0"));
        listItems.add(new LessonItem(0, "Bạn đã nghe tốt chưa?", "b1"));
        listItems.add(new LessonItem(0, "Tôi đã có thể có rất nhiều cơ hội trong công việc nếu tôi giỏi ngoại ngữ", "b2"));
        listItems.add(new LessonItem(0, "Đọc gì cho hiệu quả", "b3"));
        listItems.add(new LessonItem(0, "Học Tiếng anh qua các trò chơi phiêu lưu", "b4"));
        listItems.add(new LessonItem(0, "Khơi nguồn cảm hứng học tập, tại sao không?", "b5"));
        listItems.add(new LessonItem(0, "Nghe special V.O.A như thế nào để đạt hiệu quả cao nhất?", "b6"));
        listItems.add(new LessonItem(0, "Những kinh nghiệm của kì tài ngoại ngữ", "b7"));
        listItems.add(new LessonItem(0, "Những nhân tố cần thiết để học giỏi Tiếng anh", "b8"));
        listItems.add(new LessonItem(0, "“Nói đúng” Tiếng anh", "b9"));
        listItems.add(new LessonItem(0, "Phương pháp học tiếng anh", "b10"));
        listItems.add(new LessonItem(0, "Tự đọc Tiếng anh thật lý thú", "b11"));
        listItems.add(new LessonItem(0, "Vượt qua thử thách Tiếng anh?", "b12"));


        // The Integer 0 goes in ahead of the lessons, so with 13 tips the list holds 14 elements
        // and tip b0 sits at position 1.
        items.add(0);
        items.addAll(listItems);
    }

    @Override
    public void onBackPressed() {
        // finish() is wrapped in a callback, so the screen closes only if and when AdManager
        // invokes it.
        AdManager.getInstance().showInterstitial(ActivityKNHocTiengAnh.this, () -> ActivityKNHocTiengAnh.this.finish());

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knhoc_tieng_anh);
        recyclerView =findViewById(R.id.rvdanhsach);
        Toolbar toolbar = findViewById(R.id.toolba);
        toolbar.setTitle("Học Tốt Tiếng Anh");
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        final LinearLayout adContainer = findViewById( R.id.unitquangcao);
        // The initialization result is ignored, and the banner request below is sent straight away
        // without waiting for this callback.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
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
                // The container is made visible only after a banner has loaded; until then it
                // keeps whatever visibility the layout gives it.
                adContainer.setVisibility(View.VISIBLE);
            }
        });

        // Must run before the adapter is built so the list already holds its entries when it is
        // handed over.
        loadTips();
        // A grid with one span gives a single column, so rows stack like a plain vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 1);
        adapter = new ContentAdapter(getApplicationContext(), items);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void onDestroy() {
        // Letting go of the adapter stops its slider timer.
        recyclerView.setAdapter(null);
        super.onDestroy();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.seach, menu);
        MenuItem searchItem = menu.findItem(R.id.mnuSeach);
        SearchView searchView = (SearchView) searchItem.getActionView();

        // Thiết lập màu sắc cho các phần tử
        EditText searchText = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        // The field fetched above is AppCompat's inner SearchView text box, reached by its id so
        // that its text colour and hint can be set directly.
        searchText.setTextColor(Color.WHITE);
        searchText.setHint(getString(R.string.search));
        searchText.setHintTextColor(Color.LTGRAY); // Đặt màu gợi ý

        // Both callbacks rely on adapter having been set in onCreate. Returning false leaves
        // SearchView's default handling in place.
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
        // The up arrow enabled in onCreate finishes directly, skipping the interstitial that
        // onBackPressed shows.
        if (item.getItemId() == android.R.id.home) {

            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
