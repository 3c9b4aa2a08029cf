package app.config.cache;

import android.os.AsyncTask;

import androidx.activity.n_2;

import bytes.BufferedOutput;
import bytes.ImmutableBytes;

import diskcache.FileCache;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Arrays;

import tasks.TaskScheduler;

/**
 * Disk cache that stores the app config; it is opened in the background and writers wait until it is ready.
 */
public final class AppConfigCache {
    /**
     * Static, so it is shared by all instances. Only the first open task builds it, and later
     * tasks find it non-null.
     */
    public static FileCache cache;
    public final Object lock = new Object();
    public boolean opening = true;

    public AppConfigCache(File cacheDirectory) {
        // The cache is opened on an AsyncTask. saveConfig blocks until the task clears opening.
        new OpenCacheTask(this).execute(cacheDirectory);
    }

    public static void writeEntry(ByteArrayInputStream inputStream, FileCache.EntryEditor editor) throws IOException {
        BufferedOutput out = null;
        try {
            int bytesRead;
            // The stream is read in 8192-byte chunks until read returns -1.
            byte[] buffer = new byte[8192];
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                baos.write(buffer, 0, bytesRead);
            }

            byte[] bytes = baos.toByteArray();
            ImmutableBytes data = new ImmutableBytes(Arrays.copyOf(bytes, bytes.length));
            out = n_2.u(editor.openOutput(0));
            out.write(data);
        } finally {
            // The output is closed even when writing throws.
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
            // The loop re-checks after each wakeup. Interrupts are swallowed, so the caller keeps
            // waiting until opening is false.
            while (opening) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    // Ignore
                }
            }

            FileCache.EntryEditor editor;
            try {
                // Every save uses the same key, so it replaces the stored config.
                editor = cache.edit(-1L, "lego_app_config_key");
            } catch (IOException e) {
                editor = null;
            }
            // If no editor could be obtained, the config is dropped without error.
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
                    // A failed abort is ignored too, so saveConfig never throws.
                    editor.abort();
                } catch (IOException ignored) {
                    // Ignore
                }
            }
        }
    }

    public static final class OpenCacheTask extends AsyncTask<File, Void, Void> {
        public final int appVersion = 1;
        /**
         * A weak reference, so a pending task does not keep the owner alive. If the owner is gone,
         * nothing is opened.
         */
        public final WeakReference<AppConfigCache> owner;

        public OpenCacheTask(AppConfigCache owner) {
            this.owner = new WeakReference<>(owner);
        }

        @Override
        public final Void doInBackground(File... files) {
            if (owner.get() != null) {
                synchronized (owner.get().lock) {
                    if (cache == null) {
                        // The size argument 10 * 1024 * 1024 is 10,485,760 bytes.
                        cache = new FileCache(files[0], appVersion, 1, 10 * 1024 * 1024, TaskScheduler.DEFAULT);

                        // Notify waiters
                        AppConfigCache cacheObject = owner.get();
                        // The owner is read again because the weak reference may have been cleared
                        // since the check above.
                        if (cacheObject != null) {
                            cacheObject.opening = false;
                            cacheObject.lock.notifyAll();
                        }
                    }
                }
            }

            return null;
        }
    }
}
