/*
 * Client-side Binder proxy for a remote barcode detector. detect sends a binder handle and a
 * DetectionInput as transaction 1 and decodes the reply into an array of BarcodeResult objects.
 */
package app.data;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import app.binder.RemoteProxy;
import app.remote.ObjectHandle;

public final class NativeBarcodeDetectorProxy extends RemoteProxy
{
    public NativeBarcodeDetectorProxy(final IBinder binder) {
        super(binder, "com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetector", 2);
    }
    
    public final BarcodeResult[] detect(final ObjectHandle wrappedObject, final DetectionInput input) throws RemoteException {
        final Parcel data = this.obtainData();
        // reading the field makes sure ParcelHelper is initialized
        final int marker = ParcelHelper.marker;
        // The request carries the handle first and the input second, in the order the remote
        // method reads them.
        data.writeStrongBinder(wrappedObject);
        // non-null flag for the parcelable that follows
        data.writeInt(1);
        input.writeToParcel(data, 0);
        final Parcel reply = this.call(data, 1);
        // createTypedArray rebuilds each element through BarcodeResult.CREATOR. Android's Parcel
        // returns null when the reply encodes a null array.
        final BarcodeResult[] array = reply.createTypedArray(BarcodeResult.CREATOR);
        // The array is fully decoded before the reply parcel is recycled.
        reply.recycle();
        return array;
    }
}
