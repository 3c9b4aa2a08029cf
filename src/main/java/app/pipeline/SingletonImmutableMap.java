/*
 * Maps exactly one key to one value, kept at array slots 0 and 1; size is always 1, and a null key
 * gives null.
 */
package app.pipeline;

public final class SingletonImmutableMap extends ImmutableMap {

    // Holds the single key at index 0 and its value at index 1.
    public final transient Object[] entries;

    public SingletonImmutableMap(Object[] entries) {
        this.entries = entries;
    }

    @Override
    public final Object get(Object key) {
        Object result;
        if (key != null) {
            Object[] entries = this.entries;
            Object storedKey = entries[0];
            // A null stored key throws NullPointerException here instead of being compared.
            storedKey.getClass();
            // With entries {"a", 5}, get("a") returns 5 and get("b") returns null.
            if (storedKey.equals(key)) {
                result = entries[1];
                result.getClass();
            } else {
                result = null;
            }
        } else {
            result = null;
        }
        if (result == null) {
            return null;
        }
        return result;
    }

    @Override
    public final int size() {
        return 1;
    }
}
