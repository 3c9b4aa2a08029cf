/*
 * Holds one AppComponent reference, fixed at construction.
 */
package app.databinding;

public final class ObservableHolder {
  public final AppComponent source;

  public ObservableHolder(AppComponent source) {
    this.source = source;
  }
}
