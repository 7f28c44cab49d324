package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Audience Network SDK: what its interstitial and native ads share. A load
 * answers on the main thread after the call returns: it fails without a placement id and
 * succeeds with one. Once destroyed, the ad reports nothing more.
 */
public abstract class PlacementAd<L extends AdListener> implements Ad {
    final String placementId;
    L listener;

    PlacementAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadAdConfig<L> buildLoadAdConfig() {
        return new LoadAdConfig<>();
    }

    /**
     * Makes no network request here; the SDK fetches a real ad, which can also fail for other
     * reasons.
     */
    public void loadAd(LoadAdConfig<L> config) {
        listener = config.listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (placementId == null || placementId.isEmpty()) {
                listener.onError(this, new AdError("No placement id was given, so no ad can be requested"));
            } else {
                listener.onAdLoaded(this);
            }
        });
    }

    public void destroy() {
        listener = null;
    }

    /** The listener a load reports to. */
    public static class LoadAdConfig<L> {
        private L listener;

        public LoadAdConfig<L> withAdListener(L listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig<L> build() {
            return this;
        }
    }
}
