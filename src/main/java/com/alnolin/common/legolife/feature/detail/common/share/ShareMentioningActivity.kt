/*
 * Hosts a ShareFragment and closes or shows dialogs in response to share events from its view
 * model. The intent's content id, type and title are copied into the fragment's arguments under
 * their own keys; a missing id aborts with MissingExtraArgumentException, and a missing type or
 * title becomes an empty string. The view model is bound into the layout, and a tracking event is
 * sent on each onCreate.
 */
package com.alnolin.common.legolife.feature.detail.common.share

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.auth2.BaseAuthActivity
import app.databinding.ActivityInjectors
import com.alnolin.common.legolife.R
import util.AppUtils.Companion.ensureFragmentAdded
import app.databinding.BrickLoadingBinding as ActivityShareMentionBinding
import app.dialog.DialogFactory
import feed.ui.MissingExtraArgumentException
import java.util.UUID

class ShareMentioningActivity : BaseAuthActivity() {

    private val viewModel by viewModels<ShareMentioningViewModel>()

    /**
     * Injection goes through the generated component cast to ActivityInjectors.
     */
    override fun inject() {
        (generatedComponent() as ActivityInjectors).injectLegoTrackedActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.inflate<ActivityShareMentionBinding>(layoutInflater, R.layout.activity_share_mention, null, false).apply {
            lifecycleOwner = this@ShareMentioningActivity

            setShareModel(viewModel)
        }

        setContentView(binding.root)

        // The fragment is added only on first creation; after recreation the fragment manager
        // restores it, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                val sharedId: UUID = intent.getSerializableExtra(CONTENT_ID) as? UUID
                    ?: throw MissingExtraArgumentException(CONTENT_ID)
                val type: String = intent.getStringExtra(CONTENT_TYPE) ?: ""
                val title: String = intent.getStringExtra(CONTENT_TITLE) ?: ""

                val fragment = ShareFragment().apply {
                    arguments = Bundle().apply {
                        // The fragment reads arguments under the SHARE_ keys, not the intent keys.
                        putSerializable(SHARE_CONTENT_ID, sharedId)
                        putString(SHARE_CONTENT_TYPE, type)
                        putString(SHARE_CONTENT_ITEM_TITLE, title)
                    }
                }

                replace(R.id.content, fragment, ShareFragment::class.java.simpleName)
                commit()
            }
        }

        // Connection problems show a no-connection dialog, other failures show an error dialog,
        // CloseEvent finishes the activity and NoOpEvent is ignored.
        viewModel.events.consume(this) { event ->
            when (event) {
                ShareEvent.ShowPrimaryDialogEvent -> {
                    val noConnectionDialog = DialogFactory.createNoConnectionDialog(resources)
                    // ensureFragmentAdded is used instead of a direct add, for both dialogs.
                    ensureFragmentAdded(noConnectionDialog, supportFragmentManager)
                }

                ShareEvent.ShowSecondaryDialogEvent -> {
                    val errorDialog = DialogFactory.createErrorDialog(resources)
                    ensureFragmentAdded(errorDialog, supportFragmentManager)
                }

                ShareEvent.CloseEvent -> finish()

                ShareEvent.NoOpEvent -> {
                }
            }
        }

        // This image view closes the screen without sharing.
        binding.imageView.setOnClickListener {
            finish()
        }

        // Runs on every onCreate, including recreation after a configuration change.
        legoTracking.messageHandler.track(ACTION_EDITORIAL_SHARE)
    }

    companion object IntentFactory {
        private const val CONTENT_ID = "content_id"
        private const val CONTENT_TYPE = "content_type"
        private const val CONTENT_TITLE = "content_title"
        private const val SHARE_CONTENT_ID = "share_content_id"
        private const val SHARE_CONTENT_TYPE = "share_content_type"
        private const val SHARE_CONTENT_ITEM_TITLE = "share_content_item_title"
        private const val ACTION_EDITORIAL_SHARE = "editorial_share"

        /**
         * contentId is nullable here, but onCreate throws if the id is absent, so callers must
         * pass one.
         */
        fun createIntent(
            context: Context?,
            contentId: UUID?,
            contentType: String?,
            contentTitle: String?
        ): Intent {
            return Intent(context, ShareMentioningActivity::class.java).apply {
                putExtra(CONTENT_ID, contentId)
                putExtra(CONTENT_TYPE, contentType)
                putExtra(CONTENT_TITLE, contentTitle)
            }
        }
    }
}
