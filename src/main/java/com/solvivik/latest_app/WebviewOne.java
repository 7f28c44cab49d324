/*
 * Loads the PM Kisan home page through PageScreen; ScreensTest checks this address.
 */
package com.solvivik.latest_app;

/** PM Kisan home. */
public class WebviewOne extends PageScreen {
    public WebviewOne() {
        super("https://pmkisan.gov.in/");
    }
}
