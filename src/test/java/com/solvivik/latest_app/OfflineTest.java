/*
 * Checks the no-network notice on the screens listed in GIVEN_SCREENS. The network state is faked
 * through Robolectric's ConnectivityManager shadow, where a null active network means offline, and
 * dialogs are read back through ShadowDialog.
 */
package com.solvivik.latest_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OfflineTest {
    /**
     * Shared with AdsTest, so a screen added here is also checked to stop listening for the ids
     * once closed.
     */
    static final Class<?>[] GIVEN_SCREENS = {CategoryOne.class, CategorySeven.class, WebviewSix.class, WebviewSixteen.class};

    @Test
    public void withoutNetworkEachScreenShowsTheNoticeAndItsButtonRetries() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The default network is kept so it can be put back after each screen's offline check.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        for (Class<?> screen : GIVEN_SCREENS) {
            // Set to offline at the start of each round, since the previous round put the network
            // back.
            shadowOf(connectivity).setActiveNetworkInfo(null);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup();
            Activity offline = controller.get();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(screen.getName(), dialog.isShowing());
            assertFalse(shadowOf(dialog).isCancelable());

            shadowOf(connectivity).setActiveNetworkInfo(network);
            // The notice's button is expected to recreate the screen: the controller then holds a
            // new activity, and no second notice appears because the network is back.
            dialog.findViewById(R.id.btn).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertNotSame(offline, controller.get());
            assertEquals(dialog, ShadowDialog.getLatestDialog());
            // Forgets the dialog so the next screen's getLatestDialog cannot return this one.
            ShadowDialog.reset();
        }
    }

    @Test
    public void withNetworkNoScreenShowsTheNotice() {
        for (Class<?> screen : GIVEN_SCREENS) {
            Robolectric.setupActivity(screen.asSubclass(Activity.class));
        }
        assertNull(ShadowDialog.getLatestDialog());
    }
}
