// Stand-in for the ad SDK's PublisherAdRequest (stubs/): it loads nothing from a network.
package com.google.android.gms.ads.doubleclick;

public class PublisherAdRequest {

    public static class Builder {

        public PublisherAdRequest build() {
            return new PublisherAdRequest();
        }
    }
}
