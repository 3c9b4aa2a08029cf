/*
 * Interface that HiltFragment casts its generated component to before passing itself in.
 */
package renlenia;

public interface FragmentInjector {
    void injectRenleNiaFragment(RenleNiaFragment fragment);
}
