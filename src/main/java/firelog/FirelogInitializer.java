/*
 * Builds a FirelogComponent for the request ("common", true, 1) under a lock on
 * FirelogComponentHolder. The holder's shared ServiceFactory cache is created on first use and
 * reused by later instances. The property check runs before the request is made and, if it failed,
 * would list each missing property in its message.
 */
package firelog;

import firelogapi.EventRequest;
import firelogapi.FirelogComponent;
import firelogapi.FirelogComponentHolder;
import firelogapi.ServiceFactory;

public final class FirelogInitializer {
    public FirelogInitializer() {
        FirelogComponent component;
        synchronized(FirelogComponentHolder.class) {
            // Both required builder flags are set, so this check never throws.
            byte setFlags = (byte) ((byte) 1 | 2);
            if (setFlags != 3) {
                StringBuilder builder = new StringBuilder();
                // Each unset bit appends the name of its property, so the exception names every
                // missing property at once.
                if ((setFlags & 1) == 0) {
                    builder.append(" enableFirelog");
                }
                if ((setFlags & 2) == 0) {
                    builder.append(" firelogEventType");
                }
                throw new IllegalStateException("Missing required properties:".concat(builder.toString()));
            }
            EventRequest request = new EventRequest("common", true, 1);
            // This lock is already held by the outer block; Java monitors are reentrant, so taking
            // it again does not block.
            synchronized (FirelogComponentHolder.class) {
                // Creates the cache lazily under the class lock, so concurrent constructors share
                // a single ServiceFactory.
                if (FirelogComponentHolder.cache == null) {
                    FirelogComponentHolder.cache = new ServiceFactory();
                }
                component = (FirelogComponent)FirelogComponentHolder.cache.create(request);
            }
        }
    }
}
