/*
 * Passes the farmer-status page address to PageScreen, which does all the rest.
 */
package com.solvivik.latest_app;

/** Status of a self-registered farmer. */
public class SelfUpdate extends PageScreen {
    public SelfUpdate() {
        super("https://pmkisan.gov.in/FarmerStatus.aspx");
    }
}
