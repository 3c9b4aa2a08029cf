/*
 * Routes a click to one of two static handlers on UploadFromUnityActivity, chosen by the action
 * code fixed at construction.
 */
package com.alnolin.unity.feature;

import android.view.View;

public final class UploadFromUnityClickListener implements View.OnClickListener {
  public final int action;

  public final UploadFromUnityActivity activity;

  public UploadFromUnityClickListener(UploadFromUnityActivity _activity, int _action) {
    this.action = _action;
    this.activity = _activity;
  }

  @Override
  public final void onClick(View view) {
    switch (action) {
      // Only action 0 cancels. Every other value, not just 1, goes to the share-permission
      // handler.
      case 0:  {
        UploadFromUnityActivity.onCancelClick(activity, view);
        break;
      }
      default:  {
        UploadFromUnityActivity.onSharePermissionClick(activity, view);
        break;
      }
    }
  }
}
