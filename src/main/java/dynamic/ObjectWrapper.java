/*
 * Declares a binder interface for the object wrapper descriptor. Its Stub's asInterface returns
 * null for a null binder, the same-process object when queryLocalInterface finds a matching one,
 * and otherwise a Proxy that talks across the binder.
 */
package dynamic;

import android.os.IBinder;
import android.os.IInterface;

import binder.RemoteObjectBase;

public interface ObjectWrapper extends IInterface {

    public abstract class Stub extends RemoteObjectBase implements ObjectWrapper {

        public Stub() {
            super("com.google.android.gms.dynamic.IObjectWrapper", 1);
        }

        public static ObjectWrapper asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (queryLocalInterface instanceof ObjectWrapper) {
                return (ObjectWrapper) queryLocalInterface;
            }
            return new Proxy(iBinder);
        }
    }
}
