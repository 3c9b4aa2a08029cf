/*
 * Declares a final class that overrides equals and hashCode as a pair.
 */
package app.pipeline;

public final class KeyWrapperM {
    @Override
    public final boolean equals(Object o) {
      throw null;
    }

    @Override
    public final int hashCode() {
      throw null;
    }
  }
