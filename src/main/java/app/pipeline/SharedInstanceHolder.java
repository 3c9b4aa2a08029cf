package app.pipeline;

/**
 * The one shared instance that the pipeline's trackers make sure exists when they report.
 */
final class SharedInstanceHolder {

    private static SharedInstanceHolder instance;

    private SharedInstanceHolder() {
    }

    static synchronized SharedInstanceHolder ensureInstance() {
        if (instance == null) {
            instance = new SharedInstanceHolder();
        }
        return instance;
    }
}
