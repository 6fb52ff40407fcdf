/*
 * Builds the reading screen for one lesson and fills it with text. The screen has a banner ad
 * whose container is shown only after an ad loads, a title that can scroll, and a body whose text
 * size two buttons step up and down. onCreate sets up the ad, the views and both listeners, then
 * calls showContent once to fill the title and body. Subclasses either set folder in their
 * constructor, so the default showContent reads another directory, or override showContent to fill
 * the same two views from another source.
 */
package com.QuaneTra.NguPhapTiengAnhTHPT.ActivitysMain_NguPhapTiengAnh;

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

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Shows one lesson. TopicAdapter (viewType 1, from ActivityNguPhapCoBan and
 * ActivitySoTayKienThucTiengAnhTHPT) passes the row's id_child as the "noidung" extra; the lesson
 * is the text file NguPhapTiengAnh/<id_child>.txt in the data directory, whose first line is the
 * title and the rest the body.
 */
public class ActivityNoiDungNguPhapCoBan extends AppCompatActivity {
    // ActivityNoiDungKinhNghiemTA reads its tips from another folder.
    String folder = "NguPhapTiengAnh";
    /**
     * Body size in sp, the unit TextView.setTextSize(float) uses. Both buttons change this one
     * counter, so each tap builds on the last: three zoom-in taps give 21, and one zoom-out after
     * that gives 20. Neither direction has a limit.
     */
    private int textSize = 18;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noi_dung_ngu_phap_co_ban);
        // This container becomes visible only in onAdLoaded, so if no ad loads it keeps the
        // visibility the layout gives it.
        final LinearLayout adContainer = findViewById(R.id.quangcaobn);
        // The completion callback does nothing, and the banner below is requested without waiting
        // for it.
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
        final TextView txttruyen = findViewById(R.id.tvtruyen);
        TextView txttieude = findViewById(R.id.tentieude);

        ImageView imgzoomin = findViewById(R.id.zoomin);
        ImageView imgzoomout = findViewById(R.id.zoomout);

        // Each tap changes the shared size by one and applies it to the body at once; the title
        // keeps its size.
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
        // Runs after both views exist. Subclasses that override it fill the same two views.
        showContent(txttieude, txttruyen);
        // A TextView must be selected before marquee ellipsizing will scroll it, so a long title
        // can move across the screen if the layout sets marquee.
        txttieude.setSelected(true);
    }

    /** Shows the lesson; ActivityNoiDungNguPhapTiengAnh shows a topic's pages instead. */
    void showContent(TextView txttieude, TextView txttruyen) {
        // If the extra is missing, key is null and the path ends in "null.txt". Opening that file
        // fails, and the screen stays empty.
        String key = getIntent().getStringExtra("noidung");
        String tieude = "";
        StringBuilder noidung = new StringBuilder();
        try {
            // For key "5", the default folder gives <data directory>/NguPhapTiengAnh/5.txt,
            // decoded as UTF-8.
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(
                    ActivityNguPhapCoBan.getDataDirectory(getApplicationContext())
                            + "/" + folder + "/" + key + ".txt"), StandardCharsets.UTF_8));
            // The first line is the title. For an empty file readLine returns null, and TextView
            // shows null as empty text.
            tieude = reader.readLine();
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine removes line breaks, so one is added back after every body line. A
                // non-empty body therefore always ends in "\n".
                noidung.append(line).append("\n");
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        txttieude.setText(tieude);
        txttruyen.setText(noidung.toString());
    }
}
