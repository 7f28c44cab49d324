package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Audience Network SDK's native ad. Its texts name the placement id it was
 * loaded for; a click on a registered view reports onAdClicked.
 */
public class NativeAd extends PlacementAd<NativeAdListener> {
    private final List<View> clickableViews = new ArrayList<>();

    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    /**
     * Texts here are built from the placement id; the SDK returns the loaded ad's own content.
     */
    public String getAdvertiserName() {
        return "Advertiser of " + placementId;
    }

    public String getAdBodyText() {
        return "Native ad served for placement " + placementId;
    }

    public String getAdSocialContext() {
        return "Placement " + placementId;
    }

    /**
     * Always true here; the SDK answers from the loaded ad.
     */
    public boolean hasCallToAction() {
        return true;
    }

    public String getAdCallToAction() {
        return "Learn More";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public void registerViewForInteraction(View view, MediaView mediaView, MediaView iconView, List<View> clickable) {
        for (View each : clickable) {
            each.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked(this);
                }
            });
            clickableViews.add(each);
        }
    }

    public void unregisterView() {
        for (View each : clickableViews) {
            each.setOnClickListener(null);
        }
        clickableViews.clear();
    }
}
