/*
 * Handles the accept button of the survey invitation dialog. It first posts a single notification
 * whose broadcast intent carries the project id and the survey URL. It then either opens the
 * survey at once or adds a floating survey icon, depending on the display options. Finally it
 * reports a hit and closes the dialog.
 */
package app.syvebex;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.alnolin.common.legolife.R;

import java.util.EnumSet;
import java.util.Random;

public final class AcceptInviteClickListener implements DialogInterface.OnClickListener {

    public final SurveyManager manager;
    public final int projectId;
    public final int templateId;
    public final EnumSet displayOptions;
    /**
     * The only constructor sets this to false, so a survey opened from here is always the full
     * survey and never a comment-only one.
     */
    public final boolean commentOnly;

    public AcceptInviteClickListener(SurveyManager manager, int projectId, int templateId, EnumSet displayOptions) {
        this.manager = manager;
        this.projectId = projectId;
        this.templateId = templateId;
        this.displayOptions = displayOptions;
        this.commentOnly = false;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Built with window-opener mode on, unlike the URL showSurvey loads; it goes into the
        // notification's broadcast intent below.
        String url = manager.buildSurveyUrl(projectId, templateId, true);

        try {
            String app;
            try {
                // If the application label resource cannot be read, the fallback name "App"
                // becomes the title prefix instead.
                int stringId = manager.activity.getApplicationInfo().labelRes;
                app = manager.activity.getString(stringId);
            } catch (Exception ex) {
                app = "App";
            }

            NotificationCompat.Builder nBuilder = new NotificationCompat.Builder(manager.activity, null);

            nBuilder.setSmallIcon(R.drawable.syvebex_logo);
            nBuilder.setContentText(manager.activity.getText(R.string.syvebex_notification_text));
            nBuilder.setAutoCancel(true);
            nBuilder.setPriority(NotificationCompat.PRIORITY_LOW);
            nBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
            nBuilder.setNumber(1);
            if (!app.isEmpty()) {
                nBuilder.setContentTitle(app + " " + manager.activity.getText(R.string.syvebex_notification_title));
            } else {
                nBuilder.setContentTitle(manager.activity.getText(R.string.syvebex_notification_title));
            }

            Intent intent = new Intent("com.syvebex.iperceptionssdk.notificationbroadcast");
            intent.putExtra("projectId", projectId);
            intent.putExtra("url", url);

            // A stored id of 0 means no notification has been posted for this project yet. Once
            // one is posted, its random id is saved under the same key, so later acceptances post
            // nothing and showSurvey can cancel it by project.
            int notificationId = manager.activity.getSharedPreferences("syveBex", Context.MODE_PRIVATE).getInt("syveBex_NotificationId_" + projectId, 0);
            if (notificationId == 0) {
                PendingIntent pendingIntent = PendingIntent.getBroadcast(manager.activity, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                nBuilder.setContentIntent(pendingIntent);

                NotificationManager notificationManager = (NotificationManager) manager.activity.getSystemService(Context.NOTIFICATION_SERVICE);
                Random rand = new Random();
                // Gives an id in 0..999998, used both to post the notification and as the stored
                // value that showSurvey later cancels.
                int temp = rand.nextInt(999999);

                // commit writes synchronously, so the id is saved before the notification that
                // uses it is posted.
                SharedPreferences.Editor editor = manager.store.context.getSharedPreferences("syveBex", Context.MODE_PRIVATE).edit();
                editor.putInt("syveBex_NotificationId_" + projectId, temp);
                editor.commit();

                notificationManager.notify(temp, nBuilder.build());
            }
        } catch (Exception ex) {
            // Any failure while building or posting the notification lands here, and the survey
            // flow below still runs.
            String error = ex.getMessage();
        }

        boolean handled = false;

        // With SKIP_SURVEY_ICON_DISPLAY the survey opens immediately. Otherwise a clickable icon
        // card is added, a toast is shown and the store's local flag is set; showSurvey clears
        // that flag when the card is clicked.
        if (displayOptions.contains(SurveyManager.DisplayOption.SKIP_SURVEY_ICON_DISPLAY)) {
            // deploy survey
            SurveyManager.showSurvey(manager, projectId, templateId, commentOnly);
            handled = true;
        }

        if (!handled) {
            // show survey icon
            manager.showCommentCard(R.layout.syvebex_layout_survey, projectId, templateId, false);
            Toast.makeText(manager.activity, R.string.syvebex_accept_invitation_toast_message, Toast.LENGTH_LONG).show();
            manager.store.setLocalFlag(projectId, templateId, true);
        }

        // hit counter
        manager.sendHitCounter(projectId, templateId, 3);
        // Hit option 3 has just been reported for this acceptance; closing the invitation dialog
        // comes last.
        dialog.dismiss();
    }
}
