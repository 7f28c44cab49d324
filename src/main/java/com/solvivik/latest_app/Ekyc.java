/*
 * A PageScreen whose only part is the page address it loads.
 */
package com.solvivik.latest_app;

/** e-KYC. */
public class Ekyc extends PageScreen {
    public Ekyc() {
        super("https://exlink.pmkisan.gov.in/aadharekyc.aspx");
    }
}
