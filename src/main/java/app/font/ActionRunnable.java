/*
 * Runs one deferred action chosen by the integer kind, with target and argument supplying the
 * object to act on and its input. Kind 14 hands a keyboard binding to its fragment's bar
 * animation. Kind 13 moves the profile tab group to the start edge when it is wider than the
 * display. Every other kind reports a parental gate answer as the activity result and closes the
 * activity. The fields are set once in the constructor, so an instance always repeats the same
 * action, and each kind's casts expect the caller to pair it with the matching object types.
 */
package app.font;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.interfaces.keyboard.KeyboardFragment;
import com.alnolin.sdk.parental.gate.LEGOParentalGateStatus;
import com.alnolin.sdk.parentalcore.ParentalGateActivity;

import app.databinding.KeyboardInputBinding;
import app.databinding.ProfileTabsBinding;

import app.profile.OwnProfileFragment;

/**
 * A {@link Runnable} that performs one of several small deferred actions,
 * selected by its kind.
 */
public final class ActionRunnable implements Runnable {
  /**
   * Picks the branch in run; only 13 and 14 have their own cases, and any other value falls
   * through to the default branch.
   */
  public final int kind;
  public final Object target;
  public final Object argument;

  /**
   * Parameters arrive as target, kind, then argument, an order that differs from the field order.
   */
  public ActionRunnable(final Object target, final int type, final Object argument) {
    this.kind = type;
    this.target = target;
    this.argument = argument;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 14:
        final KeyboardFragment keyboardFragment = (KeyboardFragment) this.target;
        final KeyboardInputBinding inputBinding = (KeyboardInputBinding) this.argument;
        // Fails with an exception that names the parameter if either cast value is null, before
        // any view work starts.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(keyboardFragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inputBinding, "$binding");
        keyboardFragment.animateBarsIn(inputBinding);
        break;
      case 13:
        final OwnProfileFragment profileFragment = (OwnProfileFragment) this.target;
        final ProfileTabsBinding rootContainer = (ProfileTabsBinding) this.argument;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileFragment, "this$0");
        // The layout is only adjusted when the fragment is added and the tab group is wider than the screen.
        if (profileFragment.isAdded()) {
          // Compared with the tab group's laid-out width; for example, a 1200 px group on a 1080
          // px display is realigned, while a group not yet laid out reports 0 and is left alone.
          final int displayWidthPixels = profileFragment.getResources().getDisplayMetrics().widthPixels;
          if (rootContainer.tabRadioGroup.getWidth() > displayWidthPixels) {
            final View radioGroup = rootContainer.tabRadioGroup;
            final ViewGroup.LayoutParams currentParams = radioGroup.getLayoutParams();
            FrameLayout.LayoutParams frameParams;
            // Only FrameLayout parameters carry a gravity field, so any other parameter type is
            // not given one here.
            if (currentParams instanceof FrameLayout.LayoutParams) {
              frameParams = (FrameLayout.LayoutParams)currentParams;
            }
            else {
              frameParams = null;
            }
            final FrameLayout.LayoutParams gravityParams;
            if (frameParams != null) {
              // START follows layout direction: it is the left edge in left-to-right locales and
              // the right edge in right-to-left ones.
              frameParams.gravity = Gravity.START;
              gravityParams = frameParams;
            }
            else {
              gravityParams = null;
            }
            radioGroup.setLayoutParams(gravityParams);
          }
        }
        break;
      // Every kind other than 13 and 14 is handled as a parental gate result (kinds 0 to 12 are in
      // ActionRunnableLibraryParts).
      default:
        // Here the roles are reversed: target holds the gate answer and argument holds the
        // activity to close.
        final Boolean isCorrectAnswer = (Boolean) this.target;
        final ParentalGateActivity activity = (ParentalGateActivity) this.argument;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        final Intent intent = new Intent();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(isCorrectAnswer, "isCorrectAnswer");
        // True stores SUCCESS and false stores FAILED under the result extra, so the caller reads
        // the outcome from the extra.
        final Intent resultIntent = intent.putExtra("LEGOParentalGateIntentResult", isCorrectAnswer.booleanValue() ? LEGOParentalGateStatus.SUCCESS : LEGOParentalGateStatus.FAILED);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resultIntent, "Intent().putExtra(\n     \u2026LED\n                    )");
        // -1 is Activity.RESULT_OK, so the result code is OK even for a wrong answer; finish then
        // returns control to the caller.
        activity.setResult(-1, resultIntent);
        activity.finish();
        break;
    }
  }
}
