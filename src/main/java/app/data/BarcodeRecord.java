/*
 * Immutable barcode record that Android can pass between processes as a Parcelable. The
 * constructor stores all fifteen values as given, without checking any of them for null.
 * writeToParcel emits them as numbered fields 1 to 15 between ParcelWriter.beginObject and
 * endObject. The static CREATOR is the factory Android's Parcelable machinery looks up to rebuild
 * instances. The typed sub-records are themselves parcelables nested inside the same object.
 */
package app.data;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelableBase;
import app.writer.ParcelWriter;

public final class BarcodeRecord extends ParcelableBase
{
    /**
     * Under the Parcelable convention Android finds this field by its name, so it must stay
     * public, static and called CREATOR.
     */
    public static final Parcelable.Creator<BarcodeRecord> CREATOR;
    public final int format;
    public final String rawValue;
    public final String displayValue;
    public final byte[] rawBytes;
    public final Point[] cornerPoints;
    public final int valueType;
    public final EmailRecord email;
    public final PhoneRecord phone;
    public final SmsRecord sms;
    /**
     * The wifi slot has type TextPosition, whose own writeToParcel in this package writes text,
     * language and index, and that is what goes out as field 10.
     */
    public final TextPosition wifi;
    public final UrlRecord url;
    public final GeoRecord geo;
    public final CalendarEventRecord calendarEvent;
    public final ContactInfoRecord contactInfo;
    public final DriverLicenseRecord driverLicense;
    
    static {
        CREATOR = new BarcodeRecordCreator();
    }
    
    public BarcodeRecord(final int format, final String rawValue, final String displayValue, final byte[] rawBytes, final Point[] cornerPoints, final int valueType, final EmailRecord email, final PhoneRecord phone, final SmsRecord sms, final TextPosition wifi, final UrlRecord url, final GeoRecord geo, final CalendarEventRecord calendarEvent, final ContactInfoRecord contactInfo, final DriverLicenseRecord driverLicense) {
        this.format = format;
        this.rawValue = rawValue;
        this.displayValue = displayValue;
        this.rawBytes = rawBytes;
        this.cornerPoints = cornerPoints;
        this.valueType = valueType;
        this.email = email;
        this.phone = phone;
        this.sms = sms;
        this.wifi = wifi;
        this.url = url;
        this.geo = geo;
        this.calendarEvent = calendarEvent;
        this.contactInfo = contactInfo;
        this.driverLicense = driverLicense;
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // The value returned by beginObject must be handed to endObject after the last field.
        // Every field write belongs between the two calls.
        final int header = ParcelWriter.beginObject(parcel, 20293);
        // Ids 1 to 15 identify each value on the wire, and readers in this package pick fields by
        // matching these ids. Renumbering a field therefore breaks decoding of parcels written
        // with the old number.
        ParcelWriter.writeInt(parcel, 1, this.format);
        ParcelWriter.writeString(parcel, 2, this.rawValue);
        ParcelWriter.writeString(parcel, 3, this.displayValue);
        ParcelWriter.writeByteArray(parcel, 4, this.rawBytes);
        // n is the flags argument received by writeToParcel. It is passed on so that the corner
        // points and every nested parcelable are written with the same flags.
        ParcelWriter.writeTypedArray(parcel, 5, this.cornerPoints, n);
        ParcelWriter.writeInt(parcel, 6, this.valueType);
        ParcelWriter.writeParcelable(parcel, 7, this.email, n);
        ParcelWriter.writeParcelable(parcel, 8, this.phone, n);
        ParcelWriter.writeParcelable(parcel, 9, this.sms, n);
        ParcelWriter.writeParcelable(parcel, 10, this.wifi, n);
        ParcelWriter.writeParcelable(parcel, 11, this.url, n);
        ParcelWriter.writeParcelable(parcel, 12, this.geo, n);
        ParcelWriter.writeParcelable(parcel, 13, this.calendarEvent, n);
        ParcelWriter.writeParcelable(parcel, 14, this.contactInfo, n);
        ParcelWriter.writeParcelable(parcel, 15, this.driverLicense, n);
        ParcelWriter.endObject(parcel, header);
    }
    
}
