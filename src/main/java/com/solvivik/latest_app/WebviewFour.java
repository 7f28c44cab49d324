/*
 * Shows the Aadhaar portal by giving its address to PageScreen.
 */
package com.solvivik.latest_app;

/** e-Aadhaar card. */
public class WebviewFour extends PageScreen {
    public WebviewFour() {
        super("https://myaadhaar.uidai.gov.in/");
    }
}
