/*
 * Abstract type joining ListenerRegistry.Listener and ScopeCallback without adding any members.
 */
package app.databinding;

import registry.ListenerRegistry;
import scope.ScopeCallback;

public abstract class AbstractListenerHolder implements ListenerRegistry.Listener, ScopeCallback {}
