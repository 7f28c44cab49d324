/*
 * Checks that the category buttons start the right screens, that each opened screen loads its
 * page, and that the WebView screens keep links inside, handle back, show loading progress and
 * refresh. Screens are built with Robolectric, and started intents, loaded URLs, back steps and
 * reloads are read from the activity and WebView shadows, so no page is ever fetched.
 */
package com.solvivik.latest_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Arguments alternate a button id and the screen class it must open, for example
     * R.id.pmkisan_home then WebviewOne.class; each click is checked on its own.
     */
    private static void assertButtonsOpen(Class<? extends Activity> screen, Object... buttonsAndScreens) {
        Activity activity = Robolectric.setupActivity(screen);
        for (int index = 0; index < buttonsAndScreens.length; index += 2) {
            activity.findViewById((Integer) buttonsAndScreens[index]).performClick();
            // getNextStartedActivity removes the intent it returns, so each click is compared only
            // with the start it caused.
            assertEquals(((Class<?>) buttonsAndScreens[index + 1]).getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void categoryOneButtonsOpenTheirScreens() {
        assertButtonsOpen(CategoryOne.class, R.id.pmkisan_home, WebviewOne.class, R.id.installment_status, WebviewTwo.class,
                R.id.new_registration, Webview_Three.class, R.id.eadar_card, WebviewFour.class, R.id.List_check, WebviewFive.class,
                R.id.helps_desk, WebviewSix.class, R.id.pm_ekyc, Ekyc.class, R.id.update_self, SelfUpdate.class);
    }

    @Test
    public void categorySevenButtonsOpenTheirScreens() {
        assertButtonsOpen(CategorySeven.class, R.id.panchayat_homebtn, WebviewNinteen.class, R.id.panchayat_checkbtn, WebviewTwenty.class);
    }

    @Test
    public void openedScreensLoadTheirPages() {
        // Pairs of screen and expected address; each address must match the one that screen's
        // constructor passes to PageScreen.
        Object[] screensAndPages = {WebviewOne.class, "https://pmkisan.gov.in/", WebviewTwo.class, "https://pmkisan.gov.in/BeneficiaryStatus_New.aspx",
                Webview_Three.class, "https://pmkisan.gov.in/RegistrationFormupdated.aspx", WebviewFour.class, "https://myaadhaar.uidai.gov.in/",
                WebviewFive.class, "https://pmkisan.gov.in/Rpt_BeneficiaryStatus_pub.aspx", Ekyc.class, "https://exlink.pmkisan.gov.in/aadharekyc.aspx",
                SelfUpdate.class, "https://pmkisan.gov.in/FarmerStatus.aspx", WebviewNinteen.class, "https://panchayat.gov.in/",
                WebviewTwenty.class, "https://egramswaraj.gov.in/"};
        for (int index = 0; index < screensAndPages.length; index += 2) {
            Activity activity = Robolectric.setupActivity(((Class<?>) screensAndPages[index]).asSubclass(Activity.class));
            // The shadow's last loaded URL is what onCreate asked for, as nothing is fetched.
            assertEquals(screensAndPages[index + 1], shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
        }
    }

    @Test
    public void openedScreenKeepsLinksInsideAndBackWalksHistory() {
        Activity activity = Robolectric.setupActivity(WebviewOne.class);
        assertPageNavigation(activity, (WebView) activity.findViewById(R.id.webview));
    }

    /** A link stays in the WebView; back goes to the previous page while there is one, then leaves. */
    private static void assertPageNavigation(Activity activity, WebView webView) {
        ShadowWebView page = shadowOf(webView);
        // Calls the client directly, as a tapped link would; true means the WebView handled the
        // link itself.
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(webView, "https://example.org/next"));
        assertEquals("https://example.org/next", page.getLastLoadedUrl());
        // The back history is set by hand on the shadow: true makes back step once without
        // finishing, false lets the activity finish.
        page.setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        page.setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void webviewSixAndSixteenShowTheirPages() {
        // These two screens use their own view ids and progress bars, so they are checked apart
        // from the PageScreen screens.
        assertWebScreen(WebviewSix.class, R.id.webview6, R.id.progressBar6, "https://pmkisan.gov.in/Grievance.aspx");
        assertWebScreen(WebviewSixteen.class, R.id.webview16, R.id.progressBar16, "https://passbook.epfindia.gov.in/MemberPassBook/Login");
    }

    private static void assertWebScreen(Class<? extends Activity> screen, int webViewId, int progressBarId, String url) {
        Activity activity = Robolectric.setupActivity(screen);
        WebView webView = activity.findViewById(webViewId);
        ProgressBar progressBar = activity.findViewById(progressBarId);
        ShadowWebView page = shadowOf(webView);
        assertEquals(url, page.getLastLoadedUrl());

        // Drives the callbacks by hand: start shows the bar at 0, progress 40 moves it to 40,
        // finish hides it.
        page.getWebViewClient().onPageStarted(webView, url, null);
        assertEquals(View.VISIBLE, progressBar.getVisibility());
        assertEquals(0, progressBar.getProgress());
        page.getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(40, progressBar.getProgress());
        page.getWebViewClient().onPageFinished(webView, url);
        assertEquals(View.GONE, progressBar.getVisibility());

        // The options menu's refresh item must reload the page exactly once.
        shadowOf(activity).clickMenuItem(R.id.action_refresh);
        assertEquals(1, page.getReloadInvocations());

        // The same link and back checks that the PageScreen screens get.
        assertPageNavigation(activity, webView);
    }
}
