/*
 * Gives PageScreen the panchayat portal's address and adds no behaviour of its own.
 */
package com.solvivik.latest_app;

/** Panchayat home. */
public class WebviewNinteen extends PageScreen {
    public WebviewNinteen() {
        super("https://panchayat.gov.in/");
    }
}
