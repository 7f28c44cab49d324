/*
 * Gives PageScreen the beneficiary-status page, which it loads on create.
 */
package com.solvivik.latest_app;

/** Installment status. */
public class WebviewTwo extends PageScreen {
    public WebviewTwo() {
        super("https://pmkisan.gov.in/BeneficiaryStatus_New.aspx");
    }
}
