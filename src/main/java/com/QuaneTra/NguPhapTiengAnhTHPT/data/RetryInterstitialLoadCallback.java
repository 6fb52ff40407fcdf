/*
 * Receives the results of loads started by AdManager.loadInterstitial and carries the unit id
 * used, so later reloads from the show callbacks reuse it. On success it stores the ad in the
 * manager and attaches a RetryFullScreenCallback that points back here.
 */
package com.QuaneTra.NguPhapTiengAnhTHPT.data;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

class RetryInterstitialLoadCallback extends InterstitialAdLoadCallback {
    final AdManager adManager;
    final Context context;
    /**
     * The unit id passed to loadInterstitial for the load that created this callback.
     */
    final String unitId;

    RetryInterstitialLoadCallback(AdManager adManager, Context context, String unitId) {
        this.adManager = adManager;
        this.context = context;
        this.unitId = unitId;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        adManager.interstitialAd = interstitialAd;
        adManager.interstitialAd.setFullScreenContentCallback(new RetryFullScreenCallback(this));
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // Nulling the ad lets the next loadInterstitial try again.
        adManager.interstitialAd = null;
    }
}
