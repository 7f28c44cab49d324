/*
 * Static, so a value one screen writes is seen by every screen opened later.
 */
package com.solvivik.latest_app;

/** The current ad ids, empty until the screens' Firestore listener fills them. */
public class Ads {
    public static String interstitialAds = "";
    public static String fbinterstitial = "";
    public static String fbnative = "";
}
