/*
 * equals and hashCode each throw NullPointerException whenever called.
 */
package app.data;

public final class UnsupportedEqualityB {
    @Override
    public final boolean equals(Object o) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
