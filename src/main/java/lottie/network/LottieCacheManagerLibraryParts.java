/*
 * Keeps a kind number and an untyped target, and every method casts target to the one type it
 * needs, so a method only works on an instance built with that kind of target and otherwise throws
 * ClassCastException. The int constructor picks the target from the kind; the other constructors
 * take it directly. The network cache methods build a file name and copy a stream into a cache
 * directory; encode copies a stream using a pooled buffer. The LoadingSource methods treat target
 * as an array of child sources and combine their positions and loading into one.
 */
package lottie.network;

import android.app.Application;
import android.net.Uri;
import android.util.SparseArray;

import androidx.activity.g_2;

import com.google.android.gms.common.api.Status;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import analytics.AnalyticsTracker;

import api.ApiDescriptor;
import api.StatusException;

import app.config.cache.AppConfigCache;

import app.context.AppUtils;

import caching.CacheDirProvider;

import client.ApiClient;

import connection.IdleConnectionPool;

import encoding.EncodeOptions;
import encoding.Encoder;

import holder.DataHolder;

import media.LoadingSource;

import persistence.EventStore;
import persistence.SchemaHelper;

import pool.BufferPool;

import results.CachedResult;

import scheduling.TaskScheduler;

import tasks.PuzzleBoxArgs;

/**
 * Library code that the shrinker folded into LottieCacheManager (Lottie's network cache, Glide's
 * stream encoder, a database producer, the analytics navigation calls, task completion, a
 * connection pool, a media loader). Nothing in the app builds a manager of these kinds: the app
 * constructs it only from the Application, for the configuration cache (LottieCacheManager.java).
 * This file stays out of the build (see README).
 */
public final class LottieCacheManagerLibraryParts implements Encoder, EventStore.Producer, LoadingSource {
    /**
     * Picks the target in the int constructor and decides what toString prints: 16 when built
     * without arguments, 17 for a Field, 20 for a connection pool.
     */
    public int kind;
    /**
     * Its type depends on the constructor; a call on an instance built with another target fails
     * at the cast.
     */
    public Object target;

    /**
     * target stays null, so any method here that reads through target throws NullPointerException.
     */
    public LottieCacheManagerLibraryParts() {
        this.kind = 16;
    }

    public LottieCacheManagerLibraryParts(int kind) {
        this.kind = kind;
        // Kind 13 wraps a kind-14 instance, so its target's target is a PuzzleBoxArgs, the layout
        // markCompleted reads; any kind not listed gets a DataHolder.
        switch (kind) {
            case 3:
                this.target = new HashMap();
                return;
            case 11:
                this.target = new SparseArray();
                return;
            case 21:
                this.target = new LinkedHashSet();
                return;
            case 20:
                this.target = new IdleConnectionPool(TaskScheduler.shared, TimeUnit.MINUTES);
                return;
            case 14:
                this.target = new PuzzleBoxArgs();
                return;
            case 13:
                this.target = new LottieCacheManagerLibraryParts(14);
                return;
            default:
                this.target = new DataHolder();
        }
    }

    /**
     * Makes a pool on the shared scheduler with this unit and hands it to the pool constructor,
     * which sets kind 20.
     */
    public LottieCacheManagerLibraryParts(TimeUnit timeUnit) {
        this(new IdleConnectionPool(TaskScheduler.shared, timeUnit));
    }

    public LottieCacheManagerLibraryParts(IdleConnectionPool connectionPool) {
        this.kind = 20;
        this.target = connectionPool;
    }

    public LottieCacheManagerLibraryParts(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public LottieCacheManagerLibraryParts(Field field) {
        this.kind = 17;
        // getClass() throws NullPointerException on a null field, so null is rejected before it is
        // stored.
        field.getClass();
        this.target = field;
    }

    public static String buildCacheFileName(String url, CacheFileType cacheFileType, boolean isTemp) {
        String type = cacheFileType.toString();
        if (isTemp) {
            type = ".temp" + type;
        }
        return "lottie_cache_" + url.replaceAll("\\W+", "") + type;
    }

    /**
     * Always writes under the temporary name from buildCacheFileName, never the final one.
     */
    public File writeCacheFile(String url, InputStream stream, CacheFileType extension) throws IOException {
        final String fileName = buildCacheFileName(url, extension, true);
        final File file = new File(getNetworkCacheDir(), fileName);
        // The outer finally closes the input stream even if opening the file throws; the inner one
        // closes the output if a read or write fails, and the exception still reaches the caller.
        try {
            final OutputStream output = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];
                int read;
                while ((read = stream.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }
                output.flush();
            } finally {
                output.close();
            }
        } finally {
            stream.close();
        }
        return file;
    }

