// Stand-in for the Google Mobile Ads SDK class AdListener: banner events, overridden by the app.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
