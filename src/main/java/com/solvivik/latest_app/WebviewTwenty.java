/*
 * Opens the eGramSwaraj portal by passing its address to PageScreen.
 */
package com.solvivik.latest_app;

/** Panchayat check. */
public class WebviewTwenty extends PageScreen {
    public WebviewTwenty() {
        super("https://egramswaraj.gov.in/");
    }
}
