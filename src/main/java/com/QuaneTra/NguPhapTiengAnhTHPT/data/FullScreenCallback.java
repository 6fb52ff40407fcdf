/*
 * Handles the display of an ad loaded through InterstitialLoadCallback, reaching the shared
 * AdManager and context through that parent. After dismissal it calls the caller's close listener
 * and asks for the next ad. After a failed show it requests one reload until showInterstitial
 * resets the flag. The other overrides only defer to the SDK base class.
 */
package com.QuaneTra.NguPhapTiengAnhTHPT.data;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

class FullScreenCallback extends FullScreenContentCallback {
    final InterstitialLoadCallback parent;

    FullScreenCallback(InterstitialLoadCallback parent) {
        this.parent = parent;
    }

    // notifies the close listener, then loads the next ad
    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();

        if(parent.adManager.closeListener != null) {
            parent.adManager.closeListener.onAdClosed();
        }

        // showInterstitial has already set interstitialAd to null, so this load is not skipped.
        parent.adManager.loadInterstitial(parent.context, parent.adManager.interstitialId);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // The flag limits reloads from failed shows to one per showInterstitial call.
        if (!parent.adManager.reloadAttempted) {
            parent.adManager.reloadAttempted = true;
            parent.adManager.loadInterstitial(parent.context, parent.adManager.interstitialId);
        }

    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }
}
