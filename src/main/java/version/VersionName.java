package version;

/**
 * A dotted version name such as "4.12.1"; value holds the name as given.
 */
public final class VersionName {
    public final Object value;

    public VersionName(String value) {
        this.value = value;
    }
}
