package app.valneza;

/**
 * Reached by casting generatedComponent(); the fragment must be an ValneZaFragment.
 */
public interface ValneZaFragmentInjector {
    void injectValneZa(ValneZaFragment fragment);
}
