/*
 * Stateless class that overrides equals and hashCode.
 */
package app.data;

public final class ValueWrapper
{
    @Override
    public final boolean equals(final Object o) {
        throw null;
    }
    
    @Override
    public final int hashCode() {
        throw null;
    }
}
