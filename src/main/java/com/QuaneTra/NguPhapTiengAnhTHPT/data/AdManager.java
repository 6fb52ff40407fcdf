/*
 * Keeps one interstitial ad ready and shows it at most once per configured interval. init reads
 * the unit id and interval from string resources, starts the Mobile Ads SDK and begins loading;
 * the load callbacks store the ad in interstitialAd and attach show callbacks that call the close
 * listener and load the next ad after dismissal. showInterstitial either shows the held ad and
 * records the time in shared preferences, or skips it, requests a load and calls the listener at
 * once. The callbacks in this package read and write interstitialAd, closeListener and
 * reloadAttempted directly.
 */
package com.QuaneTra.NguPhapTiengAnhTHPT.data;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.QuaneTra.NguPhapTiengAnhTHPT.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class AdManager {
    /**
     * The "DataQC" preferences; key TimeShowFullBN holds the last show time in epoch milliseconds.
     */
    android.content.SharedPreferences prefs;
    private static AdManager instance;
    String interstitialId ;
    /**
     * Minimum gap between shows in milliseconds, parsed in init; showInterstitial unboxes it, so
     * init must run first.
     */
    private Long intervalMillis;
    /**
     * Allows one reload after a failed show; reset on each show.
     */
    boolean reloadAttempted = false;

    OnAdClosedListener closeListener;

    public interface OnAdClosedListener {
        void onAdClosed();
    }

    InterstitialAd interstitialAd;

    private boolean isAdLoaded() {
        return interstitialAd != null;
    }

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    // loads only while no ad is held (after a failed load, or once the held ad was shown), and
    // only after init has set the unit id
    final void loadInterstitial(Context context, String interstitialId) {
        if (interstitialAd == null && interstitialId != null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(context, interstitialId, adRequest,new RetryInterstitialLoadCallback(this, context, interstitialId));
        }
    }

    public void init(Context context) {

        String APPID = context.getString(R.string.IDAPP);
        interstitialId = context.getString(R.string.Interstitial);
        // TimeShow must be a decimal number, or Long.valueOf throws NumberFormatException. For
        // example, "60000" gives a 60-second gap.
        intervalMillis = Long.valueOf(context.getString(R.string.TimeShow));

        prefs = context.getSharedPreferences("DataQC",Context.MODE_PRIVATE);

        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        // The first load uses InterstitialLoadCallback; the load right after runs only if no ad is
        // held yet.
        InterstitialAd.load(context, interstitialId, adRequest, new InterstitialLoadCallback(this, context));
        // Loads finish asynchronously, so interstitialAd is normally still null here and a second
        // load starts with the retry callbacks; both callbacks write interstitialAd.
        loadInterstitial(context, interstitialId);
    }

    public void showInterstitial(Activity activity, OnAdClosedListener listener) {
        long timeNow = System.currentTimeMillis();

        prefs = activity.getApplicationContext().getSharedPreferences("DataQC",Context.MODE_PRIVATE);
        // The default of 0 lets the first show pass the interval check as soon as an ad is loaded.
        long timeLastShownFull = prefs.getLong("TimeShowFullBN", 0);

        // Example: interval 60000, last show at 1000000, now 1030000. The gap of 30000 is too
        // short, so the else branch runs.
        if (isAdLoaded() && (timeNow - timeLastShownFull) >= intervalMillis) {
            SharedPreferences.Editor edits = prefs.edit();
            edits.putLong("TimeShowFullBN", timeNow);
            // The time is saved before show(), so the interval counts from the attempt even if
            // showing fails.
            edits.apply();

            reloadAttempted = false;
            // Kept for the dismiss callback, which calls it after the ad closes.
            closeListener = listener;

            interstitialAd.show(activity);
            // An ad shows once; letting go of it lets the close callback load the next one.
            interstitialAd = null;
        } else {
            loadInterstitial(activity.getApplicationContext(), interstitialId);
            // With no ad shown, the caller is released at once instead of waiting for a dismissal.
            listener.onAdClosed();
        }
    }
}
