/*
 * Declares a final class that holds no fields and overrides equals and hashCode.
 */
package app.pipeline;

public final class ValueWrapper {

    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
