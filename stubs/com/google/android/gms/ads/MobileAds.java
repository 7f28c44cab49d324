package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

/**
 * Stand-in for the Google Mobile Ads SDK's entry point. Initialising reports completion on the
 * main thread, with one adapter entry for this stand-in and the time it took.
 */
public class MobileAds {
    private MobileAds() {
    }

    /**
     * No adapters are started here; the SDK initialises its mediation adapters and reports each of
     * them.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        long start = SystemClock.uptimeMillis();
        new Handler(Looper.getMainLooper()).post(() -> {
            AdapterStatus status = new AdapterStatus("Ads stand-in, ready", (int) (SystemClock.uptimeMillis() - start));
            listener.onInitializationComplete(new InitializationStatus(Collections.singletonMap(MobileAds.class.getName(), status)));
        });
    }
}
