package app.camera2;

import androidx.core.util.Consumer;

/** A consumer whose {@link #accept(Object)} always throws. */
public final class ThrowingConsumer<T> implements Consumer<T> {

  @Override
  public final void accept(T t) {
    // Throwing null raises a NullPointerException, so every accept call fails.
    throw null;
  }
}
