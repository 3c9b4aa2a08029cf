package app.concurrent;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory
{
    public final String name;
    public final boolean daemon;

    public NamedThreadFactory(String n, boolean d)
    {
        name = n;
        daemon = d;
    }

    @Override
    public Thread newThread(Runnable target)
    {
        var name = this.name;
        // Every thread shares one name; a null name makes this constructor throw.
        Thread thread = new Thread(target, name);
        // Must run before start, since setDaemon rejects a thread that is alive.
        thread.setDaemon(daemon);
        return thread;
    }
}
