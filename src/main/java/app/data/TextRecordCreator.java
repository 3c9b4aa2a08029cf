package app.data;

import android.os.Parcel;
import android.os.Parcelable;

public final class TextRecordCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int readHeader = app.parcel.ParcelReader.validateHeader(parcel);
        String text1 = null;
        String text2 = null;
        String text3 = null;
        String text4 = null;
        String text5 = null;
        String text6 = null;
        String text7 = null;
        String text8 = null;
        String text9 = null;
        String text10 = null;
        String text11 = null;
        String text12 = null;
        String text13 = null;
        String text14 = null;
        while (parcel.dataPosition() < readHeader) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 2:
                    text1 = app.parcel.ParcelReader.readString(parcel, readInt);
                    break;
                case 3:
                    text2 = app.parcel.ParcelReader.readString(parcel, readInt);
                    break;
                case 4:
                    text3 = app.parcel.ParcelReader.readString(parcel, readInt);
                    break;
                case 5:
                    text4 = app.parcel.ParcelReader.readString(parcel, readInt);
                    break;
                case 6:
                    text5 = app.parcel.ParcelReader.readString(parcel, readInt);
                    break;
                case 7:
                    text6 = app.parcel.ParcelReader.readString(parcel, readInt);
                    break;
                case 8:
                    text7 = app.parcel.ParcelReader.readString(parcel, readInt);
                    break;
                case '\t':
                    text8 = app.parcel.ParcelReader.readString(parcel, readInt);
                    break;
                case '\n':
                    text9 = app.parcel.ParcelReader.readString(parcel, readInt);
                    break;
                case '\u000b':
                    text10 = app.parcel.ParcelReader.readString(parcel, readInt);
                    break;
                case '\f':
                    text11 = app.parcel.ParcelReader.readString(parcel, readInt);
                    break;
                case '\r':
                    text12 = app.parcel.ParcelReader.readString(parcel, readInt);
                    break;
                case 14:
                    text13 = app.parcel.ParcelReader.readString(parcel, readInt);
                    break;
                case 15:
                    text14 = app.parcel.ParcelReader.readString(parcel, readInt);
                    break;
                default:
                    app.parcel.ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        app.parcel.ParcelReader.ensureAtEnd(parcel, readHeader);
        return new TextRecord(text1, text2, text3, text4, text5, text6, text7, text8, text9, text10, text11, text12, text13, text14);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new TextRecord[i];
    }
}
