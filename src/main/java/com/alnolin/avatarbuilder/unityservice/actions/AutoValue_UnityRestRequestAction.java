/*
 * Parcel format for UnityRestRequestAction. requestId, requestUri and httpMethod are written as
 * plain strings in that order, then postData follows behind an int presence flag. Reader and
 * writer must agree on both the order and what the flag means.
 */
package com.alnolin.avatarbuilder.unityservice.actions;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_UnityRestRequestAction extends $AutoValue_UnityRestRequestAction {
  public static final Parcelable.Creator<AutoValue_UnityRestRequestAction> CREATOR
      = new Parcelable.Creator<AutoValue_UnityRestRequestAction>() {
    @Override
    public AutoValue_UnityRestRequestAction createFromParcel(Parcel in) {
      // Flag 0 means a string follows; any other value means postData is null and nothing more is
      // read. Example: a GET with null postData writes 1, so the reader sees 1, returns null and
      // reads no string.
      return new AutoValue_UnityRestRequestAction(
          in.readString(),
          in.readString(),
          in.readString(),
          (in.readInt() == 0 ? in.readString() : null));
    }

    @Override
    public AutoValue_UnityRestRequestAction[] newArray(int size) {
      return new AutoValue_UnityRestRequestAction[size];
    }
  };

  AutoValue_UnityRestRequestAction(
      String requestId,
      String requestUri,
      String httpMethod,
      String postData) {
    super(requestId, requestUri, httpMethod, postData);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(requestId());
    dest.writeString(requestUri());
    dest.writeString(httpMethod());
    // Mirrors the reader: 1 alone for null, or 0 followed by the string.
    if (postData() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(postData());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
