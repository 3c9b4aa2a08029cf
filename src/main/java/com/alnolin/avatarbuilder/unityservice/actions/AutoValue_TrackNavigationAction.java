/*
 * Parcel format for TrackNavigationAction, whose only value is the trackState string. writeString
 * and readString carry it, including null, which Parcel encodes itself.
 */
package com.alnolin.avatarbuilder.unityservice.actions;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_TrackNavigationAction extends $AutoValue_TrackNavigationAction {
  public static final Parcelable.Creator<AutoValue_TrackNavigationAction> CREATOR
      = new Parcelable.Creator<AutoValue_TrackNavigationAction>() {
    @Override
    public AutoValue_TrackNavigationAction createFromParcel(Parcel in) {
      // Reads the single string written by writeToParcel.
      return new AutoValue_TrackNavigationAction(in.readString());
    }

    @Override
    public AutoValue_TrackNavigationAction[] newArray(int size) {
      return new AutoValue_TrackNavigationAction[size];
    }
  };

  AutoValue_TrackNavigationAction(
      String trackState) {
    super(trackState);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(trackState());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
