// Stand-in for the Google Mobile Ads banner view (com.google.android.gms.ads.AdView), which is not
// served here. It takes the banner's place in the layout and stays an empty slot: no ad service is
// reached and no ad is ever loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
