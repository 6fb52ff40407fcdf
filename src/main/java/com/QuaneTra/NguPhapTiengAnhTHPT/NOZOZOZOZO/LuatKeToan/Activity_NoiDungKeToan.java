/*
 * Displays one chapter. The title comes from the "tieude" extra, and an HTML page is shown in a
 * WebView, loaded from LuatKeToan/<noidung>.html under the app's storage folder. A progress bar is
 * shown while a page loads and hidden when it finishes or fails. Two image buttons change the text
 * zoom, and a banner ad is added to a container. Pressing back goes through AdManager's
 * interstitial, and the screen finishes only when that ad's close callback runs.
 */
package com.QuaneTra.NguPhapTiengAnhTHPT.NOZOZOZOZO.LuatKeToan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.QuaneTra.NguPhapTiengAnhTHPT.R;
import com.QuaneTra.NguPhapTiengAnhTHPT.data.AdManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.File;

public class Activity_NoiDungKeToan extends AppCompatActivity {
    /**
     * The text zoom percent, shared by both zoom buttons. It starts at 120, each tap moves it by
     * 10, and no bounds are applied.
     */
    private int textZoom = 120;

    /**
     * Returns the first app-specific external files dir when external storage is mounted, and the
     * internal files dir otherwise.
     */
    public static String getStoragePath(Context ctxt) {
        String root=null;

        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File[] dirs= ContextCompat.getExternalFilesDirs(ctxt.getApplicationContext(), null);

            root=dirs[0].getAbsolutePath();
        }
        else {
            root= ctxt.getApplicationContext().getFilesDir().getAbsolutePath();
        }

        return(root);
    }

    @Override
    public void onBackPressed() {
        // finish() is called only inside onAdClosed, so the screen stays open until AdManager
        // reports that the ad has closed.
        AdManager.getInstance().showInterstitial(this, new AdManager.OnAdClosedListener() {
            @Override
            public void onAdClosed() {
                // Khi quảng cáo đóng thì mới thoát Activity
                Activity_NoiDungKeToan.this.finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__noi_dung_ke_toan);

        Intent intent = getIntent();
        // The title, and the base name of the HTML page, as put into the intent by the adapter
        // from the Quiz question and answer.
        String tentruyen=intent.getStringExtra("tieude");
        String tenfile=intent.getStringExtra("noidung");

        // quảng cáo banner
        LinearLayout linearLayout = findViewById(R.id.unitquangcao);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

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


        TextView tieude=findViewById(R.id.tentieude);
        WebView noidung=findViewById(R.id.wvtruyen);
        ImageView zoomin=findViewById(R.id.zoomin);
        ImageView zoomout=findViewById(R.id.zoomout);
        final ProgressBar progressBar=findViewById(R.id.progressdialog);
        WebSettings webSettings = noidung.getSettings();

        webSettings.setTextZoom(textZoom);



        // A TextView only runs marquee scrolling while it is selected, which lets long titles
        // scroll when the layout uses marquee.
        tieude.setSelected(true);
        tieude.setText(tentruyen);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);

        noidung.setWebViewClient(new WebViewClient());


        // This client toggles the progress bar: shown on page start, hidden on finish or on an
        // error.
        noidung.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                progressBar.setVisibility(View.INVISIBLE);
            }
        });

        zoomin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The net change is +10, e.g. 120 becomes 130 on the first tap and 140 on the
                // second.
                textZoom = textZoom + 20 - 10;
                webSettings.setTextZoom(textZoom);
            }
        });

        zoomout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The net change is -10, e.g. 120 becomes 110 on the first tap.
                textZoom = textZoom - 20 + 10;
                webSettings.setTextZoom(textZoom);
            }
        });


        // When storage is not mounted, a toast is shown and nothing is loaded, so the WebView
        // stays empty.
        if (!(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))) {
            Toast.makeText(this, "No SDCARD", Toast.LENGTH_SHORT).show();
        }
        else {
            noidung.loadUrl("file://" + getStoragePath(getApplicationContext()) + "/LuatKeToan/" + tenfile + ".html");
        }
        noidung.requestFocus();
    }
}
