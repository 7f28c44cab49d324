/*
 * Shows a menu screen of eight buttons, each opening another screen, while loading and showing ads
 * from two ad networks. onCreate sets the layout and starts a Facebook interstitial that shows
 * itself once loaded. It then initializes MobileAds, whose completion callback calls loadInit to
 * request an AdMob interstitial and a Facebook native ad, and runs initFirebase last. Ad unit ids
 * are read from the static fields of Ads, which the listener in initFirebase overwrites on each
 * snapshot, so each loader uses whatever Ads holds when it runs. The native ad reaches the screen
 * through inflateAd, and onDestroy releases both Facebook ads and the listener.
 */
package com.solvivik.latest_app;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import c.b.c.j;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;

import d.c.d.t.f_2;
import d.c.d.t.g_2;
import d.c.d.t.i;
import d.c.d.t.o;

import java.util.ArrayList;
import java.util.Map;

public class CategoryOne extends j {
    /**
     * Log tag for the Facebook interstitial callbacks; the AdMob callbacks log under the literal
     * "TAG" instead.
     */
    private final String TAG=CategoryOne.class.getSimpleName();
    /**
     * The inflated native ad view, set by inflateAd when a native ad loads and null until then.
     */
    private LinearLayout adView;
    private com.facebook.ads.InterstitialAd interstitialAd;
    /**
     * Set by the AdMob load callback and reset to null on failure; the show happens inside that
     * callback, so the field is only held here.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAd;
    private NativeAd nativeAd;
    private NativeAdLayout nativeAdLayout;
    /**
     * Handle for the listener registered in initFirebase; onDestroy removes it so later events
     * stop writing the Ads fields.
     */
    private ListenerRegistration adsRegistration;

