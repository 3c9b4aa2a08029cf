/*
 * Injection contract that the activity's component is cast to, so it can fill an
 * UploadFromUnityActivity's fields.
 */
package com.alnolin.unity.feature;

public interface UploadFromUnityActivity_GeneratedInjector {
  void injectUploadFromUnityActivity(UploadFromUnityActivity uploadFromUnityActivity);
}
