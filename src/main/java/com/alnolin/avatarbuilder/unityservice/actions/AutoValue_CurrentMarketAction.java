/*
 * Parcel format for CurrentMarketAction, which has no values. writeToParcel writes nothing and
 * createFromParcel reads nothing, so the Intent carries only the class, and the receiving side
 * builds an empty action through CREATOR.
 */
package com.alnolin.avatarbuilder.unityservice.actions;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_CurrentMarketAction extends $AutoValue_CurrentMarketAction {
  public static final Parcelable.Creator<AutoValue_CurrentMarketAction> CREATOR
      = new Parcelable.Creator<AutoValue_CurrentMarketAction>() {
    @Override
    public AutoValue_CurrentMarketAction createFromParcel(Parcel in) {
      return new AutoValue_CurrentMarketAction();
    }

    @Override
    public AutoValue_CurrentMarketAction[] newArray(int size) {
      return new AutoValue_CurrentMarketAction[size];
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