    /**
     * Builds the native ad view for an ad that has finished loading and hands its views to the ad
     * for tracking. It is called only from the native load callback, which runs after
     * setContentView, so native_ad_container can be found on the activity.
     */
    private void inflateAd(NativeAd ad) {
        // Drops any view binding the ad already holds before registerViewForInteraction binds it
        // to the new view at the end.
        ad.unregisterView();
        this.nativeAdLayout = (NativeAdLayout) findViewById(R.id.native_ad_container);
        // Inflated with attachToRoot false so the container supplies the layout params, while the
        // next line adds the view explicitly.
        this.adView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.native_ad_layout, this.nativeAdLayout, false);
        this.nativeAdLayout.addView(this.adView);
        // Looked up after the ad view is added, so a container inside the inflated ad layout is
        // found as well as one in the activity layout.
        LinearLayout adChoicesContainer = (LinearLayout) findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, ad, this.nativeAdLayout);
        // Clearing first keeps exactly one options view in the container if a native ad is
        // inflated again.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        MediaView nativeAdIcon = (MediaView) this.adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) this.adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = (MediaView) this.adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = (TextView) this.adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = (TextView) this.adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = (TextView) this.adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = (Button) this.adView.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdBody.setText(ad.getAdBodyText());
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        // An invisible button keeps its space, so the layout does not shift when the ad has no call
        // to action.
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        sponsoredLabel.setText(ad.getSponsoredTranslation());
        // Only the title and the call-to-action button go in the clickable list; the body, social
        // context and sponsored label are left out.
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // The media and icon views are passed on their own so the ad can fill them with its
        // images.
        ad.registerViewForInteraction(this.adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    /**
     * Registers the "Ads" listener, initializes the Facebook network, warns when offline and wires
     * the eight buttons. onCreate calls it last, after the layout is set, so the findViewById
     * calls here resolve.
     */
    private void initFirebase() {
        this.adsRegistration = FirebaseFirestore.b().a("Ads").a(new g_2<o>() {
            // Runs on each snapshot event; the error argument is never read.
            public void onEvent(o snapshot, i error) {
                try {
                    // Any exception here, such as a null snapshot or get(0) on an empty list, is
                    // swallowed, leaving the Ads fields at their previous values.
                    ArrayList<f_2> documents = (ArrayList) snapshot.k();
                    // Only the first element supplies the three ids; any later elements are
                    // ignored.
                    Ads.interstitialAds = documents.get(0).a("AdmobInterstitial");
                    Ads.fbinterstitial = documents.get(0).a("FacebookInterstitial");
                    Ads.fbnative = documents.get(0).a("FacebookNative");
                } catch (Exception e) {
                }
            }
        });
        // Runs after onCreate has already asked the Facebook interstitial to load.
        AudienceNetworkAds.initialize(this);
        // The check does not return early, so the buttons below are still wired and the ad loads
        // started in onCreate continue with no network.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Offline means no active network, or one that is not both connected and available.
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected() || !activeNetworkInfo.isAvailable()) {
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.alert_dailog);
            // Not cancelable, so back presses and outside taps leave it open; only its button
            // closes it.
            dialog.setCancelable(false);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;
            dialog.findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    dialog.dismiss();
                    // Recreating runs onCreate again, which repeats the ad loads, the listener
                    // registration and this network check.
                    CategoryOne.this.recreate();
                }
            });
            dialog.show();
        }
        // Each button opens a different activity; the intents use the application context and
        // carry no extras.
        Button pmkisanHomeButton = (Button) findViewById(R.id.pmkisan_home);
        Button installmentStatusButton = (Button) findViewById(R.id.installment_status);
        Button newRegistrationButton = (Button) findViewById(R.id.new_registration);
        Button eadarCardButton = (Button) findViewById(R.id.eadar_card);
        Button listCheckButton = (Button) findViewById(R.id.List_check);
        Button helpsDeskButton = (Button) findViewById(R.id.helps_desk);
        Button pmEkycButton = (Button) findViewById(R.id.pm_ekyc);
        Button updateSelfButton = (Button) findViewById(R.id.update_self);
        pmkisanHomeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                CategoryOne.this.startActivity(new Intent(CategoryOne.this.getApplicationContext(), WebviewOne.class));
            }
        });
        installmentStatusButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                CategoryOne.this.startActivity(new Intent(CategoryOne.this.getApplicationContext(), WebviewTwo.class));
            }
        });
        newRegistrationButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                CategoryOne.this.startActivity(new Intent(CategoryOne.this.getApplicationContext(), Webview_Three.class));
            }
        });
        eadarCardButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                CategoryOne.this.startActivity(new Intent(CategoryOne.this.getApplicationContext(), WebviewFour.class));
            }
        });
        listCheckButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                CategoryOne.this.startActivity(new Intent(CategoryOne.this.getApplicationContext(), WebviewFive.class));
            }
        });
        helpsDeskButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                CategoryOne.this.startActivity(new Intent(CategoryOne.this.getApplicationContext(), WebviewSix.class));
            }
        });
        pmEkycButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                CategoryOne.this.startActivity(new Intent(CategoryOne.this.getApplicationContext(), Ekyc.class));
            }
        });
        updateSelfButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                CategoryOne.this.startActivity(new Intent(CategoryOne.this.getApplicationContext(), SelfUpdate.class));
            }
        });
    }

    /**
     * Called from the MobileAds initialization callback, so it reads Ads.interstitialAds as it
     * stands at that moment. The AdMob load is asynchronous, so the native ad request at the end
     * starts without waiting for it.
     */
    private void loadInit() {
        AdRequest adRequest = new AdRequest.Builder().build();
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, Ads.interstitialAds, adRequest, new InterstitialAdLoadCallback() {
            // On failure the message is logged and the held reference cleared.
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i("TAG", loadAdError.getMessage());
                CategoryOne.this.mInterstitialAd = null;
            }

            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                CategoryOne.this.mInterstitialAd = ad;
                Log.i("TAG", "onAdLoaded");
                if (CategoryOne.this.mInterstitialAd != null) {
                    // Shown at once on load rather than at a later user action.
                    CategoryOne.this.mInterstitialAd.show(CategoryOne.this);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
            }
        });
        loadNativeAd();
    }

    /**
     * Creates a new native ad for the current Ads.fbnative id and loads it; the new instance
     * replaces the field, which the identity check in onAdLoaded relies on.
     */
    private void loadNativeAd() {
        this.nativeAd = new NativeAd(this, Ads.fbnative);
        this.nativeAd.loadAd(this.nativeAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
            // Errors, media, impression and click events are ignored; only onAdLoaded acts.
            public void onError(Ad ad, AdError adError) {
            }

            public void onMediaDownloaded(Ad ad) {
            }

            public void onLoggingImpression(Ad ad) {
            }

            public void onAdClicked(Ad ad) {
            }

            public void onAdLoaded(Ad ad) {
                // Only the instance still held in the field is rendered, so a callback from an ad
                // that has since been replaced is dropped.
                if (CategoryOne.this.nativeAd != null && CategoryOne.this.nativeAd == ad) {
                    CategoryOne.this.inflateAd(CategoryOne.this.nativeAd);
                }
            }
        }).build());
    }

    /**
     * setContentView must come first because inflateAd and initFirebase look views up by id. The
     * Facebook interstitial is built with Ads.fbinterstitial before initFirebase registers this
     * screen's listener, so its id cannot come from that listener.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_category_one);
        this.interstitialAd = new com.facebook.ads.InterstitialAd(this, Ads.fbinterstitial);
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(CategoryOne.this.TAG, "Interstitial ad displayed.");
            }

            public void onInterstitialDismissed(Ad ad) {
                Log.e(CategoryOne.this.TAG, "Interstitial ad dismissed.");
            }

            public void onError(Ad ad, AdError adError) {
                Log.e(CategoryOne.this.TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            public void onAdLoaded(Ad ad) {
                Log.d(CategoryOne.this.TAG, "Interstitial ad is loaded and ready to be displayed!");
                // Shown as soon as it loads; dismissal only logs, and nothing else follows.
                CategoryOne.this.interstitialAd.show();
            }

            public void onAdClicked(Ad ad) {
                Log.d(CategoryOne.this.TAG, "Interstitial ad clicked!");
            }

            public void onLoggingImpression(Ad ad) {
                Log.d(CategoryOne.this.TAG, "Interstitial ad impression logged!");
            }
        };
        this.interstitialAd.loadAd(this.interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
        // The AdMob interstitial and the native ad wait for this callback; the loop only logs each
        // adapter's description and latency before loadInit runs.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> adapterStatusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterName : adapterStatusMap.keySet()) {
                    AdapterStatus adapterStatus = adapterStatusMap.get(adapterName);
                    Log.d("MyApp", String.format("Adapter name: %s, Description: %s, Latency: %d", adapterName, adapterStatus.getDescription(), adapterStatus.getLatency()));
                }
                CategoryOne.this.loadInit();
            }
        });
        initFirebase();
    }

    /**
     * Destroys the two Facebook ads and removes the listener, so its events stop writing the Ads
     * fields, before the superclass teardown runs.
     */
    @Override
    public void onDestroy() {
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
        }
        if (this.nativeAd != null) {
            this.nativeAd.destroy();
        }
        if (this.adsRegistration != null) {
            this.adsRegistration.remove();
        }
        super.onDestroy();
    }
}
