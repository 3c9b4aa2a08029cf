/*
 * Stores the app config as one entry of an OkHttp DiskLruCache held in a static field. The
 * constructor starts OpenCacheTask, which creates that cache on a background thread and then,
 * under the instance lock, clears opening and wakes any waiters. saveConfig waits on the same lock
 * until this has happened, so a caller may save right after construction. Each save reads the
 * stream into value slot 0 of a single editor, then flushes and commits, or aborts when an
 * IOException is thrown.
 */
package app.config.cache;

import android.os.AsyncTask;

import okio.BufferedSink;
import okio.ByteString;
import okio.Okio;

import okhttp3.internal.cache.DiskLruCache;
import okhttp3.internal.io.FileSystem;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Arrays;

import okhttp3.internal.concurrent.TaskRunner;

/**
 * Disk cache that stores the app config; it is opened in the background and writers wait until it is ready.
 */
public final class AppConfigCache {
    /**
     * Shared by every instance and created only once: the background task builds it only while it
     * is still null.
     */
    public static DiskLruCache cache;
    public final Object lock = new Object();
    /**
     * Starts true and stays true until the background task has opened the cache; saveConfig blocks
     * while it holds.
     */
    public boolean opening = true;

    public AppConfigCache(File cacheDirectory) {
        new OpenCacheTask(this).execute(cacheDirectory);
    }

    /**
     * Reads the whole stream into memory in 8192-byte chunks and writes the bytes to slot 0 of the
     * editor, the only slot because the cache is opened with one value per entry; the sink is
     * closed even when a write fails.
     */
    public static void writeEntry(ByteArrayInputStream inputStream, DiskLruCache.Editor editor) throws IOException {
        BufferedSink out = null;
        try {
            int bytesRead;
            byte[] buffer = new byte[8192];
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                baos.write(buffer, 0, bytesRead);
            }

            byte[] bytes = baos.toByteArray();
            ByteString data = ByteString.of(Arrays.copyOf(bytes, bytes.length));
            out = Okio.buffer(editor.newSink(0));
            out.write(data);
        } finally {
            if (out != null) out.close();
        }
    }

    /**
     * Save a config given a Byte stream to the cache.
     *
     * @param config The config in Byte format to be saved.
     */
    public void saveConfig(ByteArrayInputStream config) {
        synchronized (lock) {
            // A loop rather than a single wait, so a spurious wakeup or an interrupt goes back to
            // waiting until opening is false.
            while (opening) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    // Ignore
                }
            }

            DiskLruCache.Editor editor;
            try {
                // Passing -1 accepts any sequence number; OkHttp returns null when the entry is
                // already being edited, and in that case the save is dropped.
                editor = cache.edit("lego_app_config_key", -1L);
            } catch (IOException e) {
                editor = null;
            }
            if (editor == null) {
                return;
            }

            try {
                writeEntry(config, editor);
                cache.flush();
                editor.commit();
            } catch (IOException e) {
                // The write failed, so the edit is discarded
                try {
                    editor.abort();
                } catch (IOException ignored) {
                    // Ignore
                }
            }
        }
    }

    public static final class OpenCacheTask extends AsyncTask<File, Void, Void> {
        public final int appVersion = 1;
        public final WeakReference<AppConfigCache> owner;

        public OpenCacheTask(AppConfigCache owner) {
            this.owner = new WeakReference<>(owner);
        }

        @Override
        public final Void doInBackground(File... files) {
            if (owner.get() != null) {
                synchronized (owner.get().lock) {
                    if (cache == null) {
                        // One value per entry, a size limit of 10 * 1024 * 1024 = 10485760 bytes,
                        // and the given directory, which is the first argument passed to execute.
                        cache = new DiskLruCache(FileSystem.SYSTEM, files[0], appVersion, 1, 10 * 1024 * 1024, TaskRunner.INSTANCE);
                    }

                    // Notify waiters
                    AppConfigCache cacheObject = owner.get();
                    if (cacheObject != null) {
                        cacheObject.opening = false;
                        // Wakes every thread blocked in saveConfig so that it can re-check
                        // opening.
                        cacheObject.lock.notifyAll();
                    }
                }
            }

            return null;
        }
    }
}
