/*
 * Mutable barcode result passed across processes as a Parcelable. It can be built empty and filled
 * field by field, or filled in one call through the full constructor. writeToParcel emits field
 * ids 2 to 18 inside one object header, and CREATOR is the Parcelable factory Android looks up to
 * rebuild instances. This is the element type that NativeBarcodeDetectorProxy.detect reads back
 * from a reply.
 */
package app.data;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelableBase;
import app.writer.ParcelWriter;

public final class BarcodeResult extends ParcelableBase
{
    public static final Parcelable.Creator<BarcodeResult> CREATOR;
    /**
     * The fields are public and non-final, so they can be set after construction as well as
     * through the full constructor.
     */
    public int format;
    public String rawValue;
    public byte[] rawBytes;
    public String displayValue;
    public int valueType;
    public Point[] cornerPoints;
    public EmailInfo email;
    public PhoneInfo phone;
    public SmsInfo sms;
    /**
     * The wifi, url and geo slots use SizedLabel, LabelValueParcel and DoublePair. Each is a
     * separately numbered parcelable defined in this package.
     */
    public SizedLabel wifi;
    public LabelValueParcel url;
    public DoublePair geo;
    public CalendarEventInfo calendarEvent;
    public ContactInfo contactInfo;
    public DriverLicenseInfo driverLicense;
    public boolean encrypted;
    public double confidence;
    
    static {
        CREATOR = new BarcodeResultCreator();
    }
    
    /**
     * Leaves every field at its Java default: format and valueType are 0, references are null,
     * encrypted is false and confidence is 0.0.
     */
    public BarcodeResult() {
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // The ids here start at 2, unlike BarcodeRecord's 1. rawBytes goes out as id 16, after
        // driverLicense, and then come encrypted as 17 and confidence as 18.
        final int header = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeInt(parcel, 2, this.format);
        ParcelWriter.writeString(parcel, 3, this.rawValue);
        ParcelWriter.writeString(parcel, 4, this.displayValue);
        ParcelWriter.writeInt(parcel, 5, this.valueType);
        ParcelWriter.writeTypedArray(parcel, 6, this.cornerPoints, n);
        ParcelWriter.writeParcelable(parcel, 7, this.email, n);
        ParcelWriter.writeParcelable(parcel, 8, this.phone, n);
        ParcelWriter.writeParcelable(parcel, 9, this.sms, n);
        ParcelWriter.writeParcelable(parcel, 10, this.wifi, n);
        ParcelWriter.writeParcelable(parcel, 11, this.url, n);
        ParcelWriter.writeParcelable(parcel, 12, this.geo, n);
        ParcelWriter.writeParcelable(parcel, 13, this.calendarEvent, n);
        ParcelWriter.writeParcelable(parcel, 14, this.contactInfo, n);
        ParcelWriter.writeParcelable(parcel, 15, this.driverLicense, n);
        ParcelWriter.writeByteArray(parcel, 16, this.rawBytes);
        ParcelWriter.writeBoolean(parcel, 17, this.encrypted);
        ParcelWriter.writeDouble(parcel, 18, this.confidence);
        ParcelWriter.endObject(parcel, header);
    }
    
    /**
     * The parameters follow wire order (rawBytes after driverLicense), which differs from the
     * field declaration order. Several neighbouring parameters share a type, so check positions
     * when calling.
     */
    public BarcodeResult(final int format, final String rawValue, final String displayValue, final int valueType, final Point[] cornerPoints, final EmailInfo email, final PhoneInfo phone, final SmsInfo sms, final SizedLabel wifi, final LabelValueParcel url, final DoublePair geo, final CalendarEventInfo calendarEvent, final ContactInfo contactInfo, final DriverLicenseInfo driverLicense, final byte[] rawBytes, final boolean encrypted, final double confidence) {
        this.format = format;
        this.rawValue = rawValue;
        this.rawBytes = rawBytes;
        this.displayValue = displayValue;
        this.valueType = valueType;
        this.cornerPoints = cornerPoints;
        this.encrypted = encrypted;
        this.confidence = confidence;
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
}
