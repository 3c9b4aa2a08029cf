/*
 * Runs one deferred action, chosen by the case id given at construction, on a target object that
 * the chosen branch casts to the type it needs. The branches are unrelated to each other. They
 * advance a side sheet's settling, fire analytics and playback callbacks, deliver animation
 * results to listeners, restore an image editor's matrices and decorations, reveal reminder and
 * signing views, and fade an image. Because target is untyped, the caller must pair the id with a
 * matching target; a mismatch fails with ClassCastException when run, not when constructed.
 */
package app.work;

import analytics.Callback;
import analytics.Event;
import analytics.Host;

import android.graphics.Matrix;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.CoroutineWorker;

import animation.AnimationController;

import camera.TextRunnable;

import com.airbnb.lottie.LottieAnimationView;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.upload.order.DecorateOrderFragment;
import com.alnolin.common.legolife.ui.interfaces.childsafety.ChildSafetyReminderView;
import com.alnolin.common.legolife.ui.interfaces.childsafety.codeofconduct.CodeOfConductSigningView;
import com.alnolin.common.legolife.ui.util.architecture.BindingHolder;

import control.TaskController;

import app.databinding.CodeOfConductBinding;
import app.databinding.MediaPagerBinding;
import app.databinding.SearchBinding2;

import dispatch.Builder;
import dispatch.Dispatcher;
import dispatch.Listener;

import dragging.Dragger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

import kotlinrt.Intrinsics;

import lottie.LikeButtonBinder;
import lottie.ResultListener;
import lottie.ResultValue;

import lottieutil.LottieLog;

import playback.Holder;
import playback.Player;

import app.safety.ShowRevealAnimation;

import app.search2.RecyclerAction;

import signing.AnimationHideListener;

import tasks.DecorationRunnable;

import app.ui.ViewAnimations;

import app.upload2.DecoratedImage;
import app.upload2.DecoratedImageUiModel;
import app.upload2.ImageDecoration;
import app.upload2.ImageEditViewModel;

import app.work.Result;

import zoom.ZoomController;

public final class TaskRunnable implements Runnable {

  /**
   * Selects the switch branch. Any value outside 0 through 15 falls to the default branch, which
   * treats target as an ImageView.
   */
  public final int caseId;
  public final Object target;

