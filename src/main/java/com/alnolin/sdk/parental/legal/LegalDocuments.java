/*
 * Holds a set of legal documents: a title and LegalPolicy entries read from JSON by Gson, plus a
 * formattedText that JSON does not fill. As a Parcelable it can travel in a Bundle or Intent.
 * writeToParcel and the Parcel constructor must keep the same order: title, then text, then
 * policies.
 */
package com.alnolin.sdk.parental.legal;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;

import java.util.Arrays;

import annotations.Exposed;
import com.google.gson.annotations.SerializedName;

public final class LegalDocuments implements Parcelable {

    public static final Parcelable.Creator<LegalDocuments> CREATOR = new Parcelable.Creator<LegalDocuments>() {
        @Override
        public final LegalDocuments createFromParcel(Parcel parcel) {
            return new LegalDocuments(parcel);
        }

        @Override
        public final LegalDocuments[] newArray(int size) {
            return new LegalDocuments[size];
        }
    };

    @Exposed
    @SerializedName("title")
    private String title;
    /**
     * formattedText has no Exposed annotation, so the deserializer does not require it.
     */
    public SpannableStringBuilder formattedText;
    @Exposed
    @SerializedName("policies")
    private LegalPolicy[] policies;

    public LegalDocuments() {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.title);
        // Only the characters go into the parcel, so any spans are dropped. The reader rebuilds a
        // span-free builder.
        parcel.writeString(this.formattedText.toString());
        parcel.writeParcelableArray(this.policies, i);
    }

    public LegalDocuments(Parcel parcel) {
        this.title = parcel.readString();
        this.formattedText = new SpannableStringBuilder(parcel.readString());
        // readParcelableArray gives back a Parcelable[], which cannot be cast to LegalPolicy[], so
        // Arrays.copyOf copies it into a new LegalPolicy[]. For example, two policies become a
        // LegalPolicy[2].
        Parcelable[] parcelables = parcel.readParcelableArray(LegalPolicy[].class.getClassLoader());
        this.policies = parcelables == null ? null : Arrays.copyOf(parcelables, parcelables.length, LegalPolicy[].class);
    }
}
