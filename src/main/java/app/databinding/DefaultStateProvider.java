/*
 * Listener holder whose default state is fixed at DefaultStateType.DEFAULT, with no other
 * behaviour of its own.
 */
package app.databinding;

import app.state.DefaultStateType;

public final class DefaultStateProvider extends AbstractListenerHolder {
    @Override // app.databinding.AbstractListenerHolder
    public DefaultStateType defaultState() {
        return DefaultStateType.DEFAULT;
    }
}
