package app.data;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

public final class RecordCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int readHeader = app.parcel.ParcelReader.validateHeader(parcel);
        int valueKind = 0;
        int kind = 0;
        boolean flag = false;
        String text = null;
        String detailText = null;
        Point[] points = null;
        Email email = null;
        Phone phone = null;
        Sms sms = null;
        SizedLabel sizedLabel = null;
        LabelValueParcel labelValueParcel = null;
        Geo geo = null;
        ContactInfo contactInfo = null;
        DriverLicense driverLicense = null;
        TextRecord textRecord = null;
        byte[] bytes = null;
        double number = 0.0d;
        while (true) {
            if (parcel.dataPosition() < readHeader) {
                int readInt = parcel.readInt();
                switch ((char) readInt) {
                    case 2:
                        kind = app.parcel.ParcelReader.readInt(parcel, readInt);
                        break;
                    case 3:
                        text = app.parcel.ParcelReader.readString(parcel, readInt);
                        break;
                    case 4:
                        detailText = app.parcel.ParcelReader.readString(parcel, readInt);
                        break;
                    case 5:
                        valueKind = app.parcel.ParcelReader.readInt(parcel, readInt);
                        break;
                    case 6:
                        points = app.parcel.ParcelReader.readTypedArray(parcel, readInt, Point.CREATOR);
                        break;
                    case 7:
                        email = app.parcel.ParcelReader.readParcelable(parcel, readInt, Email.CREATOR);
                        break;
                    case 8:
                        phone = app.parcel.ParcelReader.readParcelable(parcel, readInt, Phone.CREATOR);
                        break;
                    case '\t':
                        sms = app.parcel.ParcelReader.readParcelable(parcel, readInt, Sms.CREATOR);
                        break;
                    case '\n':
                        sizedLabel = app.parcel.ParcelReader.readParcelable(parcel, readInt, SizedLabel.CREATOR);
                        break;
                    case '\u000b':
                        labelValueParcel = app.parcel.ParcelReader.readParcelable(parcel, readInt, LabelValueParcel.CREATOR);
                        break;
                    case '\f':
                        geo = app.parcel.ParcelReader.readParcelable(parcel, readInt, Geo.CREATOR);
                        break;
                    case '\r':
                        contactInfo = app.parcel.ParcelReader.readParcelable(parcel, readInt, ContactInfo.CREATOR);
                        break;
                    case 14:
                        driverLicense = app.parcel.ParcelReader.readParcelable(parcel, readInt, DriverLicense.CREATOR);
                        break;
                    case 15:
                        textRecord = app.parcel.ParcelReader.readParcelable(parcel, readInt, TextRecord.CREATOR);
                        break;
                    case 16:
                        bytes = app.parcel.ParcelReader.createByteArray(parcel, readInt);
                        break;
                    case 17:
                        flag = app.parcel.ParcelReader.readBoolean(parcel, readInt);
                        break;
                    case 18:
                        number = app.parcel.ParcelReader.readDouble(parcel, readInt);
                        break;
                    default:
                        app.parcel.ParcelReader.skipField(parcel, readInt);
                        break;
                }
            } else {
                app.parcel.ParcelReader.ensureAtEnd(parcel, readHeader);
                return new BarcodeResult(kind, text, detailText, valueKind, points, email, phone, sms, sizedLabel, labelValueParcel, geo, contactInfo, driverLicense, textRecord, bytes, flag, number);
            }
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new BarcodeResult[i];
    }
}
