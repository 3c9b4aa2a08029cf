package app.work;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A {@link ThreadFactory} which names threads "WM.task-" or "androidx.work-" followed by a
 * running count.
 */
public final class NamedThreadFactory implements ThreadFactory {

  public final AtomicInteger threadCount;
  public final boolean useWmPrefix;

  public NamedThreadFactory(boolean useWmPrefix) {
    this.threadCount = new AtomicInteger(0);
    this.useWmPrefix = useWmPrefix;
  }

  @Override
  public final Thread newThread(Runnable runnable) {
    String threadName = useWmPrefix
            ? "WM.task-"
            : "androidx.work-";
    // The counter starts at 0 and is incremented before use, so the first thread is "WM.task-1" or
    // "androidx.work-1".
    return new Thread(runnable, threadName + threadCount.incrementAndGet());
  }
}
