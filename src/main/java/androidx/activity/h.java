/*
 * Bundles many unrelated deferred actions into one Runnable. The tag picks a branch, and the
 * stored object is cast to the type that branch needs, so each tag must be paired with a matching
 * object. Branches include toolbar and camera upkeep, image handoff under a lock,
 * version-dependent activity recreation, emoji font loading with callbacks, gate shutdown, a
 * worker that checks constraints before delegating, a countdown latch and player layout refresh.
 * Any throwable, including checked ones, leaves run through rethrow without being wrapped.
 */
package androidx.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.r1_2;
import androidx.camera.core.r_2;
import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import app.feed.CoroutinesKt;
import app.work2.WorkManagerHolder;

import cleanup.Releasable;
import events.Dispatcher;
import cameracore.ActiveCamera;
import cameracore.ResourceHolder;

import camera.CameraController;
import camera.CameraRegistry;
import camera.CtaBindingBase;
import camera.Scheduler;
import camera.SessionController;

import playback.Tracks;

import runtime.Intrinsics;

import trackers.Trackers;

import app.camera2.SurfaceState;

import fonts.FileUtils;
import fonts.FontBuilder;

import workconstraints.WorkConstraintsTracker;

import tracing.TraceCompat;

import fontprovider.FontResult;

import media.Latch;

import units.Unit;

import invalidation.Owner;
import invalidation.SignalGate;
import invalidation.Subscriber;

import futures.AbstractFuture;
import futures.SettableFuture;

import tasks.CancelableTask;

import delegation.CompletionCallback;
import delegation.LogHolder;

import worklogging.Logger;

import workspecs.WorkSpecDao;
import workspecs.WorkSpecRelation;

