// Stand-in for the ad SDK's MobileAds (stubs/): it loads nothing from a network.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }
}
