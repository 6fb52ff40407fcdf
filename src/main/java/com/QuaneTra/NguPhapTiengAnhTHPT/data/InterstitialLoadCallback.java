/*
 * Receives the result of the first ad load started by AdManager.init. On success it hands the ad
 * to the manager and attaches a FullScreenCallback that points back here, which is how the show
 * callbacks reach the manager and context.
 */
package com.QuaneTra.NguPhapTiengAnhTHPT.data;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    final Context context;
    final AdManager adManager;

    InterstitialLoadCallback(AdManager adManager, Context context) {
        this.adManager = adManager;
        this.context = context;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        adManager.interstitialAd = interstitialAd;
        // Attached before any show, so dismissals and show failures reach FullScreenCallback.
        adManager.interstitialAd.setFullScreenContentCallback(new FullScreenCallback(this));
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // Clearing the ad makes isAdLoaded false, and the next loadInterstitial tries again.
        adManager.interstitialAd = null;
    }
}
