/*
 * Hands the public beneficiary-status report page to PageScreen to show.
 */
package com.solvivik.latest_app;

/** Beneficiary list. */
public class WebviewFive extends PageScreen {
    public WebviewFive() {
        super("https://pmkisan.gov.in/Rpt_BeneficiaryStatus_pub.aspx");
    }
}
