/*
 * Declares the one injection hook that the activity component uses to fill in a
 * SignedCodeOfConductActivity.
 */
package app.activities;

import com.alnolin.common.legolife.ui.interfaces.childsafety.codeofconduct.signed.SignedCodeOfConductActivity;

public interface ActivityInjector {
    void injectActivity(SignedCodeOfConductActivity unsafeCasted);
}
