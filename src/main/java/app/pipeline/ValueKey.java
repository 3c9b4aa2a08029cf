/*
 * Declares equals and hashCode overrides for a class with no fields.
 */
package app.pipeline;

public final class ValueKey {

    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
