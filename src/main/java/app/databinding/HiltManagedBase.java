/*
 * Declares an abstract base that joins four callback interfaces and adds no members of its own.
 */
package app.databinding;

import components.ActivityComponentCallback;
import scopes.ScopeCallback;

public abstract class HiltManagedBase implements ActivityComponentCallback, dagger.hilt.android.internal.managers.a_2.a_3, dagger.hilt.android.internal.managers.c_2.c_3, ScopeCallback {

}