  public TaskRunnable(int i, Object target) {
    this.caseId = i;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (caseId) {

      case 10:
        {
          // The tracker's flag is cleared first. When a dragger exists and still reports settling,
          // the tracker's stored value is passed back to the tracker. Otherwise that value goes to
          // the behaviour only when its field h holds 2, and no branch acts for any other value.
          SideSheetBehavior.c_2 tracker = (SideSheetBehavior.c_2) target;
          tracker.b = false;
          SideSheetBehavior behavior = tracker.this$0;
          Dragger dragger = behavior.i;
          if (dragger != null && dragger.continueSettling()) {
            tracker.a(tracker.a);
          } else if (behavior.h == 2) {
            behavior.s(tracker.a);
          }
          break;
        }

      // Target must pass both casts before the listener is invoked.
      case 6:
        ((Holder.Listener) (Player.Action) target).invoke();
        break;

      case 3:
        // The payload is taken once and reused both as the event time and inside the callback, so
        // both carry the same timestamp. The host's listeners are released only after event 1028
        // has been sent.
        Host host = (Host) target;
        Event.Time payload = host.currentEventTime();
        host.sendEvent(payload, 1028, new Callback(payload, 4));
        host.listeners.release();
        break;
      case 11:
        ((AnimationController) target).update(true);
        break;

      case 1:
        {
          // Delivers a stored result. A non-null value goes to every success listener. Otherwise
          // the exception goes to every failure listener, or is logged as a warning when none are
          // registered. Nothing happens when no result is stored.
          LikeButtonBinder binder = (LikeButtonBinder) target;
          ResultValue result = binder.result;
          if (result != null) {
            Object value = result.value;
            if (value != null) {
              synchronized (binder) {
                LinkedHashSet successListeners = binder.successListeners;
                // Iterating over a copy of the set means a listener that adds or removes listeners
                // during its callback cannot disturb the loop or cause a
                // ConcurrentModificationException.
                for (Iterator iterator = new ArrayList<>(successListeners).iterator();
                    iterator.hasNext(); ) {
                  ResultListener listener = (ResultListener) iterator.next();
                  listener.onResult(value);
                }
              }
            } else {
              Throwable exception = result.exception;
              synchronized (binder) {
                LinkedHashSet failureListeners = binder.failureListeners;
                ArrayList listeners = new ArrayList<>(failureListeners);
                // An empty failure set is the only case that logs instead of delivering, so the
                // exception is not lost silently.
                if (listeners.isEmpty()) {
                  LottieLog.warning(
                      "Lottie encountered an error but no failure listener was added:", exception);
                } else {
                  for (ResultListener listener : (ArrayList<ResultListener>) listeners) {
                    listener.onResult(exception);
                  }
                }
              }
            }
          }
          break;
        }

      case 5:
        ((Dispatcher) target).deliver(null);
        break;

      case 8:
        DefaultTimeBar timeBar = (DefaultTimeBar) target;
        timeBar.f(false);
        break;

      case 7:
        Player player = (Player) target;
        player.invalidated = true;
        player.refresh();
        break;

      case 4:
        {
          Builder.Step step = (Builder.Step) target;
          Listener stepListener = step.listener;
          if (stepListener != null) {
            stepListener.deliver(null);
          }
          throw null;
        }

      case 2:
        ((TaskController) target).execute();
        break;

      case 0:
        // The case acts only when the value held in field f is a Result.Interrupted; any other
        // value makes it a no-op.
        CoroutineWorker worker = (CoroutineWorker) target;
        Intrinsics.checkNotNullParameter("this$0", worker);
        if (worker.f.value instanceof Result.Interrupted) {
          worker.e.d(null);
        }
        break;

      case 12:
        // The RecyclerAction is posted to the recycler view's own message queue, so it runs later
        // on that view's thread rather than inside this call.
        final RecyclerView recyclerView = ((SearchBinding2) target).recyclerView;
        recyclerView.post(
            new RecyclerAction(0, recyclerView));
        break;
      case 13:
        {
          // First restores the image. This happens only when the view model's image is a UI model
          // with both a display and a support matrix. The display matrix goes to the photo view,
          // and the support matrix goes to the zoom controller. Then the decoration frame is
          // emptied, and each image or text decoration is handed to a runnable posted to that
          // frame. Decorations of any other kind are skipped.
          DecorateOrderFragment decorateOrderFragment = (DecorateOrderFragment) target;
          Intrinsics.checkNotNullParameter("this$0", decorateOrderFragment);
          ImageEditViewModel decorationViewModel = decorateOrderFragment.getDecorationViewModel();
          DecoratedImage decoratedImage = decorationViewModel.decoratedImage;
          if (decoratedImage instanceof DecoratedImageUiModel) {
            DecoratedImageUiModel decoratedImageUiModel =
                (DecoratedImageUiModel) decoratedImage;
            Matrix imageDisplayMatrix =
                decoratedImageUiModel.imageDisplayMatrix;
            if (imageDisplayMatrix != null) {
              Matrix imageSupportMatrix =
                  decoratedImageUiModel.imageSupportMatrix;
              if (imageSupportMatrix != null) {
                BindingHolder photoHolder = decorateOrderFragment.bindingHolder;
                // bindingHolder is read again and null-checked before every use. A null holder
                // raises the uninitialised-property error, so the case never continues without a
                // binding.
                if (photoHolder == null) {
                  Intrinsics.throwUninitializedProperty("bindingHolder");
                  throw null;
                }
                PhotoView photoView = ((MediaPagerBinding) photoHolder.getBinding()).photoView;
                photoView.setImageMatrix(imageDisplayMatrix);
                ZoomController zoomController = photoView.d;
                // Without a drawable, the support matrix is not copied and the zoom matrix is not
                // recomputed.
                if (zoomController.imageView.getDrawable() != null) {
                  zoomController.supportMatrix.set(imageSupportMatrix);
                  zoomController.updateMatrix();
                }
              }
            }
          }

          // The frame is cleared before any decoration runnable is posted, so those runnables run
          // after it has been emptied.
          BindingHolder frameHolder = decorateOrderFragment.bindingHolder;
          if (frameHolder == null) {
            Intrinsics.throwUninitializedProperty("bindingHolder");
            throw null;
          }
          ((MediaPagerBinding) frameHolder.getBinding()).frameOne.removeAllViews();

          // The text branch needs no continue because it is the last check in the loop body.
          for (ImageDecoration o : decorationViewModel.decorations) {
              if (o instanceof ImageDecoration.ImageDecorationItem) {
                  ImageDecoration.ImageDecorationItem imageItem =
                          (ImageDecoration.ImageDecorationItem) o;
                  BindingHolder imageHolder = decorateOrderFragment.bindingHolder;
                  if (imageHolder == null) {
                      Intrinsics.throwUninitializedProperty("bindingHolder");
                      throw null;
                  }
                  View imageFrame = ((MediaPagerBinding) imageHolder.getBinding()).frameOne;
                  imageFrame.post(
                          new DecorationRunnable(8, decorateOrderFragment,
                                  imageItem, imageFrame));
                  continue;
              }
              if (o instanceof ImageDecoration.TextDecorationItem) {
                  ImageDecoration.TextDecorationItem textItem =
                          (ImageDecoration.TextDecorationItem) o;
                  BindingHolder textHolder = decorateOrderFragment.bindingHolder;
                  if (textHolder == null) {
                      Intrinsics.throwUninitializedProperty("bindingHolder");
                      throw null;
                  }
                  View textFrame = ((MediaPagerBinding) textHolder.getBinding()).frameOne;
                  textFrame.post(
                          new TextRunnable(5, decorateOrderFragment, textFrame,
                                  textItem));
              }
          }

          break;
        }
      case 14:
        ChildSafetyReminderView childSafetyReminderView = (ChildSafetyReminderView) target;
        Intrinsics.checkNotNullParameter("this$0", childSafetyReminderView);
        ConstraintLayout rootContainer = childSafetyReminderView.binding.rootContainer;
        Intrinsics.checkNotNullExpressionValue("binding.rootContainer", rootContainer);
        // The third argument, true, is passed through to the reveal helper, and onRevealListener
        // is called right after the reveal is started, without waiting on the animation object.
        ViewAnimations.animateCircularReveal(
            rootContainer,
            new ShowRevealAnimation(childSafetyReminderView),
            true);
        childSafetyReminderView.onRevealListener.invoke();
        break;

      case 15:
        CodeOfConductBinding codeOfConductBinding = (CodeOfConductBinding) target;
        Intrinsics.checkNotNullParameter("$this_apply", codeOfConductBinding);
        CodeOfConductSigningView codeOfConductSigningView =
            codeOfConductBinding.codeOfConductSigningView;
        // Show the signing hint only while nothing has been signed yet.
        if (codeOfConductSigningView.binding.signatureView.strokes.isEmpty()) {
          LottieAnimationView lottieAnimationView =
              codeOfConductSigningView.binding.signatureHint;
          // Visibility 0 is View.VISIBLE, so the hint is shown before its animation resource is
          // set and started.
          lottieAnimationView.setVisibility(0);
          lottieAnimationView.setAnimation(R.raw.anim_signiture_hint);
          lottieAnimationView.f();
          AnimationHideListener animatorListener =
              new AnimationHideListener(codeOfConductSigningView, lottieAnimationView);
          // The hide listener is added only in this empty-signature branch. Runs where strokes
          // already exist leave the hint untouched.
          lottieAnimationView.h.b.addListener(animatorListener);
        }
        break;

      default:
        View view = (ImageView) target;
        Intrinsics.checkNotNullParameter("$it", view);
        // After a 100 ms delay, the view scales to 1.0 on both axes while fading to alpha 0 over
        // 250 ms. The accelerate interpolator makes the change slow at first and fastest at the
        // end.
        view.animate().setStartDelay(100L).scaleX(1.0F).scaleY(1.0F).alpha(0.0F)
            .setInterpolator(new AccelerateInterpolator()).setDuration(250L).start();
    }
  }
}