import java.io.Closeable;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class h implements Runnable {
    /**
     * Branch selector. Values 0 to 28 have their own branch, and every other value falls to the
     * default branch.
     */
    public final int a;
    /**
     * Target of the action. Its runtime type must fit the branch that a selects.
     */
    public final Object b;

    public h(int i, Object obj) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void run() {
        int i = this.a;
        Object obj = this.b;
        // The whole switch is wrapped so that checked exceptions, such as an IOException from
        // close in branch 23, reach the caller unchanged.
        try {
            switch (i) {
                case 0:
                    i_2.a((i_2) obj);
                    return;
                case 1:
                    ((Toolbar) obj).l();
                    return;
                case 2:
                    ((r1_2) obj).a();
                    throw null;
                case 3: {
                    SessionController controller = (SessionController) obj;
                    // Re-applies the settings value the controller currently holds.
                    controller.applySettings(controller.settings.value);
                    return;
                }
                case 4:
                    ((ResourceHolder) obj).release();
                    return;
                case 5:
                    ((Scheduler.Task) obj).onCompleted();
                    return;
                case 6:
                    // Removes the camera from the shared static set of open cameras. This has no
                    // effect if the camera is not present.
                    CameraRegistry.openCameras.remove((ActiveCamera) obj);
                    return;
                case 7: {
                    CtaBindingBase binding = (CtaBindingBase) obj;
                    // The binding is passed to its own updateLatest as the argument.
                    binding.updateLatest(binding);
                    return;
                }
                case 8: {
                    androidx.camera.core.g_2 capturer = (androidx.camera.core.g_2) obj;
                    // Under lock u, clears w and hands over any image parked in v. v is set to
                    // null before f runs, so the same image cannot be handed over twice.
                    synchronized (capturer.u) {
                        capturer.w = null;
                        androidx.camera.core.j_2 pendingImage = capturer.v;
                        if (pendingImage != null) {
                            capturer.v = null;
                            capturer.f(pendingImage);
                        }
                    }
                    return;
                }
                case 9:
                    ((androidx.camera.core.h.j_2) obj).c();
                    return;
                // quitSafely lets messages that are already due run before the thread's looper
                // stops.
                case 10:
                    ((HandlerThread) obj).quitSafely();
                    return;
                case 11:
                    ((r_2) obj).e.cancel(true);
                    return;
                case 12:
                    ((Surface) obj).release();
                    return;
                case 13:
                    ((Releasable) obj).release();
                    return;
                case 14: {
                    CameraController.Callback cb = (CameraController.Callback) obj;
                    // Deactivates the outer controller only when its state equals 2. Any other
                    // state is left unchanged.
                    if (cb.outer.state == 2) {
                        cb.outer.setActive(false);
                    }
                    return;
                }
                case 15:
                    ((CancelableTask) obj).cancel(true);
                    return;
                case 16:
                    ((SurfaceState) obj).getClass();
                    return;
                case 17:
                    Dispatcher.dispatch((Dispatcher) obj);
                    return;
                case 18: {
                    Activity activity = (Activity) obj;
                    int compatVersion = androidx.core.app.a_2.b;
                    // A finishing activity is left alone and nothing is recreated.
                    if (!activity.isFinishing()) {
                        int sdk = Build.VERSION.SDK_INT;
                        boolean recreated = false;
                        // From API 28 on, the platform recreate is used directly.
                        if (sdk >= 28) {
                            Class<?> activityThreadClass = androidx.core.app.g_2.a;
                            activity.recreate();
                            recreated = true;
                        } else {
                            Class<?> activityThreadClass = androidx.core.app.g_2.a;
                            // On API 26 and 27, the relaunch goes through the reflected method f
                            // rather than recreate.
                            boolean needsRelaunch = sdk == 26 || sdk == 27;
                            Method relaunchMethod = androidx.core.app.g_2.f;
                            // The reflective path runs only when its handles exist: f on API 26
                            // and 27, and at least one of e or d in every case. Otherwise
                            // recreated stays false and the plain recreate below runs.
                            if (!(needsRelaunch && relaunchMethod == null
                                    || androidx.core.app.g_2.e == null && androidx.core.app.g_2.d == null)) {
                                try {
                                    // Reads the activity's token and main-thread object through
                                    // the reflected fields c and b. A null for either one leaves
                                    // recreated false.
                                    Object token = androidx.core.app.g_2.c.get(activity);
                                    if (token != null) {
                                        Object mainThread = androidx.core.app.g_2.b.get(activity);
                                        if (mainThread != null) {
                                            Application application = activity.getApplication();
                                            // The lifecycle callbacks tied to this activity are
                                            // registered before the relaunch, and a d_2 task
                                            // holding them and the token is posted to handler g.
                                            androidx.core.app.g_2.a_2 callbacks = new androidx.core.app.g_2.a_2(activity);
                                            application.registerActivityLifecycleCallbacks(callbacks);
                                            Handler handler = androidx.core.app.g_2.g;
                                            handler.post(new androidx.core.app.d_2(callbacks, token));
                                            try {
                                                if (needsRelaunch) {
                                                    // Calls f on the main-thread object with the token
                                                    // as the first argument and fixed values for the
                                                    // rest.
                                                    relaunchMethod.invoke(mainThread, new Object[] {
                                                            token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE });
                                                } else {
                                                    activity.recreate();
                                                }
                                            } finally {
                                                // Posting e_2 in finally queues the application and
                                                // callbacks task even when the relaunch throws.
                                                handler.post(new androidx.core.app.e_2(application, callbacks));
                                            }
                                            recreated = true;
                                        }
                                    }
                                } catch (Throwable ignored) {
                                    // fall back to a plain recreate below
                                }
                            }
                        }
                        // Reached when the activity is not finishing but neither path above
                        // completed, including after any reflective failure. It falls back to a
                        // plain recreate.
                        if (!recreated) {
                            activity.recreate();
                        }
                    }
                    return;
                }
                case 19: {
                    // Asks the input method service to show the soft keyboard for this view, with
                    // flags 0.
                    View view = (View) obj;
                    ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                    return;
                }
                case 20: {
                    androidx.emoji2.text.l_2.b_2 loader = (androidx.emoji2.text.l_2.b_2) obj;
                    // A null callback h, checked under lock d, leaves no one to notify, so the
                    // branch returns before fetching anything.
                    synchronized (loader.d) {
                        if (loader.h == null) {
                            return;
                        }
                    }
                    try {
                        // Fetches the font. Any status other than 0 becomes a RuntimeException,
                        // which the outer catch reports to the callback.
                        FontResult result = loader.d();
                        int code = result.statusCode;
                        if (code == 2) {
                            synchronized (loader.d) {
                            }
                        }
                        if (code != 0) {
                            throw new RuntimeException("fetchFonts result is not OK. (" + code + ")");
                        }
                        androidx.emoji2.text.n_2 metadataRepo;
                        try {
                            int traceEnabled = TraceCompat.enabled;
                            // The trace sections are nested, and each beginSection is matched by
                            // an endSection in a finally. Tracing therefore stays balanced even
                            // when building the typeface or the metadata throws.
                            TraceCompat.Tracer.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                            androidx.emoji2.text.l_2.a_2 factory = loader.c;
                            Context context = loader.a;
                            factory.getClass();
                            FontResult[] fontResults = new FontResult[] { result };
                            // Builds a typeface from the single fetched result and memory-maps the
                            // font file at its uri. Both must be non-null, or the load fails.
                            Typeface tf = FontBuilder.DEFAULT.createTypeface(context, fontResults, 0);
                            MappedByteBuffer buf = FileUtils.mapFile(loader.a, result.uri);
                            if (buf == null || tf == null) {
                                throw new RuntimeException("Unable to open file.");
                            }
                            try {
                                TraceCompat.Tracer.beginSection("EmojiCompat.MetadataRepo.create");
                                // The metadata repo pairs the typeface with metadata parsed from
                                // the mapped buffer.
                                metadataRepo = new androidx.emoji2.text.n_2(tf, androidx.emoji2.text.m_2.a(buf));
                            } finally {
                                int traceEnabled2 = TraceCompat.enabled;
                                TraceCompat.Tracer.endSection();
                            }
                        } finally {
                            int traceEnabled3 = TraceCompat.enabled;
                            TraceCompat.Tracer.endSection();
                        }
                        // On success, callback h is re-read under lock d, since it may have been
                        // cleared during loading. loader.b runs afterwards on both the success and
                        // failure paths.
                        synchronized (loader.d) {
                            androidx.emoji2.text.f_2.i_2 callback = loader.h;
                            if (callback != null) {
                                callback.b(metadataRepo);
                            }
                        }
                        loader.b();
                    } catch (Throwable t2) {
                        // Any throwable from fetching, building or the success callback is handed
                        // to the callback's a, if a callback is still set.
                        synchronized (loader.d) {
                            androidx.emoji2.text.f_2.i_2 callback = loader.h;
                            if (callback != null) {
                                callback.a(t2);
                            }
                        }
                        loader.b();
                    }
                    return;
                }
                case 21: {
                    Context context = (Context) obj;
                    // Runs b_2 with tag 26 and the context on a new pool. The pool has no core
                    // threads, a maximum of one and zero keep-alive, so its single worker ends
                    // once the queue is empty.
                    Executor executor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
                    executor.execute(new b_2(26, context));
                    return;
                }
                case 22:
                    f_2.e(obj);
                    Intrinsics.requireParam("this$0", null);
                    throw null;
                case 23: {
                    SignalGate gate = (SignalGate) obj;
                    // Lock order is gate lock, then state monitor. Under both, the gate is marked
                    // not ready, every flag is cleared and the state is closed. The attached
                    // closeable, if any, is closed while the gate lock is still held.
                    synchronized (gate.lock) {
                        gate.ready = false;
                        SignalGate.State state = gate.state;
                        synchronized (state) {
                            Arrays.fill(state.flags, false);
                            state.closed = true;
                            Unit unit = Unit.INSTANCE;
                        }
                        Closeable closeable = gate.closeable;
                        if (closeable != null) {
                            closeable.close();
                        }
                    }
                    return;
                }
                case 24: {
                    Subscriber subscriber = (Subscriber) obj;
                    Intrinsics.requireParam("this$0", subscriber);
                    // Detaches the subscriber's observer from its source. A null observer is
                    // reported through Intrinsics.missingValue.
                    SignalGate.Observer observer = subscriber.observer;
                    if (observer != null) {
                        subscriber.source.removeObserver(observer);
                        return;
                    } else {
                        Intrinsics.missingValue("observer");
                        throw null;
                    }
                }
                case 25:
                    Intrinsics.requireParam("this$0", (Owner) obj);
                    throw null;
                case 26: {
                    ConstraintTrackingWorker worker = (ConstraintTrackingWorker) obj;
                    Intrinsics.requireParam("this$0", worker);
                    // The worker's outcome is reported only through future h. If that future was
                    // already cancelled, the branch does nothing.
                    SettableFuture<ListenableWorker.Result> future = worker.h;
                    if (!(future.value instanceof AbstractFuture.Cancellation)) {
                        // The delegate class name comes from the worker's input data. A missing,
                        // non-string or empty value sets Failure.
                        Object value = worker.b.b.a.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                        String className = value instanceof String ? (String) value : null;
                        Intrinsics.requireValue("get()", Logger.get());
                        if (className == null || className.length() == 0) {
                            int tag = LogHolder.tag;
                            Intrinsics.requireValue("future", future);
                            future.set(new ListenableWorker.Result.Failure());
                            return;
                        }
                        // Creates the delegate through the worker factory with the same context
                        // and parameters. A null delegate sets Failure.
                        worker.i = worker.b.e.b(worker.a, className, worker.e);
                        if (worker.i == null) {
                            int tag = LogHolder.tag;
                            Intrinsics.requireValue("future", future);
                            future.set(new ListenableWorker.Result.Failure());
                            return;
                        }
                        WorkManagerHolder instance = WorkManagerHolder.getInstance(worker.a);
                        Intrinsics.requireValue("getInstance(applicationContext)", instance);
                        WorkSpecDao dao = instance.database.workSpecDao();
                        String id = worker.b.a.toString();
                        Intrinsics.requireValue("id.toString()", id);
                        // Loads this work's spec by its id. If no spec exists, the result is
                        // Failure.
                        WorkSpecRelation relation = dao.getWorkSpec(id);
                        if (relation == null) {
                            Intrinsics.requireValue("future", future);
                            int tag = LogHolder.tag;
                            future.set(new ListenableWorker.Result.Failure());
                            return;
                        }
                        Trackers trackers = instance.trackers;
                        Intrinsics.requireValue("workManagerImpl.trackers", trackers);
                        // The tracker watches only this one spec, and the worker itself is passed
                        // to it.
                        WorkConstraintsTracker tracker = new WorkConstraintsTracker(trackers, worker);
                        tracker.replace(CoroutinesKt.listOf(relation));
                        String workId = worker.b.a.toString();
                        Intrinsics.requireValue("id.toString()", workId);
                        // A true result from isConstrained starts the delegate, and a false one
                        // sets Retry.
                        boolean dep = tracker.isConstrained(workId);
                        if (dep) {
                            int tag = LogHolder.tag;
                            try {
                                ListenableWorker workerDelegate = worker.i;
                                Intrinsics.requireNonNull(workerDelegate);
                                AbstractFuture startWork = workerDelegate.startWork();
                                Intrinsics.requireValue("delegate!!.startWork()", startWork);
                                // A CompletionCallback holding the worker and the delegate's
                                // future is added as a listener, to run on executor b.c.
                                CompletionCallback callback = new CompletionCallback(worker, 0, startWork);
                                startWork.addListener(callback, worker.b.c);
                                return;
                            } catch (Throwable t) {
                                int tag2 = LogHolder.tag;
                                // If starting the delegate throws, flag g, read under lock f,
                                // chooses Retry when set and Failure otherwise.
                                synchronized (worker.f) {
                                    if (worker.g) {
                                        Intrinsics.requireValue("future", future);
                                        future.set(new ListenableWorker.Result.Retry());
                                    } else {
                                        Intrinsics.requireValue("future", future);
                                        future.set(new ListenableWorker.Result.Failure());
                                    }
                                    return;
                                }
                            }
                        } else {
                            int tag = LogHolder.tag;
                            Intrinsics.requireValue("future", future);
                            future.set(new ListenableWorker.Result.Retry());
                            return;
                        }
                    }
                    return;
                }
                case 27: {
                    Latch latch = (Latch) obj;
                    Object lock = latch.lock;
                    // Decrements under the latch lock unless the latch is closed. Reaching exactly
                    // 0 completes it, and going below 0 stores an IllegalStateException as its
                    // error. For example, a count of 1 drops to 0 and completes, and a further
                    // call makes it -1 and records the error.
                    synchronized (lock) {
                        if (!latch.closed) {
                            long newCount = latch.count - 1L;
                            latch.count = newCount;
                            if (newCount <= 0L) {
                                boolean cont = newCount < 0L;
                                if (cont) {
                                    IllegalStateException exception = new IllegalStateException();
                                    synchronized (latch.lock) {
                                        latch.error = exception;
                                    }
                                } else {
                                    latch.complete();
                                }
                            }
                        }
                    }
                    return;
                }
                case 28: {
                    Tracks tracks = (Tracks) obj;
                    Set trackedIds = Tracks.trackedIds;
                    // Refreshes the track state held by this instance.
                    tracks.refresh();
                    return;
                }
                default: {
                    com.google.android.exoplayer2.ui.c_2 layout = (com.google.android.exoplayer2.ui.c_2) obj;
                    float[] matrix = com.google.android.exoplayer2.ui.c_2.M0;
                    // Taken for any tag outside 0 to 28. It calls p on the player view layout.
                    layout.p();
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from Closeable.close()) unchanged from run().
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets any Throwable escape without a throws clause. Control never
        // returns, so the declared RuntimeException exists only to satisfy the throw in run.
        throw (T) thrown;
    }
}
