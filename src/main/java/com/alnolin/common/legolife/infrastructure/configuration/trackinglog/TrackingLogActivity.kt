/*
 * Shows TrackingLogFragment inside the activity_tracking_log layout.
 */
package com.alnolin.common.legolife.infrastructure.configuration.trackinglog

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import trackinglog.TrackingLogFragment
import com.alnolin.common.legolife.R

class TrackingLogActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tracking_log)
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the one it already has, and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.trackinglog_root_layout,
                    TrackingLogFragment()
                )
                .commit()
        }
    }
}
