/*
 * Overrides equals and hashCode, the pair that hash-based collections consult together.
 */
package app.pipeline;

public final class ValueKeyD {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
