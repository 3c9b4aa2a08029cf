/*
 * Routes an incoming upload request once legoIdPresenterData emits. If the presenter is non-null
 * and the session is authorized, the upload flow continues. Every other case restarts the app at
 * the start screen in a new task.
 */
package com.alnolin.common.legolife.feature.upload

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.alnolin.common.legolife.ui.interfaces.startscreen.StartScreenActivity
import app.databinding.ConstraintBindingBase as ActivityUploadIntentProxyBinding
import app.permission.PermissionManager
import javax.inject.Inject
import app.auth.AuthStateHolder
import app.ui.startActivityThrottled

/**
 * Continues in [UploadPermissionCoroutine] when the user is authorized and otherwise opens
 * the start screen.
 */
internal class UploadIntentProxyActivity : UploadIntentProxyActivityBase() {
    @Inject
    lateinit var permissionManager: PermissionManager

    public companion object {
        public const val DEFAULT_REQUEST_CODE: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(ActivityUploadIntentProxyBinding.inflate(layoutInflater).root)

        super.onCreate(savedInstanceState)
        // A null presenter and an unauthorized state both fall through to the start-screen
        // redirect below.
        legoIdPresenterData.observe(this) { legoIdPresenter ->
            if (legoIdPresenter != null) {
                val authState = AuthStateHolder.Factory.getInstance(this).current
                if (authState.isAuthorized) {
                    // lifecycleScope cancels the coroutine when the activity is destroyed. The
                    // early return skips finish(), so the activity stays open for the upload flow.
                    lifecycleScope.launch { UploadPermissionCoroutine(this@UploadIntentProxyActivity)() }
                    return@observe
                }
            }
            val nextIntent = Intent(this, StartScreenActivity::class.java).also {
                // CLEAR_TASK combined with NEW_TASK removes the existing task's activities, so
                // pressing back cannot return to this proxy.
                it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            startActivityThrottled(nextIntent)
            overridePendingTransition(0, 0)
            finish()
        }
    }
}
