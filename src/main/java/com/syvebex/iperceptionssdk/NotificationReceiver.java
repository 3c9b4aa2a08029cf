/*
 * Handles a broadcast that may carry a survey project id and a link. A positive project id records
 * the current time in private preferences under a per-project key. A non-empty url is opened in a
 * viewer activity, after which the SurveyManager card view is hidden if present. The two steps run
 * independently.
 */
package com.syvebex.iperceptionssdk;

import app.syvebex.SurveyManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class NotificationReceiver extends BroadcastReceiver {

  @Override
  public final void onReceive(Context context, Intent intent) {
    // A missing extra yields 0, which skips the timestamp step below.
    int projectId = intent.getIntExtra("projectId", 0);

    if (projectId > 0) {
      DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      Date date = new Date();
      SharedPreferences appPrefs = context.getSharedPreferences("syveBex", Context.MODE_PRIVATE);
      SharedPreferences.Editor prefsEditor = appPrefs.edit();

      // For example, project id 42 writes the key syveBex_OpenSurveyDate_42, with the time
      // formatted in the device's default time zone.
      prefsEditor.putString("syveBex_OpenSurveyDate_" + projectId, dateFormat.format(new Date()));
      prefsEditor.commit();
    }

    String url = intent.getStringExtra("url");
    if (url != null && !url.isEmpty()) {
      Intent openIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
      // The activity is started from the application context rather than an activity, so a new
      // task is required.
      openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.getApplicationContext().startActivity(openIntent);
      // Hide the survey view once the link has been opened
      SurveyManager manager = SurveyManager.instance;
      if (manager != null) {
        View view = manager.cardView;
        if (view != null) {
          view.setVisibility(View.GONE);
        }
      }
    }
  }
}
