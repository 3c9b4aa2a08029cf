/*
 * Checks each newly created activity. While the force-update flag is set, any activity other than
 * the force-update screen is finished and replaced by that screen in a fresh task. It also clears
 * the achievement flag when an achievement screen is destroyed.
 */
package com.alnolin.common.legolife

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.listeners2.ActivityLifecycleAdapter
import com.alnolin.common.legolife.ui.interfaces.achievements.AchievementActivity
import com.alnolin.common.legolife.ui.interfaces.forceupdate.ForceUpdateActivity

class ForceUpdateLifecycleCallbacks(private val application: LEGOLifeApplication) :
    ActivityLifecycleAdapter() {
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        if (LEGOLifeApplication.forceUpdateRequired && activity !is ForceUpdateActivity) {
            activity.finish()
            // FLAG_ACTIVITY_NEW_TASK is needed to start from the application context, and
            // FLAG_ACTIVITY_CLEAR_TASK empties the existing task first.
            application.startActivity(
                Intent(
                    application.applicationContext,
                    ForceUpdateActivity::class.java
                )
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity is AchievementActivity) {
            LEGOLifeApplication.achievementActive = false
        }
    }
}
