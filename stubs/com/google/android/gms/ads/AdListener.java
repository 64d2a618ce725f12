// Stand-in for the Google Mobile Ads listener (com.google.android.gms.ads.AdListener). Without an
// ad service no ad loads, so these callbacks are never called.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
