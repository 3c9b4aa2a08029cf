package android.support.v4.media;

/**
 * Base of the LEGO ID logger (see app.auth.LegoIdManager.setLegoLogger): r logs info, s logs
 * errors, t logs debug output. Each does nothing unless a subclass overrides it.
 */
public abstract class a_2 {
    public void r(String tag, String message) {
    }

    public void s(String tag, String message) {
    }

    public void t(String tag, String message) {
    }
}
