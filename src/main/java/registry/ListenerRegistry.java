package registry;

import app.state.DefaultStateType;

/**
 * Registry side of the state listeners: a Listener reports the default state it starts in.
 */
public interface ListenerRegistry {
    interface Listener {
        DefaultStateType defaultState();
    }
}
