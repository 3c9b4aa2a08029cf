/*
 * Client-side Binder proxy for the remote detector-creator interface. createDetector writes a
 * binder handle and a ParcelFlags object into a request parcel, sends it as transaction 1 and
 * reads one binder from the reply. It returns that binder as a NativeBarcodeDetectorProxy, reusing
 * a matching local object when the binder lives in this process, or null if the reply binder is
 * null.
 */
package app.data;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import app.binder.RemoteProxy;
import app.remote.ObjectHandle;

public final class NativeBarcodeDetectorCreatorProxy extends RemoteProxy implements DetectorCreator
{
    public NativeBarcodeDetectorCreatorProxy(final IBinder binder) {
        // The string is the Binder interface descriptor for the remote creator and must match the
        // service's interface name exactly.
        super(binder, "com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetectorCreator", 2);
    }
    
    @Override
    public final NativeBarcodeDetectorProxy createDetector(final ObjectHandle wrappedObject, final ParcelFlags parcelFlags) throws RemoteException {
        final Parcel data = this.obtainData();
        // reading the field makes sure ParcelHelper is initialized
        final int marker = ParcelHelper.marker;
        // A binder handle is written first and the flags object second. The remote side reads them
        // in this same order.
        data.writeStrongBinder(wrappedObject);
        // non-null flag for the parcelable that follows
        data.writeInt(1);
        parcelFlags.writeToParcel(data, 0);
        // Transaction code 1 selects the remote method. The reply parcel carries the new
        // detector's binder.
        final Parcel reply = this.call(data, 1);
        final IBinder strongBinder = reply.readStrongBinder();
        NativeBarcodeDetectorProxy nativeBarcodeDetectorProxy;
        // A null binder in the reply gives a null result rather than a proxy.
        if (strongBinder == null) {
            nativeBarcodeDetectorProxy = null;
        }
        else {
            // queryLocalInterface returns a local object when the binder belongs to this process.
            // It is reused if it is already a NativeBarcodeDetectorProxy; otherwise a new proxy
            // wraps the binder.
            final IInterface queryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetector");
            if (queryLocalInterface instanceof NativeBarcodeDetectorProxy) {
                nativeBarcodeDetectorProxy = (NativeBarcodeDetectorProxy)queryLocalInterface;
            }
            else {
                nativeBarcodeDetectorProxy = new NativeBarcodeDetectorProxy(strongBinder);
            }
        }
        // The reply is recycled only after the binder has been read. The returned proxy holds the
        // IBinder, not the parcel.
        reply.recycle();
        return nativeBarcodeDetectorProxy;
    }
}
