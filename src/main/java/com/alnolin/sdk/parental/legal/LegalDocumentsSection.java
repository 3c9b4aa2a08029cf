/*
 * A policy section with a title and a text, filled by Gson from JSON and flattened into a Parcel
 * as a two-element string array. The static setters let the CREATOR fill the private fields. The
 * reader and writer must agree that index 0 is the title and index 1 is the text.
 */
package com.alnolin.sdk.parental.legal;

import android.os.Parcel;
import android.os.Parcelable;

import annotations.Exposed;
import com.google.gson.annotations.SerializedName;

public final class LegalDocumentsSection implements Parcelable {

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // readStringArray fills an array that already exists, so its length must be 2,
            // matching the array that writeToParcel writes.
            final String[] strings = new String[2];
            parcel.readStringArray(strings);
            LegalDocumentsSection legalDocumentsSection = new LegalDocumentsSection();
            LegalDocumentsSection.setTitle(legalDocumentsSection, strings[0]);
            LegalDocumentsSection.setText(legalDocumentsSection, strings[1]);
            return legalDocumentsSection;
        }

        @Override
        public final Object[] newArray(int size) {
            return new LegalDocumentsSection[size];
        }
    };

    @Exposed
    @SerializedName("title")
    private String title;

    @Exposed
    @SerializedName("text")
    private String text;

    public LegalDocumentsSection() {
    }

    /**
     * A static setter that takes the target as an argument, so the CREATOR can set the private
     * field.
     */
    public static void setTitle(LegalDocumentsSection legalDocumentsSection, String title) {
        legalDocumentsSection.title = title;
    }

    public static void setText(LegalDocumentsSection legalDocumentsSection, String text) {
        legalDocumentsSection.text = text;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // A null title or text stays a null entry, and createFromParcel reads it back as null.
        String[] strArray = new String[2];
        strArray[0] = title;
        strArray[1] = text;
        parcel.writeStringArray(strArray);
    }
}
