/*
 * One legal policy: a title, a type, a lastChanged string and its sections, filled by Gson and
 * passed around as a Parcelable. writeToParcel and the Parcel constructor must keep the same
 * order: title, type, lastChanged, then sections.
 */
package com.alnolin.sdk.parental.legal;

import android.os.Parcel;
import android.os.Parcelable;

import annotations.Exposed;
import com.google.gson.annotations.SerializedName;

public final class LegalPolicy implements Parcelable {

    // region fields
    public static final Parcelable.Creator<LegalPolicy> CREATOR = new Parcelable.Creator<LegalPolicy>() {
        @Override
        public final LegalPolicy createFromParcel(Parcel parcel) {
            return new LegalPolicy(parcel);
        }

        @Override
        public final LegalPolicy[] newArray(int size) {
            return new LegalPolicy[size];
        }
    };

    @Exposed
    @SerializedName("title")
    private String title;
    @Exposed
    @SerializedName("type")
    private String type;
    /**
     * lastChanged is kept as the raw JSON string, with no date parsing.
     */
    @Exposed
    @SerializedName("lastChanged")
    private String lastChanged;
    @Exposed
    @SerializedName("sections")
    private LegalDocumentsSection[] sections;
    // endregion

    // region constructors
    public LegalPolicy() {
    }

    // endregion

    // region Parcelable
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.title);
        parcel.writeString(this.type);
        parcel.writeString(this.lastChanged);
        // writeTypedArray writes each section through its own writeToParcel, with no class names.
        // That is why the reader must name LegalDocumentsSection.CREATOR. Flags 0 is passed here,
        // not i.
        parcel.writeTypedArray(this.sections, 0);
    }

    public LegalPolicy(Parcel parcel) {
        this.title = parcel.readString();
        this.type = parcel.readString();
        this.lastChanged = parcel.readString();
        // createTypedArray calls the CREATOR once per element and returns null for a null array.
        // The cast succeeds because the CREATOR's newArray builds a LegalDocumentsSection[].
        this.sections = (LegalDocumentsSection[]) parcel.createTypedArray(LegalDocumentsSection.CREATOR);
    }
    // endregion
}
