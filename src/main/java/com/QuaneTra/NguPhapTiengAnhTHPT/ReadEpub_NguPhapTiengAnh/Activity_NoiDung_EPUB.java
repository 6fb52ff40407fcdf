/*
 * Shows the HTML passed in the "noidung" intent extra inside a WebView, with text zoom buttons and
 * a banner ad. The page is loaded with the app's assets folder as its base URL. The WebViewClient
 * shows the progress bar when a page starts, and hides it when the page finishes or an error is
 * received. Each zoom button moves the text size by 10 percent from a start of 130.
 */
package com.QuaneTra.NguPhapTiengAnhTHPT.ReadEpub_NguPhapTiengAnh;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.QuaneTra.NguPhapTiengAnhTHPT.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Activity_NoiDung_EPUB extends androidx.appcompat.app.AppCompatActivity {
    WebView webView;
    private String contentHtml;
    ProgressBar progressBar;
    /**
     * The text size is a percentage of normal. For example, two taps on zoom-in raise 130 to 150,
     * and one tap on zoom-out then lowers it to 140. No upper or lower limit is applied in this
     * class.
     */
    private int textZoom=130;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noi_dung_chi_tiet);
        progressBar = findViewById(R.id.progressbar);
        LinearLayout layoutquangcao = findViewById(R.id.layoutquangcaomain);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        BaseAdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.Banner));
        adView.setAdSize(AdSize.SMART_BANNER);
        layoutquangcao.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                layoutquangcao.setVisibility(View.VISIBLE);
            }

        });
        contentHtml = getIntent().getStringExtra("noidung");
        webView = findViewById(R.id.wvtruyen);
        ImageView zoomin = findViewById(R.id.zoomin);
        ImageView zoomout = findViewById(R.id.zoomout);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // The settings object is kept final so the zoom click handlers can reuse it.
        final WebSettings settings =webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setBlockNetworkImage(false);
        settings.setDisplayZoomControls(false);
        settings.setBuiltInZoomControls(false);
        settings.setTextZoom(textZoom);//130
        //tải trang không mở trình duyệt
        webView.setWebViewClient(new WebViewClient());
        // Setting a client keeps link navigation inside the WebView. This second call replaces the
        // client set just above.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // The bar is hidden on an error too, so a failed load does not leave the spinner
                // running.
                progressBar.setVisibility(View.INVISIBLE);
            }


        });

        // With the assets base URL, relative paths in the HTML resolve against the bundled asset
        // files. The null history URL adds no named history entry.
        webView.loadDataWithBaseURL("file:///android_asset/", contentHtml, "text/html", "UTF-8", null);
        webView.requestFocus();
        //zoom in
        zoomin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap writes the new value straight to the WebView settings, so the visible
                // text resizes at once.
                textZoom = textZoom + 10;
                settings.setTextZoom(textZoom);
            }
        });
        //zoom out
        zoomout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textZoom = textZoom - 10;
                settings.setTextZoom(textZoom);
            }
        });
    }
}
