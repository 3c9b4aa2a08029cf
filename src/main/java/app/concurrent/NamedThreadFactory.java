/*
 * Makes threads that all share one fixed name and a daemon flag, both set at construction.
 */
package app.concurrent;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory
{
    public final String name;
    public final boolean daemon;

    public NamedThreadFactory(String name, boolean daemon)
    {
        this.name = name;
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(Runnable target)
    {
        // No counter or suffix is added, so threads from one factory cannot be told apart by name.
        Thread thread = new Thread(target, this.name);
        thread.setDaemon(daemon);
        return thread;
    }
}
