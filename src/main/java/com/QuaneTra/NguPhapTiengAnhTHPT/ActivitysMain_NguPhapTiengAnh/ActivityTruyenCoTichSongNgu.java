/*
 * Shows a searchable list of stories. loadStories fills one shared list: an Integer 0 first, for
 * the slider, then the title string, then the rows of the table named by table. onCreate calls
 * loadStories and then createAdapter, so the adapter gets the full list. The search box calls
 * filter on every change; filter goes to the adapter that createAdapter built. Subclasses set
 * table and title in their constructors, which run before onCreate reads them. The back key goes
 * through AdManager.showInterstitial and closes the screen only in its callback, while the
 * toolbar's up arrow closes it at once.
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
import com.QuaneTra.NguPhapTiengAnhTHPT.data.StoryDatabase;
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

/**
 * Bilingual fairy tales: table TruyenCoTich of TruyenSongNgu.jpg, shown through LessonAdapter as
 * [slider, header, stories...]; a story opens in ActivityNoiDungTruyen. ActivityTruyenSongNgu and
 * ActivityTruyenNguNgonSongNgu are this screen on their own tables and adapters.
 */
public class ActivityTruyenCoTichSongNgu extends AppCompatActivity {
    RecyclerView recyclerView;
    LessonAdapter adapter;
    /**
     * Mixed item list shared with the adapter. Index 0 holds the Integer 0, index 1 holds the
     * title String, and the story rows follow from index 2.
     */
    List<Object> items = new ArrayList<>();
    // The other story lists set their own table and title, and show them through their own adapter.
    String table = "TruyenCoTich";
    String title = "Truyện Cổ Tích Song Ngữ";

    /**
     * Appends to items without clearing it, so calling this a second time would list every story
     * twice.
     */
    public void loadStories() {
        items.add(0);
        items.add(title);
        items.addAll(StoryDatabase.getInstance(getApplicationContext()).getStories(table));
    }

    /**
     * Also stores the adapter in the field that filter uses. A subclass that overrides this and
     * stores into its own field leaves adapter null, so it must override filter as well.
     */
    RecyclerView.Adapter<?> createAdapter() {
        return adapter = new LessonAdapter(getApplicationContext(), items);
    }

    void filter(String text) {
        adapter.filter(text);
    }

    @Override
    public void onBackPressed() {
        // The screen finishes only when AdManager runs the callback.
        AdManager.getInstance().showInterstitial(ActivityTruyenCoTichSongNgu.this, () -> ActivityTruyenCoTichSongNgu.this.finish());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_truyen_song_ngu);
        recyclerView = findViewById(R.id.rvdanhsach);
        Toolbar toolbar = findViewById(R.id.toolba);
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar as the action bar, so the non-null
        // check holds here.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        final LinearLayout adContainer = findViewById(R.id.unitquangcao);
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
                adContainer.setVisibility(View.VISIBLE);
            }
        });
        // Must come before createAdapter, which is given the same list object.
        loadStories();
        // A grid with one column places the rows one under another.
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 1);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(createAdapter());
    }

    @Override
    protected void onDestroy() {
        // Letting go of the adapter stops its slider timer.
        recyclerView.setAdapter(null);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.seach, menu);
        MenuItem searchItem = menu.findItem(R.id.mnuSeach);
        SearchView searchView = (SearchView) searchItem.getActionView();
        // search_src_text is the AppCompat id of the SearchView's own text field, which is looked
        // up here so its text and hint colours can be set.
        EditText searchText = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        searchText.setTextColor(Color.WHITE);
        searchText.setHint(getString(R.string.search));
        searchText.setHintTextColor(Color.LTGRAY);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves the SearchView's default handling of the submit in place.
                filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Refilters on every keystroke, so clearing the box passes an empty string to
                // filter.
                filter(newText);
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow finishes the screen directly, with no interstitial.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
