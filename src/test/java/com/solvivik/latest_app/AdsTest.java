/*
 * Checks, under Robolectric, how the screens fill Ads from the file-backed Firestore collection
 * and load ads with those ids. Before each test a fresh temporary folder becomes the firestore.dir
 * root with an empty Ads collection, and the three Ads fields are reset, because they are static
 * and would otherwise carry over from one test to the next. document writes one document into that
 * collection; logs flattens Robolectric's captured log so assertions can search it and print it
 * when they fail.
 */
package com.solvivik.latest_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

/** The ad ids that the screens take from the Firestore collection Ads, and the ads they load. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Created anew and deleted around each test, so documents never carry over between tests.
     */
    @Rule
    public TemporaryFolder firestore = new TemporaryFolder();
    private File ads;

    @Before
    public void emptyCollection() throws Exception {
        ads = firestore.newFolder("Ads");
        // Must be set before any screen is created, since the collection lookup reads this
        // property on every call.
        System.setProperty("firestore.dir", firestore.getRoot().getPath());
        Ads.interstitialAds = "";
        Ads.fbinterstitial = "";
        Ads.fbnative = "";
    }

    /**
     * Writes name.properties with the three keys; for the prefix first the values become
     * first-admob, first-fb and first-native.
     */
    private void document(String name, String prefix) throws Exception {
        Files.writeString(new File(ads, name + ".properties").toPath(),
                "AdmobInterstitial=" + prefix + "-admob\nFacebookInterstitial=" + prefix + "-fb\nFacebookNative=" + prefix + "-native\n");
    }

    private static String logs() {
        StringBuilder all = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            all.append(item.tag).append(": ").append(item.msg).append('\n');
        }
        return all.toString();
    }

    @Test
    public void screensCopyTheFirstDocumentIntoAds() throws Exception {
        // Written out of name order on purpose: documents are delivered sorted by file name, so
        // a.properties comes first and its values are the ones expected.
        document("b", "second");
        document("a", "first");
        Robolectric.setupActivity(WebviewSix.class);
        assertEquals("first-admob", Ads.interstitialAds);
        assertEquals("first-fb", Ads.fbinterstitial);
        // The test expects WebviewSix to leave the native id alone; CategorySeven then fills it.
        assertEquals("", Ads.fbnative);
        Robolectric.setupActivity(CategorySeven.class);
        assertEquals("first-native", Ads.fbnative);
    }

    @Test
    public void emptyCollectionLeavesAdsAsItWas() {
        // With no documents the listener gets an empty list, and the screens are expected not to
        // overwrite these preset values; fbinterstitial was not preset and stays empty.
        Ads.interstitialAds = "kept-admob";
        Ads.fbnative = "kept-native";
        Robolectric.setupActivity(CategoryOne.class);
        assertEquals("kept-admob", Ads.interstitialAds);
        assertEquals("", Ads.fbinterstitial);
        assertEquals("kept-native", Ads.fbnative);
    }

    @Test
    public void screenCreatedAfterTheIdsArrivedShowsItsAds() throws Exception {
        document("a", "served");
        // The first screen fills Ads; the second, created once the ids are already there, is the
        // one whose ads are checked.
        Robolectric.setupActivity(CategoryOne.class);
        // Clears the log so the assertions below see only the second screen's output.
        ShadowLog.clear();
        Activity activity = Robolectric.setupActivity(CategoryOne.class);

        ViewGroup container = activity.findViewById(R.id.native_ad_container);
        assertEquals(1, container.getChildCount());
        // These texts are built by NativeAd from the placement id, here served-native.
        assertEquals("Advertiser of served-native", ((TextView) activity.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals("Native ad served for placement served-native", ((TextView) activity.findViewById(R.id.native_ad_body)).getText().toString());
        TextView callToAction = activity.findViewById(R.id.native_ad_call_to_action);
        assertEquals(View.VISIBLE, callToAction.getVisibility());
        assertEquals("Learn More", callToAction.getText().toString());

        String logs = logs();
        // show() on the Audience Network interstitial reports displayed, and the AdMob one logs
        // Showing interstitial with its ad unit id.
        assertTrue(logs, logs.contains("CategoryOne: Interstitial ad displayed."));
        assertTrue(logs, logs.contains("Showing interstitial served-admob"));
    }

    @Test
    public void withoutIdsEachLoadFailsAndNothingIsShown() {
        Activity activity = Robolectric.setupActivity(CategorySeven.class);
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.native_ad_container)).getChildCount());
        String logs = logs();
        assertTrue(logs, logs.contains("CategorySeven: Interstitial ad failed to load: No placement id"));
        // The AdMob failure is expected under the log tag TAG and the Audience Network one under
        // the screen's class name.
        assertTrue(logs, logs.contains("TAG: No ad unit id"));
        assertTrue(logs, !logs.contains("displayed") && !logs.contains("Showing interstitial"));
    }

    @Test
    public void facebookInterstitialIsDestroyedWithTheScreen() throws Exception {
        document("a", "served");
        // The first screen fills Ads, so the second gets a real placement id before it is
        // destroyed.
        Robolectric.setupActivity(WebviewSixteen.class);
        ActivityController<WebviewSixteen> controller = Robolectric.buildActivity(WebviewSixteen.class).setup();
        controller.destroy();
        ShadowLog.clear();
        // Read by reflection; the test expects the screen's destroy to have destroyed this ad,
        // which clears its listener so show() reports nothing.
        Field interstitial = WebviewSixteen.class.getDeclaredField("interstitialAd");
        interstitial.setAccessible(true);
        ((com.facebook.ads.InterstitialAd) interstitial.get(controller.get())).show();
        assertFalse(logs(), logs().contains("displayed"));
    }

    @Test
    public void closedScreenNoLongerListensForTheIds() throws Exception {
        document("a", "served");
        for (Class<?> screen : OfflineTest.GIVEN_SCREENS) {
            // Destroyed before the main looper runs the posted delivery; the test expects the
            // registration to be removed, so fbinterstitial stays empty rather than becoming
            // served-fb.
            Robolectric.buildActivity(screen.asSubclass(Activity.class)).create().destroy();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screen.getName(), "", Ads.fbinterstitial);
        }
    }
}
