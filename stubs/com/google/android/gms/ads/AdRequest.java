// Stand-in for the Google Mobile Ads request (com.google.android.gms.ads.AdRequest): a request that
// no ad service ever answers.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
