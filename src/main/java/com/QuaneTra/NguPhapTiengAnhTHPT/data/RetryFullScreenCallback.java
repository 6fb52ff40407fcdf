/*
 * Handles the display of an ad loaded through RetryInterstitialLoadCallback, the path used by
 * AdManager.loadInterstitial. It works like FullScreenCallback: on dismissal it calls the close
 * listener and loads the next ad, but it uses the unit id carried by its parent callback instead
 * of the manager's field. A failed show gets one reload until showInterstitial resets the flag.
 */
package com.QuaneTra.NguPhapTiengAnhTHPT.data;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

class RetryFullScreenCallback extends FullScreenContentCallback {
    final RetryInterstitialLoadCallback parent;

    RetryFullScreenCallback(RetryInterstitialLoadCallback parent) {
        this.parent = parent;
    }

    // notifies the close listener, then loads the next ad
    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();

        if(parent.adManager.closeListener != null) {

            parent.adManager.closeListener.onAdClosed();
        }

        // The ad was cleared in showInterstitial, so loadInterstitial goes ahead, again with the
        // retry callbacks.
        parent.adManager.loadInterstitial(parent.context, parent.unitId);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        if (!parent.adManager.reloadAttempted) {
            parent.adManager.reloadAttempted = true;
            parent.adManager.loadInterstitial(parent.context, parent.unitId);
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
