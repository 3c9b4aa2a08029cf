/*
 * Binder IInterface whose one call sends a WrappedObject with RequestOptions, returning a
 * RequestHandle.
 */
package app.data;

import android.os.IInterface;
import android.os.RemoteException;
import wrappers.WrappedObject;

public interface IRequestService extends IInterface {
    RequestHandle sendRequest(WrappedObject wrapped, RequestOptions options) throws RemoteException;
}
