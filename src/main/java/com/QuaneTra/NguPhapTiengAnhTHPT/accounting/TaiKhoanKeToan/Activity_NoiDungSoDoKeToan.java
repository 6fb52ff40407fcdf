/*
 * Shows one full-size image and a banner ad under a toolbar. The image URL comes from the
 * launching Intent's "noidung" extra and the toolbar title from its "tieude" extra. onCreate sets
 * up the toolbar, then the banner, then the image load, showing the progress spinner before the
 * Glide request starts; the request's ready callback hides the spinner. Back goes through the
 * shared AdManager interstitial before finishing, while the toolbar's up arrow finishes at once.
 */
package com.QuaneTra.NguPhapTiengAnhTHPT.accounting.TaiKhoanKeToan;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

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

import java.util.Objects;

public class Activity_NoiDungSoDoKeToan extends AppCompatActivity {
    @Override
    public void onBackPressed() {

        // Back does not call super, so the activity closes only when AdManager reports through
        // this callback that the interstitial was closed.
        AdManager.getInstance().showInterstitial(Activity_NoiDungSoDoKeToan.this,
                new AdManager.OnAdClosedListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__noi_dung_so_do_ke_toan);


        Intent intent= getIntent();
        // Null if the launcher set no "noidung" extra; the value is passed straight to Glide as
        // the image model.
        String anh=intent.getStringExtra("noidung");
        String tieude=intent.getStringExtra("tieude");

        Toolbar toolbar= findViewById(R.id.toolbarch);
        toolbar.setTitle(tieude);

        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so the action bar exists here; the
        // up arrow this enables is handled in onOptionsItemSelected.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        LinearLayout adContainer=findViewById(R.id.quangcaobn);
        // khởi tạo Quảng Cáo
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The banner is built in code, with its unit id taken from resources and SMART_BANNER
        // sizing, and is added to the container before its ad is requested.
        BaseAdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.Banner));
        adView.setAdSize(AdSize.SMART_BANNER);
        adContainer.addView(adView);
        AdRequest adRequest =new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                // The container is made visible only once an ad has actually loaded.
                adContainer.setVisibility(View.VISIBLE);
            }
        });

        ImageView imageView= findViewById(R.id.imageScroll);
        final ProgressBar progressBar = findViewById(R.id.progress);
        progressBar.setVisibility(View.VISIBLE);

        // Using the application context ties the request to the app instead of this activity's
        // lifecycle.
        DrawableTypeRequest<String> request = Glide.with(getApplicationContext()).load(anh);
        // SOURCE keeps the downloaded original data in the disk cache, so reopening the same URL
        // does not need the network again.
        request.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        // Integer.MIN_VALUE is Glide's original-size marker, so the image is decoded at full
        // resolution instead of being scaled to the ImageView's bounds.
        request.override(Integer.MIN_VALUE, Integer.MIN_VALUE);
        request.listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                // Returning false leaves load failures to Glide's default handling.
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache,
                                           boolean isFirstResource) {
                // Hides the spinner once the image is ready; returning false lets Glide still set
                // the drawable on the ImageView.
                progressBar.setVisibility(View.GONE);
                return false;
            }
        });
        request.into(imageView);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate.
        if(item.getItemId()== android.R.id.home){
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
