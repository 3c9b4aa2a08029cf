package app.browser;

/**
 * Supplies the browser launcher that the fragment component hands to detail fragments
 * (their legoBrowser field). The launcher holds no state, so each call returns a new one.
 */
public final class LegoBrowserProvider {
    private LegoBrowserProvider() {
    }

    public static BrowserLauncher get() {
        return new BrowserLauncher();
    }
}