    /**
     * target must be a BufferPool; a 64 KB array is borrowed and always put back in finally. An
     * IOException makes this return false instead of throwing, and the input stream is left open.
     */
    @Override
    public final boolean encode(Object obj, File file, EncodeOptions options) {
        final InputStream stream = (InputStream) obj;
        byte[] bArr = (byte[]) ((BufferPool) target).get(65536, byte[].class);
        OutputStream outputStream = null;
        boolean success = false;
        try {
            outputStream = new FileOutputStream(file);
            int read;
            while ((read = stream.read(bArr)) != -1) {
                outputStream.write(bArr, 0, read);
            }
            // Closing inside the try makes a failed close count as failure; the second close in
            // finally ignores its error.
            outputStream.close();
            success = true;
        } catch (IOException ignored) {
            success = false;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            ((BufferPool) target).put(bArr);
        }
        return success;
    }

    @Override
    public final Object produce() {
        // target must be a SchemaHelper; each call asks it for the writable database.
        return ((SchemaHelper) this.target).getWritableDatabase();
    }

    /**
     * Nothing is sent unless tracker.status is 1; then the lowercased slug goes to the reporter as
     * a state and to dispatch as a NAVIGATION event, both with the same params after the common
     * ones are added.
     */
    public void logNavigation(String url) {
        final HashMap<String, Object> params = new HashMap<>();
        AnalyticsTracker tracker = (AnalyticsTracker) this.target;
        String slug = AppUtils.toSlug(url);
        if (tracker.status == 1) {
            tracker.addCommonParams(params);
            String pageName = slug.toLowerCase();
            tracker.reporter.trackState(pageName, params);
            tracker.dispatch(AnalyticsTracker.EventType.NAVIGATION, pageName, params);
        }
    }

    /**
     * Unlike logNavigation, this sends without checking the tracker's status.
     */
    public void trackBrowserOpen(Uri uri) {
        final HashMap<String, Object> params = new HashMap<>();
        params.put("browser.uri", AppUtils.toSlug(uri.toString()));
        params.put("&&events", "event3");
        ((AnalyticsTracker) this.target).trackAction("browser:open", params);
    }

    /**
     * Reads the PuzzleBoxArgs through the inner instance (the kind 13 layout). The check under the
     * lock makes a second call return early, so listeners are flushed at most once, and the flush
     * runs outside the lock.
     */
    public void markCompleted() {
        PuzzleBoxArgs<Void> renleNiaArgs = (PuzzleBoxArgs<Void>) ((LottieCacheManagerLibraryParts) target).target;
        synchronized (renleNiaArgs.lock) {
            if (renleNiaArgs.complete) {
                return;
            }
            renleNiaArgs.complete = true;
            renleNiaArgs.result = null;
        }
        renleNiaArgs.listeners.flush(renleNiaArgs);
    }

    @Override
    public String toString() {
        // Only kind 17 prints the wrapped Field; every other kind uses Object's text.
        switch (this.kind) {
            case 17:
                return ((Field) this.target).toString();
            default:
                return super.toString();
        }
    }

    public DataHolder getHolder() {
        return (DataHolder) target;
    }

    public boolean isCompleted() {
        // Unlike markCompleted, target here is the PuzzleBoxArgs itself (the kind 14 layout).
        PuzzleBoxArgs<Void> renleNiaArgs = (PuzzleBoxArgs<Void>) target;
        synchronized (renleNiaArgs.lock) {
            return renleNiaArgs.complete;
        }
    }

