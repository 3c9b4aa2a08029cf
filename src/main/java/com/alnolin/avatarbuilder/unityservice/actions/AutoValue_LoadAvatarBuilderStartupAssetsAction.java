/*
 * Parcel format for LoadAvatarBuilderStartupAssetsAction, which parcels nothing. Its injected
 * fields are left out, so the copy rebuilt by createFromParcel has them null until execute injects
 * them. Writing and reading must stay matched if values are added.
 */
package com.alnolin.avatarbuilder.unityservice.actions;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_LoadAvatarBuilderStartupAssetsAction extends $AutoValue_LoadAvatarBuilderStartupAssetsAction {
  public static final Parcelable.Creator<AutoValue_LoadAvatarBuilderStartupAssetsAction> CREATOR
      = new Parcelable.Creator<AutoValue_LoadAvatarBuilderStartupAssetsAction>() {
    @Override
    public AutoValue_LoadAvatarBuilderStartupAssetsAction createFromParcel(Parcel in) {
      // A new instance per parcel, so no state survives the trip.
      return new AutoValue_LoadAvatarBuilderStartupAssetsAction();
    }

    @Override
    public AutoValue_LoadAvatarBuilderStartupAssetsAction[] newArray(int size) {
      return new AutoValue_LoadAvatarBuilderStartupAssetsAction[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
  }
}
