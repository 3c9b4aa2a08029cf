/*
 * Routes many unrelated callbacks through one class: each instance holds an owner, a payload and a
 * caseId, and every interface method switches on caseId to pick a behaviour, casting owner and
 * payload to the types that case expects. The cases cover starting an ImageCapture picture
 * request, storing a completer in an AtomicReference, pull-to-refresh for several fragments,
 * subscribing a ResultState, consuming a StatusMessage and building resolution lists. A caseId
 * only has meaning for the method whose switch names it; any other caseId falls into that method's
 * default branch and its casts.
 */
package app.dispatch;

import androidx.camera.core.ImageCapture;
import androidx.compose.ui.platform.b2_2;

import app.badges.BadgesFragment;
import app.context.AppUtils;
import app.data.ViewModelScopeKt;
import app.npc.di.DownloadDataContinuation;
import app.npc.di.NpcPromotionsFragment;
import app.npc.di.NpcPromotionsViewModel;
import app.profile.albums.ProfileOwnAlbumsFragment2;
import app.profile.sets.ProfileSetsFragment;

import binding.ButtonBindingAdapters;

import camera.bundle.CaptureBundle;
import camera.bundle.IndexedTask;

import camera.config.CaptureBundleConfig;
import camera.config.CaptureCallback;
import camera.config.CaptureConfig;
import camera.config.CaptureStage;
import camera.config.Option;

import camera.core.CompleterSource;
import camera.core.CompletionHandler;
import camera.core.ResultState;
import camera.core.StateTracker;
import camera.core.TaskExecutor;

import camera.future.Futures;
import camera.future.ImmediateFuture;

import camera.model.SizeInfo;
import camera.model.Stream;

import camera.quirks.ImageFormatQuirk;
import camera.quirks.QuirkSettings;

import camera.resolution.ResolutionSelector;

import camera.sizes.SupportedSizes;

import camera.util.Completer;
import camera.util.EventDispatcher;
import camera.util.StatusMessage;

import collect.Key;
import collect.ReadOnlyCollection;
import collect.ReadOnlyList;

import com.alnolin.swiperefresh.CustomSwipeRefreshLayout;

import emoji.markup.HapticType;

import cyvolor.CyvoLorFragment;
import cyvolor.LeafSubmissionsViewModel;
import cyvolor.ReloadDataCoroutine;

import notification.ui.NotificationCenterFragment;

import options.OptionCallback;

import profile.groups.ProfileGroupsFragment;

import reel.ReelDetailFragment;
import reel.ReelViewModel;
import reel.ReloadReelCoroutine;

