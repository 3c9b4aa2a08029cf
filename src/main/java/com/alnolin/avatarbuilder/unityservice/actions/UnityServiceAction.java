/*
 * Parcelable unit of work that runs when given an Android Context.
 */
package com.alnolin.avatarbuilder.unityservice.actions;

import android.content.Context;
import android.os.Parcelable;

public interface UnityServiceAction extends Parcelable {
    void execute(Context context);
}
