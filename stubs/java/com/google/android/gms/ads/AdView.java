// Stand-in for the Google Mobile Ads SDK class AdView: serves blank banners so the app's code runs.
package com.google.android.gms.ads;

import android.content.Context;

public class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
