/*
 * Lists the kinds of legal policy, each paired with a fixed string identifier.
 */
package com.alnolin.sdk.parental.legal;

public enum LegalPolicyType {
    Consents("parentalConsent"),
    Privacy("privacy"),
    Cookie("cookie"),
    Terms("termsOfUse");

    public final String identifier;

    LegalPolicyType(String identifier) {
        this.identifier = identifier;
    }

}
