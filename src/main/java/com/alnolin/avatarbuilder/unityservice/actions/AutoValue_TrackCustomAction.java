/*
 * Parcel format for TrackCustomAction. The tracking map is its only value; it is written with
 * writeMap and read back with readHashMap, so the receiver gets a new map with the same entries,
 * not the sender's instance.
 */
package com.alnolin.avatarbuilder.unityservice.actions;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

final class AutoValue_TrackCustomAction extends $AutoValue_TrackCustomAction {
  public static final Parcelable.Creator<AutoValue_TrackCustomAction> CREATOR
      = new Parcelable.Creator<AutoValue_TrackCustomAction>() {
    @Override
    public AutoValue_TrackCustomAction createFromParcel(Parcel in) {
      // String's class loader is enough because keys and values are Strings, a type Parcel handles
      // directly. readHashMap returns a raw map that is not checked against the declared String
      // types.
      return new AutoValue_TrackCustomAction(in.readHashMap(String.class.getClassLoader()));
    }

    @Override
    public AutoValue_TrackCustomAction[] newArray(int size) {
      return new AutoValue_TrackCustomAction[size];
    }
  };

  AutoValue_TrackCustomAction(
      HashMap<String, String> trackStateMap) {
    super(trackStateMap);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeMap(trackStateMap());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
