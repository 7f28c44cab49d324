package com.facebook.ads;

import android.content.Context;

/** Stand-in for the Audience Network SDK's entry point: nothing needs starting here. */
public class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    /**
     * Does nothing in this stub, unlike the SDK, which starts Audience Network here.
     */
    public static void initialize(Context context) {
    }
}
