/*
 * Collects app details from a Context, starts two background tasks through the shared
 * TaskScheduler, and resolves a module id from the static moduleNames map. The map is built in the
 * static block, which Java runs before any constructor, so the lookup in the constructor can rely
 * on it. PrimaryTask receives this loader, while FallbackTask receives the SettingsManager.
 */
package app.pipeline;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

import java.util.HashMap;

import async.PendingResult;
import dispatch.FallbackTask;
import dispatch.PrimaryTask;
import sdk.AppInfo;
import sdk.SettingsManager;
import sdk.TaskScheduler;

public final class ModuleLoader {
    public static EmptyImmutableList loaderInstance;
    public static final SingletonImmutableMap moduleNames;
    public final PendingResult fallbackLoader;
    public final SettingsManager clientRunner;
    public final String packageName;
    public final String moduleKey;
    public final int moduleId;
    public final Processor listener;
    public final HashMap cache;
    public final String fingerprint;
    public final PendingResult primaryLoader;

    public ModuleLoader(Context context, SettingsManager compressHelper, DetectorList listener, String moduleName) {
        HashMap hashMap = new HashMap();
        this.cache = hashMap;
        new HashMap<>();
        String packageName = context.getPackageName();
        this.packageName = packageName;
        this.fingerprint = AppInfo.getFingerprint(context);
        this.clientRunner = compressHelper;
        this.listener = listener;
        SdkState.init();
        this.moduleKey = moduleName;
        // When PrimaryTask receives this, fallbackLoader and moduleId are still unassigned; only
        // the fields set above hold values.
        this.primaryLoader = TaskScheduler.getInstance().schedule(new PrimaryTask(2, this));
        this.fallbackLoader = TaskScheduler.getInstance().schedule(new FallbackTask(1, compressHelper));
        // -1 when no optional module is mapped to this key.
        SingletonImmutableMap singletonImmutableMap = moduleNames;
        this.moduleId = singletonImmutableMap.containsKey(moduleName) ? DynamiteModule.d(context, (String) singletonImmutableMap.get(moduleName), false) : -1;
    }

    static {
        // The two strings are handed as one array to SingletonImmutableMap, which is the only
        // source for moduleNames.
        Object[] entries = {"optional-module-barcode", "com.google.android.gms.vision.barcode"};
        moduleNames = new SingletonImmutableMap(entries);
    }
}
