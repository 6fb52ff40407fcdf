// Stand-in for the Google Mobile Ads SDK class AdError: the app only receives it.
package com.google.android.gms.ads;

public class AdError {
}
