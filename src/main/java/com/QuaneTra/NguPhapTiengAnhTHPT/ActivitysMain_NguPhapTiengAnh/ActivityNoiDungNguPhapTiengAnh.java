package com.QuaneTra.NguPhapTiengAnhTHPT.ActivitysMain_NguPhapTiengAnh;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.QuaneTra.NguPhapTiengAnhTHPT.R;
import com.QuaneTra.NguPhapTiengAnhTHPT.data.GrammarDatabase;
import com.QuaneTra.NguPhapTiengAnhTHPT.data.PageDetail;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

/**
 * Shows one topic of the complete grammar. TopicAdapter (viewType 2) passes the topic's index in
 * NguPhapTiengAnh/NguPhapTiengAnhP2.txt as the int "id" extra; the topic's pages are the rows of
 * table NguPhapTiengAnh in DATATiengAnhTHPT.db with that story_id. The first page holds the title
 * and the introduction; each later page holds the English part and its Vietnamese explanation.
 */
public class ActivityNoiDungNguPhapTiengAnh extends AppCompatActivity {
    private int textSize = 18;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noi_dung_ngu_phap_tieng_anh);
        final LinearLayout adContainer = findViewById(R.id.quangcaobn);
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

        int id = getIntent().getIntExtra("id", 0);
        ArrayList<PageDetail> pages = GrammarDatabase.getInstance(getApplicationContext())
                .getPageDetails("NguPhapTiengAnh", id);
        StringBuilder noidung = new StringBuilder(pages.get(0).getTranslation());
        for (int i = 1; i < pages.size(); i++) {
            noidung.append("\n\n").append(pages.get(i).getText())
                    .append("\n").append(pages.get(i).getTranslation());
        }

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
        txttieude.setText(pages.get(0).getText());
        txttieude.setSelected(true);
        txttruyen.setText(noidung.toString());
    }
}
