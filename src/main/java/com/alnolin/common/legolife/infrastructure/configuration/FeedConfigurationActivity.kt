/*
 * Shows one switch per feed type and stores each switch's state as a boolean under the key
 * "feed_config_" plus the type name in the shared preferences held by feedConfigPreferenceManager.
 * Every change, whether from a single switch or from the left icon, first writes to preferences.
 * It then rebuilds the whole list from preferences with loadFeedConfigs and submits it to
 * FeedConfigAdapter. The adapter's diff callback rebinds only the rows whose state changed.
 * feedConfigPreferenceManager has to be assigned before onCreate reaches its first loadFeedConfigs
 * call.
 */
package com.alnolin.common.legolife.infrastructure.configuration

import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecyclerBinding2
import app.databinding.SwitchBinding
import app.dialog.ClickDispatcher
import app.feed.BaseInjectedActivity
import app.feed.FeedConfigPreferences
import app.feed.FeedConfigurationModel
import app.feed.FeedToggleListener
import app.feed.FeedTypes
import app.extensions.layoutInflater
import com.alnolin.common.legolife.R
import ui.decor.GridTopSpacingDecoration

class FeedConfigurationActivity : BaseInjectedActivity() {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var feedConfigPreferenceManager: FeedConfigPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = RecyclerBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        val adapter = FeedConfigAdapter(object : FeedConfigListener {
            override fun onConfigChanged(name: String, isChecked: Boolean) {
                // apply writes to disk later but updates the in-memory values at once, so the
                // loadFeedConfigs call just below already sees the new value.
                val editor = feedConfigPreferenceManager.sharedPreferences.edit()
                editor.putBoolean("feed_config_$name", isChecked)
                editor.apply()
                (binding.recyclerView.adapter as FeedConfigAdapter).submitList(loadFeedConfigs())
            }
        })
        // Initial contents: one row per feed type, with the stored state or true by default.
        adapter.submitList(loadFeedConfigs())

        // Switches every feed type together to the opposite of the first entry's state.
        val backButtonContext = android.view.View.OnClickListener {
            // first() throws NoSuchElementException if the list is empty. Example: if the first
            // row is on, enabled becomes false and every type is switched off.
            val enabled = !adapter.currentList.first().isEnabled
            val editor = feedConfigPreferenceManager.sharedPreferences.edit()
            // One editor and one apply write all keys together, so the reload below sees every new
            // value.
            FeedTypes.feedTypes.forEach { editor.putBoolean("feed_config_$it", enabled) }
            editor.apply()
            adapter.submitList(loadFeedConfigs())
        }
        binding.leftIcon.setOnClickListener(backButtonContext)

        binding.recyclerView.adapter = adapter
        val padding = binding.recyclerView.resources.getDimensionPixelSize(R.dimen.activity_vertical_margin)
        binding.recyclerView.addItemDecoration(GridTopSpacingDecoration(padding))

        val editButtonContext = ClickDispatcher(4, this)
        binding.rightIcon.setOnClickListener(editButtonContext)
    }

    /**
     * Builds one model per entry of FeedTypes.feedTypes, in that order. Each entry reads its key
     * and falls back to true when it is missing.
     */
    fun loadFeedConfigs(): ArrayList<FeedConfigurationModel> {
        val preferences = feedConfigPreferenceManager
        // A feed type counts as enabled until it has been switched off
        return FeedTypes.feedTypes.map { feedType ->
            val isEnabled = preferences.sharedPreferences.getBoolean("feed_config_$feedType", true)
            FeedConfigurationModel(feedType, isEnabled)
        } as ArrayList<FeedConfigurationModel>
    }

    class FeedConfigAdapter(private val listener: FeedConfigListener)
        : ListAdapter<FeedConfigurationModel, FeedConfigViewHolder>(DIFF_CALLBACK) {

        companion object {
            /**
             * Rows are matched by name, and a matched row is rebound only when equals reports a
             * change, so a toggle redraws just that row.
             */
            val DIFF_CALLBACK = object :
                DiffUtil.ItemCallback<FeedConfigurationModel>() {
                override fun areItemsTheSame(oldItem: FeedConfigurationModel, newItem: FeedConfigurationModel): Boolean {
                    return oldItem.name == newItem.name
                }

                override fun areContentsTheSame(oldItem: FeedConfigurationModel, newItem: FeedConfigurationModel): Boolean {
                    return oldItem == newItem
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedConfigViewHolder {
            val binding = DataBindingUtil.inflate<SwitchBinding>(parent.layoutInflater, R.layout.item_feed_config, parent, false)
            return FeedConfigViewHolder(binding, listener)
        }

        override fun onBindViewHolder(holder: FeedConfigViewHolder, position: Int) {
            val item = getItem(position)
            val binding = holder.binding
            binding.viewModel = item
            // The listener is removed before the pending binding sets the switch's checked state.
            // Otherwise that programmatic change would fire the previously attached listener and
            // write a preference for the wrong item.
            binding.switchView.setOnCheckedChangeListener(null)
            binding.executePendingBindings()
            binding.switchView.setOnCheckedChangeListener(FeedToggleListener(holder, item))
        }
    }

    /**
     * Keeps the generated binding and the activity's callback so each row can report toggles.
     */
    class FeedConfigViewHolder(val binding: SwitchBinding, val listener: FeedConfigListener) : RecyclerView.ViewHolder(binding.root)

    /**
     * Callback the adapter hands to every holder, receiving the feed type name and its new state.
     */
    interface FeedConfigListener {
        fun onConfigChanged(name: String, isEnabled: Boolean)
    }

}
