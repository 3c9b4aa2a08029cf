package logging;

/**
 * The tagged logger that the split-install info holds under its class's tag.
 */
public final class TagLogger {
    public final String tag;

    public TagLogger(String tag) {
        this.tag = tag;
    }
}
