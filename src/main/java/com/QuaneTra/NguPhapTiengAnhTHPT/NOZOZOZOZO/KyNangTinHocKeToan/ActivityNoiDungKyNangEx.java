/*
 * Shows one HTML page named by the "tenfile" extra, loaded from this app's storage directory into
 * a WebView. A banner sits above it, and a progress bar is shown and hidden by the WebView
 * client's load callbacks. Two buttons change a text zoom value shared by both listeners. Pressing
 * back goes through AdManager's interstitial and finishes the activity only from its close
 * callback.
 */
package com.QuaneTra.NguPhapTiengAnhTHPT.NOZOZOZOZO.KyNangTinHocKeToan;

import android.content.Context;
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

import java.io.File;

public class ActivityNoiDungKyNangEx extends AppCompatActivity {

    /////////////////////////////////////////////////////////////////////////////
    public static String getStoragePath(Context mContext) {
        // Picks the directory the HTML files are read from. When external storage is mounted, it
        // is the first app-specific external files directory; otherwise it is the internal files
        // directory.
        boolean mExternalStorageAvailable;
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            mExternalStorageAvailable = true;
        } else mExternalStorageAvailable = false;
        // Switching to the application context means the passed-in context is not the one used for
        // the directory lookups.
        mContext = mContext.getApplicationContext();
        // Element 0 of getExternalFilesDirs is the primary external volume.
        File file = mExternalStorageAvailable ? ContextCompat.getExternalFilesDirs(mContext, null)[0] : mContext.getFilesDir();
        return file.getAbsolutePath();
    }
    ///////////////////////////////////////////////////////////////////////////

    private int textZoom = 100;

    //quảng cáo back
    @Override
    public void onBackPressed() {

        // super.onBackPressed is not called, so the activity closes only when AdManager invokes
        // onAdClosed, which calls finish.
        AdManager adManager = AdManager.getInstance();
        adManager.showInterstitial(this, new AdManager.OnAdClosedListener() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noi_dung_ky_nang_ex);


        // The same string is used for the heading text and for the HTML file name below.
        String filename = getIntent().getStringExtra("tenfile"); // lấy tên file

        //quảng cáo
        final LinearLayout unitquangcao = findViewById(R.id.unitquangcao);
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });

        BaseAdView mBanner = new AdView(this);
        mBanner.setAdUnitId(getString(R.string.Banner));
        mBanner.setAdSize(AdSize.SMART_BANNER);
        unitquangcao.addView(mBanner);

        AdRequest adRequest = new AdRequest.Builder().build();
        mBanner.loadAd(adRequest);

        mBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                unitquangcao.setVisibility(View.VISIBLE);

            }
        });
        //quảng cáo

        TextView tentieude = findViewById(R.id.tentieude);

        final WebView wv = findViewById(R.id.wvtruyen);

        ImageView iv_zoom_in = findViewById(R.id.zoomin);

        ImageView iv_zoom_out = findViewById(R.id.zoomout);

        final ProgressBar mProgressBar = findViewById(R.id.progressdialog);

        WebSettings settings = wv.getSettings();

        // Starts at 100 percent; the zoom buttons change it in steps of 10.
        settings.setTextZoom(textZoom);

        // The "HÀM " prefix matches the label the list screen shows for this entry.
        tentieude.setText("HÀM " + filename);

        settings.setJavaScriptEnabled(true);

        settings.setDomStorageEnabled(true);

        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);

        // A later setWebViewClient replaces this client, so only the anonymous client set next
        // receives callbacks.
        wv.setWebViewClient(new WebViewClient());

        //web client

        wv.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                mProgressBar.setVisibility(View.INVISIBLE);


            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                // The bar is shown when a load starts and hidden either when it finishes or when
                // an error is reported, so it does not stay visible after a failed load.
                mProgressBar.setVisibility(View.VISIBLE);

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

                mProgressBar.setVisibility(View.INVISIBLE);


            }

        });

        ///////////////////////////////////////
        //zoom in out

        //zoom in

        iv_zoom_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is shared with the zoom-out listener, so taps add up. For example, two
                // taps take 100 to 120.
                textZoom += 10;
                settings.setTextZoom(textZoom);
            }
        });
        //zoom out
        iv_zoom_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap subtracts 10, so three taps from 100 give 70. This code sets no lower
                // limit.
                textZoom -= 10;
                settings.setTextZoom(textZoom);
            }
        });


        //srorage
        String state = Environment.getExternalStorageState();
        // When external storage is not mounted, only a toast is shown and no page is loaded.
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(this, "No SDCARD", Toast.LENGTH_SHORT).show();
        } else {

            String directory_path = ActivityNoiDungKyNangEx.getStoragePath(getApplicationContext()) + "/";
            // For an extra value X, the path is the storage directory followed by "/X.html".
            String targetHtml = directory_path + filename + ".html";

            wv.loadUrl("file://" + targetHtml);
        }
        wv.requestFocus();
    }
}
