/*
 * Collects durations in microseconds and logs the count, minimum, maximum and average to the
 * Android log every 50 samples. A caller can time a span with start2 and then close, pass a
 * duration to record, or pass a start time to recordSince. Every path ends in record, which resets
 * its window after 500 samples or after a gap of at least one second.
 */
package app.pipeline;

import android.os.SystemClock;
import android.util.Log;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Locale;

public class LatencyTracker implements Closeable {
  public static final HashMap counters = new HashMap<>();
  public final String tag;
  public int count;
  public long startTime;
  public double sum;
  public long minValue = Integer.MAX_VALUE;
  public long maxValue = Integer.MIN_VALUE;
  public long lastTime;

  public LatencyTracker(String tag) {
    this.tag = tag;
  }

  public void start2() {
    startTime = SystemClock.elapsedRealtimeNanos() / 1000;
  }

  public void record(long countersDiffUs) {
    final long nowU = SystemClock.elapsedRealtimeNanos() / 1000;
    // There is no reset before the first sample, because lastTime starts at 0. Samples at
    // 2,000,000 us and 3,000,000 us are 1 s apart, so the second one resets the window.
    if (lastTime != 0 && nowU - lastTime >= 1000 * 1000L /* 1s */) {
      count = 0;
      sum = 0;
      startTime = 0;
      minValue = Integer.MAX_VALUE;
      maxValue = Integer.MIN_VALUE;
    }
    lastTime = nowU;

    count++;
    sum += countersDiffUs;
    minValue = Math.min(minValue, countersDiffUs);
    maxValue = Math.max(maxValue, countersDiffUs);

    if (count % 50 == 0) {
      final String msg = String.format(Locale.US, "[%s] cur=%dus, "
              + "counts=%d, min=%dus, max=%dus, avg=%dus",
          tag,
          countersDiffUs,
          count,
          minValue,
          maxValue,
          (int) (sum / count));
      Log.i("LatencyTracker", msg);
      SharedInstanceHolder.ensureInstance();
    }
    if (count % 500 == 0) {
      count = 0;
      sum = 0;
      startTime = 0;
      minValue = Integer.MAX_VALUE;
      maxValue = Integer.MIN_VALUE;
    }
  }

  @Override
  public void close() {
    // Both reset paths in record also zero startTime, so close after a reset throws unless start2
    // runs again.
    if (startTime == 0) {
      throw new IllegalStateException("Did you forget to call start()?");
    }
    recordSince(startTime);
  }

  public void recordSince(long startTimeU) {
    record(SystemClock.elapsedRealtimeNanos() / 1000 - startTimeU);
  }
}
