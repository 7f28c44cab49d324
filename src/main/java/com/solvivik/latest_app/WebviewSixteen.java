/*
 * Shows one web page in a WebView with a progress bar, and shows two interstitial ads, each
 * immediately after it loads. onCreate starts the Audience Network load with the id in
 * Ads.fbinterstitial. It then starts Mobile Ads initialisation, whose completion callback runs
 * loadInit, and last calls initFirebase. initFirebase registers a listener that stores two values
 * into Ads, shows an offline dialog when needed, and sets up the WebView and loads its page. The
 * inner WebViewClient and WebChromeClient drive the shared progressBar, and onDestroy destroys the
 * Audience Network ad and removes the listener.
 */
package com.solvivik.latest_app;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import c.b.c.j;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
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

public class WebviewSixteen extends j {
    private final String TAG = WebviewSixteen.class.getSimpleName();
    /**
     * Holds the last Mobile Ads interstitial from loadInit, or null after a failed load.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAd;
    /**
     * Created in onCreate; onDestroy destroys it.
     */
    private InterstitialAd interstitialAd;
    /**
     * Public so the inner clients can update it. It is assigned in initFirebase before either
     * client is attached.
     */
    public ProgressBar progressBar;
    private WebView webView;
    /**
     * Lets onDestroy stop the listener, so it no longer updates Ads once this activity is
     * destroyed.
     */
    private ListenerRegistration adsRegistration;

    public class WebViewClient extends android.webkit.WebViewClient {
        public WebViewClient() {
        }

        /**
         * The bar is filled to 100 and then hidden, so it never stays partly filled
         * once a page completes.
         */
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            WebviewSixteen.this.progressBar.setVisibility(View.GONE);
            WebviewSixteen.this.progressBar.setProgress(100);
        }

