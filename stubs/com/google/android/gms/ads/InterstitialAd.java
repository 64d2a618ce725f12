// Stand-in for the Google Mobile Ads full-screen ad (com.google.android.gms.ads.InterstitialAd),
// which is not served here. No ad service is reached, so loadAd never reports a loaded ad and show
// is never reached.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void show() {
    }
}
