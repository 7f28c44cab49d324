/*
 * Supplies the registration form address; PageScreen handles loading, links and back.
 */
package com.solvivik.latest_app;

/** New farmer registration. */
public class Webview_Three extends PageScreen {
    public Webview_Three() {
        super("https://pmkisan.gov.in/RegistrationFormupdated.aspx");
    }
}
