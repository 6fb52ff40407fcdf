/*
 * Shows one exercise's title and text, both taken from the launching intent's "tieude" and
 * "noidung" extras, beneath a banner ad, with buttons that enlarge or shrink the text. The two
 * zoom handlers share the textSize field, so each tap moves the size one step from wherever the
 * other left it.
 */
package com.QuaneTra.NguPhapTiengAnhTHPT.accounting.TaiKhoanKeToan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.QuaneTra.NguPhapTiengAnhTHPT.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Activity_NoiDungBaiTapKeToan extends AppCompatActivity {
    /**
     * Size in scaled pixels, as TextView.setTextSize(float) reads it. It starts at 18 but is not
     * applied until a zoom tap, so the first tap sets 19 or 17 whatever size the layout used; two
     * zoom-in taps give 20.
     */
    private int textSize = 18;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__noi_dung_bai_tap_ke_toan);
        final LinearLayout adContainer = findViewById(R.id.quangcaobn);
        // The empty callback lets the banner request proceed without waiting for initialization.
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
        // The ad container becomes visible only once a banner loads.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adContainer.setVisibility(View.VISIBLE);
            }
        });
        final TextView txttruyen = findViewById(R.id.tvtruyen);
        TextView txttieude = findViewById(R.id.tentieude);

        ImageView imgzoomin = findViewById(R.id.zoomin);
        ImageView imgzoomout = findViewById(R.id.zoomout);

        Intent intent = getIntent();
        String noidung = intent.getStringExtra("noidung");

        String tieude = intent.getStringExtra("tieude");

        imgzoomin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textSize++;
                txttruyen.setTextSize(textSize);
            }
        });
        imgzoomout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textSize--;
                txttruyen.setTextSize(textSize);
            }
        });
        txttieude.setText(tieude);
        // Selecting the title lets it scroll a long title if the layout gives it marquee
        // ellipsizing; without selection such text stays truncated.
        txttieude.setSelected(true);
        txttruyen.setText(noidung);
    }
}
