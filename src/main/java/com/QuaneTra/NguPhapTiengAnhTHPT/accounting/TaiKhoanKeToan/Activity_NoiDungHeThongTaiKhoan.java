/*
 * Shows one account's title and a three-part description, all taken from the launching intent's
 * "name", "nguyentac", "phananh" and "phuongphap" extras, beneath a banner ad. The body is
 * assembled into a single string with a heading before each part. Two zoom buttons share the
 * textSize field to step its size up or down by one.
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

public class Activity_NoiDungHeThongTaiKhoan extends AppCompatActivity {
    /**
     * Not applied until a zoom tap, so the first tap sets 19 or 17 whatever the layout's starting
     * size was.
     */
    private int textSize = 18;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__noi_dung_he_thong_tai_khoan);
        final LinearLayout adContainer = findViewById(R.id.quangcaobn);
        // Empty callback: the banner is requested without waiting for initialization.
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
        // Reveals the ad container only after a banner has loaded.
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
        String name = intent.getStringExtra("name");
        String nguyentac = intent.getStringExtra("nguyentac");
        String phananh = intent.getStringExtra("phananh");
        String phuongphap = intent.getStringExtra("phuongphap");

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
        txttieude.setText(name);
        txttieude.setSelected(true);
        // Each part follows its heading after a blank line: parts "A", "B" and "C" give NGUYÊN
        // TẮC, a blank line, A, a blank line, PHẢN ÁNH, and so on. A missing extra is null, and
        // string concatenation prints it as the word null.
        txttruyen.setText("NGUYÊN TẮC: \n\n" + nguyentac + "\n\nPHẢN ÁNH: \n\n" +
                phananh + "\n\nPHƯƠNG PHÁP: \n\n" + phuongphap);
    }
}
