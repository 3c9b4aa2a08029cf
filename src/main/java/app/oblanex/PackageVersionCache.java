/*
 * Looks up the app's own versionCode through PackageManager and caches it.
 */
package app.oblanex;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PackageVersionCache {
    public static final core.TagLogger logger = new core.TagLogger("PackageStateCache");
    public final Context context;
    /**
     * -1 means not yet known; a failed lookup leaves it at -1, so the next call tries again.
     */
    public int cachedVersionCode = -1;

    public PackageVersionCache(Context context) {
        this.context = context;
    }

    // 获取当前应用版本
    public final synchronized int getVersionCode() {
        // Because the method is synchronized, concurrent first calls cannot race on the cache
        // check and write.
        if (this.cachedVersionCode == -1) {
            try {
                String packageName = this.context.getPackageName();
                this.cachedVersionCode = this.context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                logger.log(6, "The current version of the app could not be retrieved", new Object[0]);
            }
        }
        return this.cachedVersionCode;
    }
}
