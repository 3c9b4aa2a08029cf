/*
 * Declares a final class that overrides equals and hashCode as a pair.
 */
package app.pipeline;

public final class KeyWrapperO {
    @Override
    public final boolean equals(Object t) {
      throw null;
    }

    @Override
    public final int hashCode() {
      throw null;
    }
  }
