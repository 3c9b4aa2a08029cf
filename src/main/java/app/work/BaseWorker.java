/*
 * Declares an empty abstract base class and suppresses one lint warning on it.
 */
package app.work;

import android.annotation.SuppressLint;

@SuppressLint("AddedAbstractMethod")
public abstract class BaseWorker {
}
