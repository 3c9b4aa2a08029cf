/*
 * Parcel format for TrackCustomWithNameAction. The name string is written first and the tracking
 * map second, and createFromParcel reads them in that order. Changing the order on one side only
 * would make readString consume map data.
 */
package com.alnolin.avatarbuilder.unityservice.actions;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

final class AutoValue_TrackCustomWithNameAction extends $AutoValue_TrackCustomWithNameAction {
  public static final Parcelable.Creator<AutoValue_TrackCustomWithNameAction> CREATOR
      = new Parcelable.Creator<AutoValue_TrackCustomWithNameAction>() {
    @Override
    public AutoValue_TrackCustomWithNameAction createFromParcel(Parcel in) {
      return new AutoValue_TrackCustomWithNameAction(
          in.readString(),
          in.readHashMap(String.class.getClassLoader()));
    }

    @Override
    public AutoValue_TrackCustomWithNameAction[] newArray(int size) {
      return new AutoValue_TrackCustomWithNameAction[size];
    }
  };

  AutoValue_TrackCustomWithNameAction(
      String trackName,
      HashMap<String, String> trackStateMap) {
    super(trackName, trackStateMap);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Order here must mirror createFromParcel: name, then map.
    dest.writeString(trackName());
    dest.writeMap(trackStateMap());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
