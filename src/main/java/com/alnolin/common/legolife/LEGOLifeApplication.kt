/*
 * Sets up the application. In the main process only, it loads the bundled feature flags, gives
 * each experiment a persistent random threshold, applies locally stored overrides and publishes
 * the sorted list to FeatureFlagsManager. It then wires the broadcast receivers, state
 * synchronisation, referrer processing, the SyveBexManager key, session restarts when the app
 * comes to the foreground, and the force-update activity callbacks. Every process turns logging
 * off, initialises the debug menu and starts Singular. Shared state lives in the companion object,
 * whose flags the activity callbacks read and write.
 */
package com.alnolin.common.legolife

import android.app.ActivityManager
import android.content.Context
import android.content.IntentFilter
import androidx.hilt.work.HiltWorkerFactory
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.Configuration
import app.assets.FeatureFlagsConfigLoader
import app.auth.LegoIdManager
import app.config2.LegoConfigManager
import app.databinding.HiltApplicationBase
import app.debugmenu.DebugMenu
import dagger.hilt.EntryPoints
import app.entrypoint.AppEntryPoint
import app.featureflags.FeatureFlagComparator
import app.featureflags.FeatureFlagStore
import app.flags.FeatureFlagsManager
import app.forceupdate.ForceUpdateReceiver
import installstate.ListenerReceiver
import app.syvebex.SyveBexManager
import app.startup.ApplicationTracker
import com.alnolin.sdk.core.logging.LEGOLog
import com.alnolin.sdk.core.logging.LogLevel
import com.singular.sdk.Singular
import com.singular.sdk.SingularConfig
import java.util.Hashtable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class LEGOLifeApplication : HiltApplicationBase(), Configuration.Provider {

    lateinit var workerFactory: HiltWorkerFactory

    init {
        ApplicationTracker(this)
    }

    /**
     * Reads workerFactory, which is lateinit, so it must be assigned before WorkManager requests
     * this configuration or the read throws.
     */
    override val workManagerConfiguration: Configuration
        get() {
            val build = Configuration.Builder()
            return build.setWorkerFactory(workerFactory).build()
        }

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // If no running process matches this pid, currentProcess is null and the comparison below
        // fails, so the main-process setup is skipped.
        val currentProcess = activityManager.runningAppProcesses.firstOrNull {
            it.pid == android.os.Process.myPid()
        }
        // Only the main process sets up the app components
        if (packageName == currentProcess?.processName) {
            FeatureFlagsManager.store = FeatureFlagStore(this)
            val featureFlags = FeatureFlagsConfigLoader(this).load()?.featureFlags ?: emptyList()
            // Each experiment gets a random threshold once, kept across launches
            val featureFlagStore = FeatureFlagsManager.store
            val experimentIdentifiers = featureFlags.filter { it.isExperiment }.map { it.identifier }
            val preferences = featureFlagStore.preferences
            val editor = preferences.edit()
            // Only keys not yet stored are written, so a threshold chosen on first launch stays
            // fixed. nextInt(99) gives a value from 0 to 98.
            for (identifier in experimentIdentifiers) {
                val thresholdKey = identifier + "_experiment_threshold"
                if (!preferences.contains(thresholdKey)) {
                    editor.putInt(thresholdKey, featureFlagStore.random.nextInt(99))
                }
            }
            // A single apply commits all new thresholds together, asynchronously.
            editor.apply()
            // Locally stored values override the bundled defaults
            val shared = featureFlags.map {
                val storedPreferences = FeatureFlagsManager.store.preferences
                // The contains check separates an absent key from a stored false, since getBoolean
                // alone returns the false default for both.
                val storedValue = if (storedPreferences.contains(it.identifier)) {
                    storedPreferences.getBoolean(it.identifier, false)
                } else {
                    null
                }
                // A bundled flag enabled by default but stored as false becomes a copy with
                // isEnabled false. Flags with nothing stored stay as loaded.
                if (storedValue != null) it.copy(isEnabled = storedValue) else it
            }.sortedWith(FeatureFlagComparator())
            FeatureFlagsManager.featureFlags = shared
            val entryPoint = EntryPoints.get(this, AppEntryPoint::class.java)
            // Local broadcasts with either action reach the same ForceUpdateReceiver.
            LocalBroadcastManager.getInstance(this).registerReceiver(
                ForceUpdateReceiver(),
                IntentFilter().apply {
                    addAction("KILL_SWITCH_ACTION")
                    addAction("FORCE_UPDATE_ACTION")
                }
            )
            val configUpdateReceiver = ListenerReceiver(entryPoint.experimentsReporter)
            LegoConfigManager.instance.broadcastManager.registerReceiver(
                configUpdateReceiver,
                IntentFilter("com.alnolin.sdk.core.LEGO_CONFIG_UPDATED")
            )
            val stateSynchronizer = entryPoint.stateSynchronizer
            // Every emitted state goes to onStateChanged. The collection runs in a new
            // Default-dispatcher scope that nothing here cancels.
            stateSynchronizer.source.state
                .onEach { stateSynchronizer.onStateChanged(it) }
                .launchIn(CoroutineScope(Dispatchers.Default))
            entryPoint.mediaLoader.build()
            LegoIdManager.eventDispatcher = entryPoint.eventDispatcher
            val referrerRepository = entryPoint.referrerRepository
            // Referrer processing starts on the IO dispatcher only while the
            // "installReferrerProcessed" preference is false or absent.
            if (!referrerRepository.preferences.getBoolean("installReferrerProcessed", false)) {
                CoroutineScope(Dispatchers.IO).launch { referrerRepository.processReferrer() }
            }

            val syvebexApiKey =
                entryPoint.configurationProvider.configuration.getCustomValue("iperceptionsapikey")
            // A missing key ends startup with a RuntimeException naming the key, so the main
            // process cannot start without it.
            if (syvebexApiKey == null) {
                val error = String.format(
                    "Custom value: %1\$s is missing from application configuration.",
                    "iperceptionsapikey"
                )
                throw RuntimeException(error)
            }
            // A manager is created only when none exists. Its key is then set and its custom data
            // replaced with an empty table.
            if (SyveBexManager.instance == null) {
                SyveBexManager.instance = SyveBexManager()
            }
            val syveBexManager = SyveBexManager.instance
            syveBexManager.apiKey = syvebexApiKey
            syveBexManager.customData = Hashtable()

            ProcessLifecycleOwner
                .get()
                .lifecycle
                .addObserver(object : DefaultLifecycleObserver {
                    // Runs each time the process comes to the foreground. User info is fetched
                    // only when an auth manager is set.
                    override fun onStart(owner: LifecycleOwner) {
                        entryPoint.session.restartSession()
                        LegoIdManager.appAuthManager?.fetchUserInfo(null)
                    }
                })
            registerActivityLifecycleCallbacks(ForceUpdateLifecycleCallbacks(this))
        }
        // These lines run in every process, after the main-process block.
        LEGOLog.logLevel = LogLevel.Off
        DebugMenu.initialize(getString(R.string.app_name))
        val singularConfig = SingularConfig(
            resources.getString(R.string.SINGULAR_KEY),
            resources.getString(R.string.SINGULAR_SECRET)
        )
        Singular.init(this, singularConfig)
    }

    companion object {
        @JvmStatic
        var appContext: Context? = null

        /**
         * Cleared by the lifecycle callbacks when an AchievementActivity is destroyed.
         */
        var achievementActive = false

        @JvmField
        var isInitialized = false

        /**
         * Read by the lifecycle callbacks on every activity creation. While true, activities are
         * redirected to the force-update screen.
         */
        @JvmField
        var forceUpdateRequired = false

        /** The force update receiver's name for [isInitialized]: set when the configuration asks for a newer version. */
        var isForceUpdate: Boolean
            get() = isInitialized
            set(value) { isInitialized = value }

        /**
         * Throws when called before onCreate has stored the application context.
         */
        fun requireAppContext(): Context {
            return appContext
                ?: throw IllegalStateException("AppContext should not be null at this point")
        }
    }
}
