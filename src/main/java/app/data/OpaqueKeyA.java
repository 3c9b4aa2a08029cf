/*
 * Final key type that overrides both equals and hashCode from Object.
 */
package app.data;

public final class OpaqueKeyA {
    @Override
    public final boolean equals(Object o) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
