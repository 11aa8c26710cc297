// Stand-in for the ad SDK's PublisherAdView (stubs/): it loads nothing from a network and, once
// loadAd is called, shows a plain word where the banner goes.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class PublisherAdView extends TextView {

    public PublisherAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(PublisherAdRequest publisherAdRequest) {
        setText("Anúncio");
    }
}
