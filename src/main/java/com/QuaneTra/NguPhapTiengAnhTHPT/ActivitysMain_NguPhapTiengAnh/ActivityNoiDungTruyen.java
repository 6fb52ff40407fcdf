/*
 * Sets up the bilingual story screen. onCreate requests a banner ad and shows its container only
 * once an ad has loaded. It then passes the four strings from the launching intent, unchanged, to
 * a LessonPagerAdapter on the ViewPager. The activity keeps no state of its own; the pager's pages
 * do all the display.
 */
package com.QuaneTra.NguPhapTiengAnhTHPT.ActivitysMain_NguPhapTiengAnh;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.QuaneTra.NguPhapTiengAnhTHPT.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Shows one bilingual story on two pages, "Tiếng Anh" and "Tiếng Việt" (LessonPagerAdapter), from
 * the extras "tieudeanh", "tieudeviet", "noidunganh" and "noidungviet" that the story lists pass.
 * Each page has its own title and zoom buttons.
 */
public class ActivityNoiDungTruyen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noi_dung_truyen);
        // The container becomes visible only in onAdLoaded, so when no ad arrives it keeps its
        // layout visibility.
        final LinearLayout adContainer = findViewById(R.id.quangcaobn);
        // The completion callback is empty, and the banner request does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        final BaseAdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.Banner));
        adView.setAdSize(AdSize.BANNER);
        adContainer.addView(adView);
        final AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adContainer.setVisibility(View.VISIBLE);
            }
        });

        // getStringExtra returns null for a missing extra, and that null is passed to the adapter
        // as it is.
        Intent intent = getIntent();
        ViewPager viewPager = findViewById(R.id.viewpage);
        // The pages are fragments, so the adapter is given this activity's support FragmentManager
        // to hold them.
        viewPager.setAdapter(new LessonPagerAdapter(getSupportFragmentManager(),
                intent.getStringExtra("tieudeanh"), intent.getStringExtra("tieudeviet"),
                intent.getStringExtra("noidunganh"), intent.getStringExtra("noidungviet")));
    }
}
