/*
 * Client-side binder proxy for the object wrapper descriptor, which Stub.asInterface returns for
 * binders in another process.
 */
package dynamic;

import android.os.IBinder;

import binder.RemoteObjectProxy;

public final class Proxy extends RemoteObjectProxy implements ObjectWrapper {
    public Proxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper", 1);
    }
}
