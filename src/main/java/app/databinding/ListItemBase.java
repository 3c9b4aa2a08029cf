/*
 * Abstract base with no members that only combines three interfaces: KeyboardInputViewInjector,
 * Shareable and ScopeCallback.
 */
package app.databinding;

import app.like.Shareable;
import keyboard.KeyboardInputViewInjector;
import scope.ScopeCallback;

public abstract class ListItemBase implements KeyboardInputViewInjector, Shareable, ScopeCallback {}
