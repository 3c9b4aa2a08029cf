/*
 * Captures a Context and reads its package name once at construction; a shared logger carries the
 * SplitInstallInfoProvider tag.
 */
package splitinstall;

import android.content.Context;

import logging.TagLogger;

public final class SplitInstallInfo {

    public static final TagLogger TAG = new TagLogger("SplitInstallInfoProvider");
    public final Context context;
    public final String packageName;

    public SplitInstallInfo(Context context) {
        this.context = context;
        this.packageName = context.getPackageName();
    }
}
