/*
 * Cast target for the generated component, used to inject a LifeDialogFragment.
 */
package app.dialog;

public interface FragmentInjector {
    void inject(LifeDialogFragment fragment);
}
