package app.data;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

public final class RecordCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int readHeader = parceling.ParcelReader.readHeader(parcel);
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
                        kind = parceling.ParcelReader.readIntField(parcel, readInt);
                        break;
                    case 3:
                        text = parceling.ParcelReader.readStringField(parcel, readInt);
                        break;
                    case 4:
                        detailText = parceling.ParcelReader.readStringField(parcel, readInt);
                        break;
                    case 5:
                        valueKind = parceling.ParcelReader.readIntField(parcel, readInt);
                        break;
                    case 6:
                        points = parceling.ParcelReader.readTypedArrayField(parcel, readInt, Point.CREATOR);
                        break;
                    case 7:
                        email = parceling.ParcelReader.readParcelableField(parcel, readInt, Email.CREATOR);
                        break;
                    case 8:
                        phone = parceling.ParcelReader.readParcelableField(parcel, readInt, Phone.CREATOR);
                        break;
                    case '\t':
                        sms = parceling.ParcelReader.readParcelableField(parcel, readInt, Sms.CREATOR);
                        break;
                    case '\n':
                        sizedLabel = parceling.ParcelReader.readParcelableField(parcel, readInt, SizedLabel.CREATOR);
                        break;
                    case '\u000b':
                        labelValueParcel = parceling.ParcelReader.readParcelableField(parcel, readInt, LabelValueParcel.CREATOR);
                        break;
                    case '\f':
                        geo = parceling.ParcelReader.readParcelableField(parcel, readInt, Geo.CREATOR);
                        break;
                    case '\r':
                        contactInfo = parceling.ParcelReader.readParcelableField(parcel, readInt, ContactInfo.CREATOR);
                        break;
                    case 14:
                        driverLicense = parceling.ParcelReader.readParcelableField(parcel, readInt, DriverLicense.CREATOR);
                        break;
                    case 15:
                        textRecord = parceling.ParcelReader.readParcelableField(parcel, readInt, TextRecord.CREATOR);
                        break;
                    case 16:
                        bytes = parceling.ParcelReader.readBytesField(parcel, readInt);
                        break;
                    case 17:
                        flag = parceling.ParcelReader.readBooleanField(parcel, readInt);
                        break;
                    case 18:
                        number = parceling.ParcelReader.readDoubleField(parcel, readInt);
                        break;
                    default:
                        parceling.ParcelReader.skipField(parcel, readInt);
                        break;
                }
            } else {
                parceling.ParcelReader.finishRead(parcel, readHeader);
                return new BarcodeResult(kind, text, detailText, valueKind, points, email, phone, sms, sizedLabel, labelValueParcel, geo, contactInfo, driverLicense, textRecord, bytes, flag, number);
            }
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new BarcodeResult[i];
    }
}
