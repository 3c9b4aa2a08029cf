/*
 * Declares only overrides of equals and hashCode.
 */
package app.pipeline;

public final class IdentityHolder {
  public final boolean equals(
      final Object obj) {
    throw null;
  }

  public final int hashCode() {
    throw null;
  }
}
