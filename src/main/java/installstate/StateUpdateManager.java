/*
 * Keeps a set of state listeners and registers a ListenerReceiver on the application context with
 * the given filter only while listeners exist or the registered flag is set. The receiver forwards
 * each matching broadcast to handleBroadcast, and subclasses turn it into a state that they push
 * through notifyStateUpdate. registerListener and unregisterListener are synchronized on the
 * instance and call updateReceiver inside that lock. As a result, adding the first listener and
 * removing the last one each take effect before the lock is released.
 */
package installstate;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.annotation.Nullable;

import java.util.HashSet;
import java.util.Iterator;

import log.TagLogger;

public abstract class StateUpdateManager<StateT> {
    public final IntentFilter filter;
    public final TagLogger manager;
    public final HashSet listeners = new HashSet();
    public final Context context;
    @Nullable
    public ListenerReceiver receiver = null;
    public volatile boolean registered = false;

    public StateUpdateManager(TagLogger logger, IntentFilter intentFilter, Context context) {
        this.manager = logger;
        this.filter = intentFilter;
        // The application context is preferred so that the receiver is not tied to a shorter-lived
        // context; if getApplicationContext returns null, the given context is used.
        Context applicationContext = context.getApplicationContext();
        if (applicationContext == null) {
            applicationContext = context;
        }

        this.context = applicationContext;
    }

    public abstract void handleBroadcast(Context context, Intent intent);

    public final synchronized void notifyStateUpdate(StateT state) {
        // Iterates over a copy, so a listener that registers or unregisters from inside
        // onStateUpdate does not change the set being walked; the lock is reentrant for that same
        // thread.
        Iterator iterator = (new HashSet(this.listeners)).iterator();

        while(iterator.hasNext()) {
            ((StateListener)iterator.next()).onStateUpdate(state);
        }

    }

    public final synchronized void registerListener(StateListener<StateT> listener) {
        this.manager.log(4, "registerListener", new Object[0]);
        // A null listener is logged first and then rejected with an exception, so the set never
        // holds null.
        if (listener != null) {
            this.listeners.add(listener);
            // Runs while this method holds the instance lock; updateReceiver itself is not
            // synchronized.
            this.updateReceiver();
            return;
        } else {
            throw new NullPointerException("Registered Play Core listener should not be null.");
        }
    }

    public final synchronized void unregisterListener(StateListener<StateT> listener) {
        this.manager.log(4, "unregisterListener", new Object[0]);
        if (listener != null) {
            this.listeners.remove(listener);
            this.updateReceiver();
            return;
        } else {
            throw new NullPointerException("Unregistered Play Core listener should not be null.");
        }
    }

    // Registers the receiver while it is needed and unregisters it once no listener is left.
    public final void updateReceiver() {
        if (this.registered || !this.listeners.isEmpty()) {
            // The null check keeps the same manager from registering a second receiver while one
            // is active.
            if (this.receiver == null) {
                // This constructor sets kind 0, so the receiver's onReceive casts its target back
                // to this manager and calls handleBroadcast.
                ListenerReceiver newReceiver = new ListenerReceiver(this);
                this.receiver = newReceiver;
                this.context.registerReceiver(newReceiver, this.filter);
            }
        }

        // Unregistering and then clearing the field lets a later listener register a fresh
        // receiver.
        if (!this.registered && this.listeners.isEmpty()) {
            ListenerReceiver currentReceiver = this.receiver;
            if (currentReceiver != null) {
                this.context.unregisterReceiver(currentReceiver);
                this.receiver = null;
            }
        }

    }
}
