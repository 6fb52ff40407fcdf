// Stand-in for the Google Mobile Ads SDK class LoadAdError: the app only receives it.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
