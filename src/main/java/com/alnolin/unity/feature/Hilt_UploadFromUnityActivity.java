/*
 * Base activity that injects its dependencies once the activity's context becomes available. The
 * constructor registers a context listener, and that listener calls inject(). inject() casts the
 * component to the activity's injector interface and fills the UploadFromUnityActivity fields.
 */
package com.alnolin.unity.feature;

import android.content.Context;

import app.auth2.BaseAuthActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_UploadFromUnityActivity extends BaseAuthActivity {
  private boolean injected = false;

  public Hilt_UploadFromUnityActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public void inject() {
    // The flag keeps fields from being set more than once per instance, however many times
    // inject() runs.
    if (!injected) {
      injected = true;
      UploadFromUnityActivity_GeneratedInjector injector = ((UploadFromUnityActivity_GeneratedInjector) generatedComponent());
      // The cast requires the concrete subclass to be UploadFromUnityActivity; any other subclass
      // would throw ClassCastException here.
      injector.injectUploadFromUnityActivity((UploadFromUnityActivity) this);
    }
  }
}
