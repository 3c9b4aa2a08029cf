/*
 * A LatencyTracker whose four timing methods all do nothing, so callers can make the same calls
 * with no clock reads, logging or exceptions.
 */
package app.pipeline;

public final class NoOpLatencyTracker extends LatencyTracker {
  public static final NoOpLatencyTracker INSTANCE = new NoOpLatencyTracker();

  public NoOpLatencyTracker() {
    super("unusedTag");
  }

  @Override
  public final void start2() {}

  @Override
  public final void record(long countersDiffUs) {}

  @Override
  public final void close() {}

  @Override
  public final void recordSince(long startTimeU) {}
}