import util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class LambdaDispatcher
    implements CompleterSource.Resolver, EventDispatcher.Event, EventDispatcher.FinishedEvent,
    ResolutionSelector.Selection.Calculator, CustomSwipeRefreshLayout.OnRefreshListener, OptionCallback
{
    /**
     * Selects the branch in whichever interface method is called; it is fixed at construction, so
     * one instance always takes the same branch of a given method.
     */
    public final int caseId;
    /**
     * Untyped on purpose: each branch casts them, so the constructor's caller must pass the pair
     * of types that its caseId expects.
     */
    public final Object owner, payload;

    public LambdaDispatcher(Object owner, int caseId, Object payload) {
        this.caseId  = caseId;
        this.owner   = owner;
        this.payload = payload;
    }

    // CompleterSource.Resolver
    @Override
    public final String attachCompleter(CompleterSource.Completer completer) {
        // Case 1 builds and submits the capture request for an ImageCapture; every other caseId
        // stores the completer in an AtomicReference.
        switch (caseId) {
            case 1: {
                ImageCapture capture = (ImageCapture) owner;
                ImageCapture.i_2 request = (ImageCapture.i_2) payload;
                // Registers an IndexedTask with index 1 around the completer on the main executor
                // before any validation, so it is in place even when the request fails below.
                capture.A.e(new IndexedTask(1, completer), AppUtils.getMainExecutor());
                capture.G();
                List<CaptureConfig> configs = new ArrayList<>();
                ListenableFuture future;
                // Every validation failure sets a failed future and breaks out of this block, so
                // the callback and cancel registration after it run for both failed and submitted
                // requests.
                prepare:
                {
                    CaptureBundleConfig bundle;
                    String processorId;
                    // The two branches differ in how many stages they allow: with capture.B set,
                    // more than one stage needs capture.x and at most capture.w stages; without
                    // it, at most one stage is accepted.
                    if (capture.B != null) {
                        bundle = capture.A(CaptureBundle.defaultBundle());
                        List<CaptureStage> captureStages = ((CaptureBundle.CaptureBundleImpl) bundle).captureStages;
                        if (captureStages == null) {
                            IllegalArgumentException exception = new IllegalArgumentException("ImageCapture has CaptureBundle with null capture stages");
                            future = new ImmediateFuture.FailedFuture<>(exception);
                            break prepare;
                        }
                        if (capture.x == null && captureStages.size() > 1) {
                            IllegalArgumentException exception = new IllegalArgumentException("No CaptureProcessor can be found to process the images captured for multiple CaptureStages.");
                            future = new ImmediateFuture.FailedFuture<>(exception);
                            break prepare;
                        }
                        if (captureStages.size() > capture.w) {
                            IllegalArgumentException exception = new IllegalArgumentException("ImageCapture has CaptureStages > Max CaptureStage size");
                            future = new ImmediateFuture.FailedFuture<>(exception);
                            break prepare;
                        }
                        capture.B.h(bundle);
                        androidx.camera.core.n_2 processor = capture.B;
                        TaskExecutor executor = AppUtils.getSharedInstance();
                        IndexedTask errorListener = new IndexedTask(9, request);
                        // Both fields of the processor are set inside one block synchronized on
                        // processor.a, so the executor and the IndexedTask with index 9 around the
                        // request are changed together.
                        synchronized (processor.a) {
                            processor.u = executor;
                            processor.t = errorListener;
                        }
                        // Kept so that each built config below can be tagged with this id.
                        processorId = capture.B.p;
                    } else {
                        bundle = capture.A(CaptureBundle.defaultBundle());
                        List<CaptureStage> captureStages = ((CaptureBundle.CaptureBundleImpl) bundle).captureStages;
                        if (captureStages == null) {
                            IllegalArgumentException exception = new IllegalArgumentException("ImageCapture has CaptureBundle with null capture stages");
                            future = new ImmediateFuture.FailedFuture<>(exception);
                            break prepare;
                        }
                        if (captureStages.size() > 1) {
                            IllegalArgumentException exception = new IllegalArgumentException("ImageCapture have no CaptureProcess set with CaptureBundle size > 1.");
                            future = new ImmediateFuture.FailedFuture<>(exception);
                            break prepare;
                        }
                        // Null here means the loop adds no tag to the configs.
                        processorId = null;
                    }
                    // One CaptureConfig is built per stage, in stage order, and the whole list
                    // goes to capture.H at once.
                    for (CaptureStage stage : ((CaptureBundle.CaptureBundleImpl) bundle).captureStages) {
                        CaptureConfig.Builder cfg = new CaptureConfig.Builder();
                        // Each config starts from capture.u: its template type is copied into
                        // activeOpsMain and its options are added first.
                        CaptureConfig baseConfig = capture.u;
                        cfg.activeOpsMain = baseConfig.templateType;
                        cfg.addOptions(baseConfig.options);
                        cfg.addAllCaptureCallbacks((List) Collections.unmodifiableList(capture.z.appendedStages));
                        CaptureCallback callback = capture.E;
                        cfg.callbacks.add(callback);
                        // When capture.e() returns 256, the request's JPEG quality is always
                        // inserted, and its rotation is inserted only if QuirkSettings has no
                        // ImageFormatQuirk registered.
                        if (capture.e() == 256) {
                            boolean rotationSupported = true;
                            ImageFormatQuirk quirk = (ImageFormatQuirk) QuirkSettings.INSTANCE.get(ImageFormatQuirk.class);
                            if (quirk != null)
                                rotationSupported = false;
                            if (rotationSupported) {
                                Option option = CaptureConfig.ROTATION_KEY;
                                Integer rotation = request.a;
                                cfg.options.insertOption(option, rotation);
                            }
                            Option option = CaptureConfig.JPEG_QUALITY_KEY;
                            Integer quality = request.b;
                            cfg.options.insertOption(option, quality);
                        }
                        // Stage options are added after the base options and the request's values.
                        cfg.addOptions(stage.getStageOptions().options);
                        // With a processor id, every config is tagged with that id mapped to its stage id.
                        if (processorId != null) {
                            Integer stageId = stage.getId();
                            cfg.tagBundle.map.put(processorId, stageId);
                        }
                        // capture.D is appended after capture.E and the appended stage callbacks,
                        // so it is the last callback in each config.
                        cfg.addCaptureCallback(capture.D);
                        CaptureConfig result = cfg.build();
                        configs.add(result);
                    }
                    future = capture.H(configs);
                }
                // The callback gets both the capture and the completer and runs on capture.t,
                // whether the future is a failed one from the checks above or the result of
                // capture.H.
                Futures.addCallback(future, new androidx.camera.core.i_2(capture, completer), capture.t);
                // An androidx.activity.b_2 with index 15 wrapping the future is handed to the
                // completer's handler on the shared executor; with no handler set, nothing is
                // registered and the future is still returned to the callback above.
                androidx.activity.b_2 cancelTask = new androidx.activity.b_2(15, future);
                TaskExecutor sharedExecutor = AppUtils.getSharedInstance();
                CompletionHandler completeResult = completer.handler;
                if (completeResult != null)
                    completeResult.complete(cancelTask, sharedExecutor);
                return "takePictureInternal";
            }
            default: {
                // Publishes the completer through the reference so code holding it can complete it
                // later; the returned label is the payload tag plus "-status", so tag "preview"
                // gives "preview-status".
                AtomicReference reference = (AtomicReference) owner;
                String tag = (String) payload;
                reference.set(completer);
                return tag + "-status";
            }
        }
    }

    // CustomSwipeRefreshLayout.OnRefreshListener: reloads the screen that owns the layout
    @Override
    public final void onRefresh() {
        // Every case first plays a ONESHOT_MEDIUM haptic on the layout, then asks the fragment's
        // view model to reload; the default branch serves ReelDetailFragment.
        switch (caseId) {
            case 15: {
                CustomSwipeRefreshLayout layout = (CustomSwipeRefreshLayout) owner;
                CyvoLorFragment fragment = (CyvoLorFragment) payload;
                HapticType haptic = HapticType.ONESHOT_MEDIUM;
                ButtonBindingAdapters.applyHaptic(layout, haptic);
                LeafSubmissionsViewModel viewModel = fragment.getViewModel();
                int defaultArg = CyvoLorFragment.DEFAULT_ARG;
                // Passes the view model's scope and a new ReloadDataCoroutine for that view model
                // to b2_2.H.
                b2_2.H(ViewModelScopeKt.getViewModelScope(viewModel), null, 0, new ReloadDataCoroutine(viewModel, null), 3);
                return;
            }
            case 16: {
                CustomSwipeRefreshLayout layout = (CustomSwipeRefreshLayout) owner;
                NotificationCenterFragment fragment = (NotificationCenterFragment) payload;
                HapticType haptic = HapticType.ONESHOT_MEDIUM;
                ButtonBindingAdapters.applyHaptic(layout, haptic);
                // Calls refresh with true and false, the same arguments cases 19 and 21 pass to
                // their view models.
                fragment.getViewModel().refresh(true, false);
                return;
            }
            case 17: {
                CustomSwipeRefreshLayout layout = (CustomSwipeRefreshLayout) owner;
                ProfileOwnAlbumsFragment2 fragment = (ProfileOwnAlbumsFragment2) payload;
                HapticType haptic = HapticType.ONESHOT_MEDIUM;
                ButtonBindingAdapters.applyHaptic(layout, haptic);
                fragment.getAlbumsViewModel().refresh(true);
                return;
            }
            case 18: {
                CustomSwipeRefreshLayout layout = (CustomSwipeRefreshLayout) owner;
                BadgesFragment fragment = (BadgesFragment) payload;
                HapticType haptic = HapticType.ONESHOT_MEDIUM;
                ButtonBindingAdapters.applyHaptic(layout, haptic);
                fragment.getBadgesViewModel().refresh(true);
                return;
            }
            case 19: {
                CustomSwipeRefreshLayout layout = (CustomSwipeRefreshLayout) owner;
                ProfileGroupsFragment fragment = (ProfileGroupsFragment) payload;
                HapticType haptic = HapticType.ONESHOT_MEDIUM;
                ButtonBindingAdapters.applyHaptic(layout, haptic);
                fragment.getGroupsViewModel().refresh(true, false);
                return;
            }
            case 20: {
                CustomSwipeRefreshLayout layout = (CustomSwipeRefreshLayout) owner;
                NpcPromotionsFragment fragment = (NpcPromotionsFragment) payload;
                HapticType haptic = HapticType.ONESHOT_MEDIUM;
                ButtonBindingAdapters.applyHaptic(layout, haptic);
                int initialIndex = NpcPromotionsFragment.INITIAL_INDEX;
                NpcPromotionsViewModel viewModel = fragment.getViewModel();
                boolean zero = true;
                // DownloadDataContinuation receives true as its flag, while the reel reload in the
                // default branch passes false to ReloadReelCoroutine.
                b2_2.H(ViewModelScopeKt.getViewModelScope(viewModel), null, 0, new DownloadDataContinuation(viewModel, zero, null), 3);
                return;
            }
            case 21: {
                CustomSwipeRefreshLayout layout = (CustomSwipeRefreshLayout) owner;
                ProfileSetsFragment fragment = (ProfileSetsFragment) payload;
                HapticType haptic = HapticType.ONESHOT_MEDIUM;
                ButtonBindingAdapters.applyHaptic(layout, haptic);
                fragment.getViewModel().refresh(true, false);
                return;
            }
            default: {
                CustomSwipeRefreshLayout layout = (CustomSwipeRefreshLayout) owner;
                ReelDetailFragment fragment = (ReelDetailFragment) payload;
                HapticType haptic = HapticType.ONESHOT_MEDIUM;
                ButtonBindingAdapters.applyHaptic(layout, haptic);
                ReelViewModel viewModel = fragment.getViewModel();
                b2_2.H(ViewModelScopeKt.getViewModelScope(viewModel), null, 0, new ReloadReelCoroutine(false, viewModel, null), 3);
                return;
            }
        }
    }

    // EventDispatcher.FinishedEvent
    @Override
    public final void onComplete(Object input, Completer completer) {
        // Only a default branch exists, so every caseId subscribes a listener to the incoming
        // ResultState for the payload stream.
        switch (caseId) {
            default: {
                StateTracker tracker = (StateTracker) owner;
                Stream stream = (Stream) payload;
                ResultState state = (ResultState) input;
                // The listener carries the completer and the tracker's current state.
                ResultState.Listener listener = new ResultState.Listener(completer, tracker.state);
                state.subscribe(stream, listener);
                return;
            }
        }
    }

    // EventDispatcher.Event
    @Override
    public final void invoke(Object input) {
        switch (caseId) {
            // these events need no handling
            case 3: {
                return;
            }
            case 4: {
                return;
            }
            case 5: {
                return;
            }
            case 7: {
                return;
            }
            case 8: {
                return;
            }
            case 9: {
                return;
            }
            case 10: {
                return;
            }
            case 11: {
                return;
            }
            // Any caseId not listed above feeds the payload StatusMessage into the incoming
            // ResultState.
            default: {
                StatusMessage message = (StatusMessage) payload;
                ResultState state = (ResultState) input;
                state.consume(message);
                int code = message.code;
                return;
            }
        }
    }

    // ResolutionSelector.Selection.Calculator
    @Override
    public final ReadOnlyCollection computeSizes(int index, SupportedSizes sizes, int[] ids) {
        // Case 13 returns one Candidate per size with no filtering; every other caseId returns one
        // Entry per size marked with whether it passes an area limit derived from the target size.
        switch (caseId) {
            case 13: {
                ResolutionSelector.ResolutionParams params = (ResolutionSelector.ResolutionParams) owner;
                String tag = (String) payload;
                Key<Integer> key = ResolutionSelector.ARG_KEY;
                ReadOnlyList.Defaults defaults = ReadOnlyList.DEFAULTS;
                ReadOnlyList.Builder result = new ReadOnlyList.Builder<>();
                // ids is read at each index below sizes.count, so it must have at least that many
                // entries.
                for (int i = 0; i < sizes.count; i++) {
                    int id = ids[i];
                    Object candidate = new ResolutionSelector.Candidate(index, sizes, i, params, id, tag);
                    result.add(candidate);
                }
                return result.build();
            }
            default: {
                ResolutionSelector.ResolutionParams params = (ResolutionSelector.ResolutionParams) owner;
                int[] intent = (int[]) payload;
                Key<Integer> key = ResolutionSelector.ARG_KEY;
                // intent must have more than index entries; the value read here is stored
                // unchanged in every Entry.
                int streamType = intent[index];
                // Stays at Integer.MAX_VALUE unless both target width and height are set, in which
                // case every Entry is marked feasible.
                int maxArea = Integer.MAX_VALUE;
                int tw = params.targetWidth;
                if (tw != Integer.MAX_VALUE) {
                    int th = params.targetHeight;
                    if (th != Integer.MAX_VALUE) {
                        for (int i2 = 0; i2 < sizes.count; i2++) {
                            SizeInfo info = sizes.sizes[i2];
                            int w = info.width;
                            // Sizes with a zero or negative width or height take no part in the
                            // limit.
                            if (w <= 0)
                                continue;
                            int h = info.height;
                            if (h <= 0)
                                continue;
                            int refW = tw;
                            int refH = th;
                            // With swap set, a size whose w > h test disagrees with the target's
                            // tw > th test is measured against the target turned sideways; for a
                            // 1920x1080 target and a 720x1280 size, refW becomes 1080 and refH
                            // 1920.
                            if (params.swap) {
                                boolean isPortrait = w > h;
                                boolean expectPortrait = tw > th;
                                if (isPortrait != expectPortrait) {
                                    refW = th;
                                    refH = tw;
                                }
                            }
                            // box with the size's aspect ratio that fits into (refW, refH), rounded up
                            int lhs = w * refH;
                            int rhs = h * refW;
                            int fitW, fitH;
                            // For 640x480 against 1920x1080, lhs is 691200 and rhs 921600, so the
                            // else branch gives fitW 1440 and fitH 1080; for 1920x1080 against the
                            // same target both products equal 2073600 and the box is 1920x1080.
                            if (lhs >= rhs) {
                                fitW = refW;
                                fitH = (rhs + w - 1) / w;
                            } else {
                                fitW = (lhs + h - 1) / h;
                                fitH = refH;
                            }
                            int area = w * h;
                            // The limit is the smallest area among sizes reaching at least 98% of
                            // the box in each dimension, truncated to int: a 1920x1080 size needs
                            // 1881 by 1058 and passes with area 2073600, while 640x480 fails
                            // against 1411 wide.
                            if (w >= (int) (fitW * 0.98f) && h >= (int) (fitH * 0.98f) && area < maxArea) {
                                maxArea = area;
                            }
                        }
                    }
                }
                ReadOnlyList.Builder result = new ReadOnlyList.Builder<>();
                for (int i3 = 0; i3 < sizes.count; i3++) {
                    SizeInfo info = sizes.sizes[i3];
                    int w = info.width;
                    int h;
                    // Area is -1 when either dimension is -1, which then counts as infeasible
                    // whenever a limit exists.
                    int area = (w != -1 && (h = info.height) != -1) ? w * h : -1;
                    // With a limit of 2073600, a 1280x720 size (921600) is feasible and 3840x2160
                    // is not.
                    boolean feasible = maxArea == Integer.MAX_VALUE || (area != -1 && area <= maxArea);
                    int id = ids[i3];
                    // Every size yields an Entry whatever its feasibility, so the list keeps the
                    // same length and order as sizes.
                    Object candidate = new ResolutionSelector.Entry(index, sizes, i3, params, id, streamType, feasible);
                    result.add(candidate);
                }
                return result.build();
            }
        }
    }
}
