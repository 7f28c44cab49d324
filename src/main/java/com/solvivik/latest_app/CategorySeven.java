/*
 * Shows a screen with two buttons that each open another screen, and loads and shows ads from two
 * ad networks. onCreate sets the layout and starts a Facebook interstitial that shows itself once
 * loaded. It initializes MobileAds, whose callback calls loadInit for an AdMob interstitial and a
 * Facebook native ad, and calls initFirebase last. Ad ids come from the static Ads fields, which a
 * listener registered in initFirebase overwrites on each snapshot. inflateAd puts the native ad on
 * screen, and onDestroy releases the Facebook ads and the listener.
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

public class CategorySeven extends j {
    /**
     * Used only by the Facebook interstitial callbacks; the AdMob callbacks log with the literal
     * "TAG".
     */
    private final String TAG=CategorySeven.class.getSimpleName();
    private LinearLayout adView;
    /**
     * Loaded in onCreate and destroyed in onDestroy.
     */
    private com.facebook.ads.InterstitialAd interstitialAd;
    private com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAd;
    /**
     * Replaced by every call to loadNativeAd; the load callback compares against this field.
     */
    private NativeAd nativeAd;
    private NativeAdLayout nativeAdLayout;
    /**
     * Removed in onDestroy so the listener stops updating the Ads fields after this screen is
     * gone.
     */
    private ListenerRegistration adsRegistration;

    /**
     * Renders a loaded native ad into native_ad_container and binds its views for tracking; it
     * needs the layout set by onCreate to be in place.
     */
    private void inflateAd(NativeAd ad) {
        // Clears the ad's earlier view binding before it is bound again at the end.
        ad.unregisterView();
        this.nativeAdLayout = (NativeAdLayout) findViewById(R.id.native_ad_container);
        // attachToRoot is false so the container's layout params apply while the explicit addView
        // below attaches the view.
        this.adView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.native_ad_layout, this.nativeAdLayout, false);
        this.nativeAdLayout.addView(this.adView);
        // Found after the ad view is added, so the search also reaches a container inside the
        // inflated ad layout.
        LinearLayout adChoicesContainer = (LinearLayout) findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, ad, this.nativeAdLayout);
        // Emptied first so only one options view remains even when this runs again.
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
        // The hidden button keeps its space, so the layout does not shift.
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        sponsoredLabel.setText(ad.getSponsoredTranslation());
        // Title and call-to-action are the only views listed as clickable.
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        ad.registerViewForInteraction(this.adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    /**
     * Registers the listener, initializes the Facebook network, shows a retry dialog when offline
     * and wires the two buttons. It depends on onCreate having set the layout first.
     */
    private void initFirebase() {
        this.adsRegistration = FirebaseFirestore.b().a("Ads").a(new g_2<o>() {
            // The error argument is unused; only the snapshot is read.
            public void onEvent(o snapshot, i error) {
                try {
                    // A null snapshot or an empty list throws here; the empty catch keeps the
                    // earlier Ads values.
                    ArrayList<f_2> documents = (ArrayList) snapshot.k();
                    // All three ids are taken from the first element only.
                    Ads.interstitialAds = documents.get(0).a("AdmobInterstitial");
                    Ads.fbinterstitial = documents.get(0).a("FacebookInterstitial");
                    Ads.fbnative = documents.get(0).a("FacebookNative");
                } catch (Exception e) {
                }
            }
        });
        AudienceNetworkAds.initialize(this);
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // A missing network, or one not both connected and available, counts as offline.
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected() || !activeNetworkInfo.isAvailable()) {
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.alert_dailog);
            // Only the dialog's button can close it.
            dialog.setCancelable(false);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;
            dialog.findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    dialog.dismiss();
                    // Restarting the activity reruns onCreate, so every ad load and this check
                    // happen again.
                    CategorySeven.this.recreate();
                }
            });
            dialog.show();
        }
        // Both buttons start their activities with the application context and no extras.
        Button panchayatHomeButton = (Button) findViewById(R.id.panchayat_homebtn);
        Button panchayatCheckButton = (Button) findViewById(R.id.panchayat_checkbtn);
        panchayatHomeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                CategorySeven.this.startActivity(new Intent(CategorySeven.this.getApplicationContext(), WebviewNinteen.class));
            }
        });
        panchayatCheckButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                CategorySeven.this.startActivity(new Intent(CategorySeven.this.getApplicationContext(), WebviewTwenty.class));
            }
        });
    }

    /**
     * Runs from the MobileAds callback and reads Ads.interstitialAds at that time; because the
     * AdMob load is asynchronous, the native ad request starts right away.
     */
    private void loadInit() {
        AdRequest adRequest = new AdRequest.Builder().build();
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, Ads.interstitialAds, adRequest, new InterstitialAdLoadCallback() {
            // A failed load logs its message and leaves the field null.
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i("TAG", loadAdError.getMessage());
                CategorySeven.this.mInterstitialAd = null;
            }

            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                CategorySeven.this.mInterstitialAd = ad;
                Log.i("TAG", "onAdLoaded");
                if (CategorySeven.this.mInterstitialAd != null) {
                    // The ad is shown immediately once it loads.
                    CategorySeven.this.mInterstitialAd.show(CategorySeven.this);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
            }
        });
        loadNativeAd();
    }

    private void loadNativeAd() {
        // A fresh instance per call, using the Ads.fbnative value of the moment, replaces the
        // field.
        this.nativeAd = new NativeAd(this, Ads.fbnative);
        this.nativeAd.loadAd(this.nativeAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
            // Failures and the other events are ignored; only a successful load matters.
            public void onError(Ad ad, AdError adError) {
            }

            public void onMediaDownloaded(Ad ad) {
            }

            public void onLoggingImpression(Ad ad) {
            }

            public void onAdClicked(Ad ad) {
            }

            public void onAdLoaded(Ad ad) {
                // Renders only the ad still held in the field, so a load from a replaced instance
                // is skipped.
                if (CategorySeven.this.nativeAd != null && CategorySeven.this.nativeAd == ad) {
                    CategorySeven.this.inflateAd(CategorySeven.this.nativeAd);
                }
            }
        }).build());
    }

    /**
     * The layout is set before anything that looks up views. The Facebook interstitial reads
     * Ads.fbinterstitial before this screen's listener exists, so it uses the id Ads held
     * beforehand.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_category_seven);
        this.interstitialAd = new com.facebook.ads.InterstitialAd(this, Ads.fbinterstitial);
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(CategorySeven.this.TAG, "Interstitial ad displayed.");
            }

            public void onInterstitialDismissed(Ad ad) {
                Log.e(CategorySeven.this.TAG, "Interstitial ad dismissed.");
            }

            public void onError(Ad ad, AdError adError) {
                Log.e(CategorySeven.this.TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            public void onAdLoaded(Ad ad) {
                Log.d(CategorySeven.this.TAG, "Interstitial ad is loaded and ready to be displayed!");
                // Shown as soon as loading finishes; dismissal only logs.
                CategorySeven.this.interstitialAd.show();
            }

            public void onAdClicked(Ad ad) {
                Log.d(CategorySeven.this.TAG, "Interstitial ad clicked!");
            }

            public void onLoggingImpression(Ad ad) {
                Log.d(CategorySeven.this.TAG, "Interstitial ad impression logged!");
            }
        };
        this.interstitialAd.loadAd(this.interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
        // Logs each adapter's status, then starts the AdMob and native loads through loadInit.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> adapterStatusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterName : adapterStatusMap.keySet()) {
                    AdapterStatus adapterStatus = adapterStatusMap.get(adapterName);
                    Log.d("MyApp", String.format("Adapter name: %s, Description: %s, Latency: %d", adapterName, adapterStatus.getDescription(), adapterStatus.getLatency()));
                }
                CategorySeven.this.loadInit();
            }
        });
        initFirebase();
    }

    /**
     * Destroys both Facebook ads and removes the listener, then lets the superclass finish.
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
