package com.facebook.ads;

import android.content.Context;

/** Stand-in for the Audience Network SDK's interstitial: show() reports that it was displayed. */
public class InterstitialAd extends PlacementAd<InterstitialAdListener> {
    public InterstitialAd(Context context, String placementId) {
        super(context, placementId);
    }

    /**
     * Only calls onInterstitialDisplayed here, while the SDK opens a full-screen ad.
     */
    public void show() {
        if (listener != null) {
            listener.onInterstitialDisplayed(this);
        }
    }
}