        /**
         * Each navigation shows the bar again from 0, because the last page left it
         * hidden at 100.
         */
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
            WebviewSixteen.this.progressBar.setVisibility(View.VISIBLE);
            WebviewSixteen.this.progressBar.setProgress(0);
        }

        /**
         * Each link is loaded into this WebView, and returning true marks the load as handled here
         * instead of passing it to another app.
         */
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            webView.loadUrl(url);
            return true;
        }
    }

    /**
     * Passes the 0 to 100 progress straight to the bar, whose max is 100; for example, 70 shows
     * the bar 70% full.
     */
    public class WebChromeClient extends android.webkit.WebChromeClient {
        private WebChromeClient() {
        }

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            super.onProgressChanged(webView, newProgress);
            WebviewSixteen.this.progressBar.setProgress(newProgress);
        }
    }

    private void initFirebase() {
        // Each time the listener fires, it overwrites the two Ads fields. Those values take effect
        // only for ads requested afterwards.
        this.adsRegistration = FirebaseFirestore.b().a("Ads").a(new g_2<o>() {
            public void onEvent(o snapshot, i error) {
                // Only the first element of the list is used. An empty list makes get(0) throw,
                // and the catch then leaves the Ads values as they were; other exceptions are
                // ignored the same way.
                try {
                    ArrayList<f_2> documents = (ArrayList) snapshot.k();
                    Ads.interstitialAds = documents.get(0).a("AdmobInterstitial");
                    Ads.fbinterstitial = documents.get(0).a("FacebookInterstitial");
                } catch (Exception unused) {
                }
            }
        });
        AudienceNetworkAds.initialize(this);
        // The dialog appears when there is no active network, or when it reports not connected or
        // not available.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected() || !activeNetworkInfo.isAvailable()) {
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.alert_dailog);
            // Not cancelable, so only the button inside the dialog can close it.
            dialog.setCancelable(false);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;
            dialog.findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                    // Recreating the activity repeats onCreate in full: the ad loads, this network
                    // check and the page load.
                    WebviewSixteen.this.recreate();
                }
            });
            // The dialog does not stop setup, so the WebView below is configured and starts
            // loading even while offline.
            dialog.show();
        }
        this.webView = (WebView) findViewById(R.id.webview16);
        this.progressBar = (ProgressBar) findViewById(R.id.progressBar16);
        this.progressBar.setMax(100);
        this.webView.getSettings().setJavaScriptEnabled(true);
        // The true argument also clears disk files, so the first load comes from the network.
        this.webView.clearCache(true);
        this.webView.getSettings().setAppCacheEnabled(true);
        this.webView.getSettings().setLoadWithOverviewMode(true);
        // The clients must be attached before loadUrl so that the first load's events update the
        // progress bar.
        this.webView.setWebChromeClient(new WebChromeClient());
        this.webView.setWebViewClient(new WebViewClient());
        this.webView.loadUrl("https://passbook.epfindia.gov.in/MemberPassBook/Login");
        this.webView.getSettings().setBuiltInZoomControls(true);
        this.webView.getSettings().setSupportZoom(true);
        // Wide viewport plus overview mode opens wide pages zoomed out to the screen width, and
        // the zoom settings allow pinch zoom.
        this.webView.getSettings().setUseWideViewPort(true);
    }

    /**
     * Called only after Mobile Ads initialisation completes, and it reads Ads.interstitialAds at
     * that time, not when onCreate began.
     */
    private void loadInit() {
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, Ads.interstitialAds, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i("TAG", loadAdError.getMessage());
                WebviewSixteen.this.mInterstitialAd = null;
            }

            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                WebviewSixteen.this.mInterstitialAd = ad;
                Log.i("TAG", "onAdLoaded");
                // A loaded ad is displayed at once instead of being held for a later moment.
                if (WebviewSixteen.this.mInterstitialAd != null) {
                    WebviewSixteen.this.mInterstitialAd.show(WebviewSixteen.this);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
            }
        });
    }

    /**
     * Back goes to the previous WebView page while one exists. Otherwise the activity handles back
     * itself.
     */
    public void onBackPressed() {
        if (this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_webview_sixteen);
        // Uses the current Ads.fbinterstitial value. initFirebase, which registers the listener
        // that updates it, runs later in this method.
        this.interstitialAd = new InterstitialAd(this, Ads.fbinterstitial);
        InterstitialAdListener listener = new InterstitialAdListener() {
            public void onAdClicked(Ad ad) {
                Log.d(WebviewSixteen.this.TAG, "Interstitial ad clicked!");
            }

            public void onAdLoaded(Ad ad) {
                Log.d(WebviewSixteen.this.TAG, "Interstitial ad is loaded and ready to be displayed!");
                // Displayed immediately once loaded.
                WebviewSixteen.this.interstitialAd.show();
            }

            public void onError(Ad ad, AdError adError) {
                Log.e(WebviewSixteen.this.TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            public void onInterstitialDismissed(Ad ad) {
                Log.e(WebviewSixteen.this.TAG, "Interstitial ad dismissed.");
            }

            public void onInterstitialDisplayed(Ad ad) {
                Log.e(WebviewSixteen.this.TAG, "Interstitial ad displayed.");
            }

            public void onLoggingImpression(Ad ad) {
                Log.d(WebviewSixteen.this.TAG, "Interstitial ad impression logged!");
            }
        };
        // The listener rides on the load config, and loadAd starts the request here.
        this.interstitialAd.loadAd(this.interstitialAd.buildLoadAdConfig().withAdListener(listener).build());
        // The callback logs each adapter's name, description and latency, then calls loadInit.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> adapterStatusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterName : adapterStatusMap.keySet()) {
                    AdapterStatus adapterStatus = adapterStatusMap.get(adapterName);
                    Log.d("MyApp", String.format("Adapter name: %s, Description: %s, Latency: %d", adapterName, adapterStatus.getDescription(), adapterStatus.getLatency()));
                }
                WebviewSixteen.this.loadInit();
            }
        });
        // Must run after setContentView, since it looks up the WebView and progress bar in that
        // layout.
        initFirebase();
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.refresh, menu);
        return true;
    }

    public void onDestroy() {
        // Null checks let teardown proceed even if creation ended before these fields were set.
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
        }
        if (this.adsRegistration != null) {
            this.adsRegistration.remove();
        }
        super.onDestroy();
    }

    /**
     * The refresh item reloads the WebView, and every item is then passed on to super, whose
     * answer is returned.
     */
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_refresh) {
            this.webView.reload();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