    /**
     * target must be an AtomicReference; the task comes back already finished, with the cached
     * result when one is set and with a StatusException when it is null.
     */
    public PuzzleBoxArgs toTask(Object obj) {
        AtomicReference reference = (AtomicReference) target;
        ApiDescriptor descriptor = ApiClient.descriptor;
        PuzzleBoxArgs renleNiaArgs;
        if (reference.get() != null) {
            CachedResult result = (CachedResult) reference.get();
            renleNiaArgs = new PuzzleBoxArgs<>();
            renleNiaArgs.setResult(result);
        } else {
            StatusException exception = new StatusException(Status.g);
            renleNiaArgs = new PuzzleBoxArgs<>();
            renleNiaArgs.setException(exception);
        }
        return renleNiaArgs;
    }

    /**
     * target maps a key to a map from name to float array; the first element is returned, and NaN
     * when the key or name is absent, the inner map or array is null, or the array is empty.
     */
    public float getFloatValue(Object obj, String str) {
        if (!((HashMap) this.target).containsKey(obj)) {
            return Float.NaN;
        }
        HashMap map = (HashMap) ((HashMap) this.target).get(obj);
        if (map != null && map.containsKey(str)) {
            final float[] fArr = (float[]) map.get(str);
            if (fArr == null) {
                return Float.NaN;
            }
            if (fArr.length > 0) {
                return fArr[0];
            }
        }
        return Float.NaN;
    }

    /**
     * target must be a CacheDirProvider; a plain file at this path is deleted first so mkdirs can
     * create the directory there.
     */
    public File getNetworkCacheDir() {
        CacheDirProvider provider = (CacheDirProvider) target;
        File file = new File(provider.context.getCacheDir(), "lottie_network_cache");
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public static String unsupported() {
        // Throwing null raises NullPointerException, so this never returns.
        throw null;
    }

    @Override
    public final long getNextLoadPosition() {
        // Long.MIN_VALUE marks a child with nothing left to load and is skipped; children at 500,
        // MIN_VALUE and 300 give 300, and an empty array or all finished children give MIN_VALUE.
        LoadingSource[] managers = (LoadingSource[]) target;
        long min = Long.MAX_VALUE;
        for (LoadingSource manager : managers) {
            long position = manager.getNextLoadPosition();
            if (position != Long.MIN_VALUE) {
                min = Math.min(min, position);
            }
        }
        return min == Long.MAX_VALUE ? Long.MIN_VALUE : min;
    }

    @Override
    public final boolean isLoading() {
        // True as soon as any child is loading; an empty array gives false.
        LoadingSource[] managers = (LoadingSource[]) target;
        for (LoadingSource manager : managers) {
            if (manager.isLoading()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final long getBufferedPosition() {
        // Same minimum rule as getNextLoadPosition, over buffered positions.
        LoadingSource[] managers = (LoadingSource[]) target;
        long min = Long.MAX_VALUE;
        for (LoadingSource manager : managers) {
            long position = manager.getBufferedPosition();
            if (position != Long.MIN_VALUE) {
                min = Math.min(min, position);
            }
        }
        return min == Long.MAX_VALUE ? Long.MIN_VALUE : min;
    }

    @Override
    public final boolean continueLoading(long position) {
        // Runs rounds until every child is finished or a round makes no progress. With position
        // 1000 and children next at 200 and 1500, the overall next is 200, so the first child
        // continues and the second, past 1000 and not 200, waits.
        boolean loadedAny = false;
        while (true) {
            long next = getNextLoadPosition();
            if (next == Long.MIN_VALUE) {
                break;
            }
            boolean madeProgress = false;
            for (LoadingSource loader : (LoadingSource[]) target) {
                long loaderNext = loader.getNextLoadPosition();
                if (loaderNext == next || (loaderNext != Long.MIN_VALUE && loaderNext <= position)) {
                    madeProgress |= loader.continueLoading(position);
                }
            }
            loadedAny |= madeProgress;
            if (!madeProgress) {
                break;
            }
        }
        return loadedAny;
    }

    @Override
    public final void reevaluateBuffer(long position) {
        // Passes the same position to every child in array order.
        for (LoadingSource loader : (LoadingSource[]) target) {
            loader.reevaluateBuffer(position);
        }
    }
}
