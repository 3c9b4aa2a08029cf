/*
 * Runs one of thirteen deferred calls, chosen by kind, on whichever thread executes this Runnable.
 * The creator packs a receiver and one argument, and run() casts both to the types its case
 * expects before passing the argument on, notifying listeners, delivering a message, releasing an
 * audio track or filling a loading indicator with placeholders.
 */
package app.font;

import android.content.Context;
import android.graphics.Typeface;
import android.media.AudioTrack;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.alnolin.common.legolife.feature.campaign.renlenia.view.LoadingIndicatorTextView;
import com.alnolin.common.legolife.feature.campaign.renlenia.view.PieceAnimation;
import k8.b0_2;
import k8.c1_2;
import m8.q_2;
import loadingindicator.LoadingIndicatorTextViewAttributes;
import t9.g0_2;
import t9.o_2;
import u9.p_2;
import w4.m_2;
import java.util.Iterator;
import java.util.List;

import com.alnolin.common.legolife.R;

/**
 * The kinds of the merged ActionRunnable that run library internals (ExoPlayer audio, sessions
 * and messages, Room, strict mode, font loading) and an older LoadingIndicatorTextView: nothing in
 * this version builds them. Left out of the build; ActionRunnable keeps the app's own kinds.
 */
final class ActionRunnableLibraryParts implements Runnable {
  /**
   * Selects the case in run(); a value outside 0 to 12 makes run() do nothing, since the switch
   * has no default.
   */
  public final int kind;
  /**
   * target and argument are cast per case, so a pair that does not match the kind fails with
   * ClassCastException only when run() executes.
   */
  public final Object target;
  public final Object argument;

  ActionRunnableLibraryParts(final Object target, final int type, final Object argument) {
    this.kind = type;
    this.target = target;
    this.argument = argument;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0:
        ((f_2.e_2) this.target).d((Typeface) this.argument);
        break;
      case 1:
        // checkNotNullParameter throws NullPointerException for a null violation; otherwise the
        // violation itself is thrown on the thread running this runnable.
        final l4.e_2 violation = (l4.e_2) this.argument;
        final l4.b_2.b_3 policy = l4.b_2.a;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(violation, "$violation");
        throw violation;
      case 2:
        final m_2 source = (m_2) this.target;
        final String sql = (String) this.argument;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sql, "$sql");
        throw null;
      case 3:
        // Each listener receives the tracker's e value in list order; a listener that throws stops
        // the rest.
        final List<q5.a_2> listenersList = (List<q5.a_2>) this.target;
        final s5.h tracker = (s5.h) this.argument;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listenersList, "$listenersList");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tracker, "this$0");
        for (q5.a_2 currentListener : listenersList) {
          currentListener.a(tracker.e);
        }
        break;
      case 4:
        final b0_2 action = (b0_2) this.target;
        final c1_2 message = (c1_2) this.argument;
        action.getClass();
        // message.b(true) sits in a finally block, so it runs whether or not p throws; only a
        // k8.m_2 is logged and rethrown wrapped in RuntimeException, other exceptions pass through
        // unchanged.
        try {
          synchronized (message) {

          }
          try {
            message.a.p(message.d, message.e);
          } finally {
            message.b(true);
          }
        } catch (k8.m_2 e) {
          o_2.c("Unexpected error delivering message on external thread.", e);
          throw new RuntimeException(e);
        }
        break;
      case 5:
        // Cases 5, 6, 7, 10 and 11 share one shape: cast the target, then pass the argument to a
        // method on the target's b field on the running thread.
        final m8.j_2.a_2 stringTarget = (m8.j_2.a_2) this.target;
        final String text = (String) this.argument;
        stringTarget.getClass();
        int i = g0_2.a;
        stringTarget.b.i(text);
        break;
      case 6:
        final m8.j_2.a_2 recordTarget = (m8.j_2.a_2) this.target;
        final n8.e_2 record = (n8.e_2) this.argument;
        recordTarget.getClass();
        i = g0_2.a;
        recordTarget.b.f(record);
        break;
      case 7:
        final m8.j_2.a_2 errorTarget = (m8.j_2.a_2) this.target;
        final Exception aException = (Exception) this.argument;
        errorTarget.getClass();
        i = g0_2.a;
        errorTarget.b.q(aException);
        break;
      case 8:
        final AudioTrack audioTrackExternal = (AudioTrack) this.target;
        final t9.e_2 resultRep = (t9.e_2) this.argument;
        // The finally block signals resultRep and decrements the shared count q_2.f0 under the
        // q_2.d0 lock even if flush or release throws; q_2.e0 is shut down and set to null only by
        // the call that brings the count to zero.
        final Object releaseLock = q_2.d0;
        try {
          audioTrackExternal.flush();
          audioTrackExternal.release();
        } finally {
          resultRep.c();
          synchronized (q_2.d0) {
            if (--q_2.f0 == 0) {
              q_2.e0.shutdown();
              q_2.e0 = null;
            }
          }
        }
        break;
      case 9:
        ((o8.b_2.b_3) this.target).getClass();
        throw null;
      case 10:
        final u9.o_2.a_2 videoRecordTarget = (u9.o_2.a_2) this.target;
        final n8.e_2 videoRecord = (n8.e_2) this.argument;
        videoRecordTarget.getClass();
        i = g0_2.a;
        videoRecordTarget.b.j(videoRecord);
        break;
      case 11:
        final u9.o_2.a_2 videoValueTarget = (u9.o_2.a_2) this.target;
        final p_2 videoValue = (p_2) this.argument;
        videoValueTarget.getClass();
        i = g0_2.a;
        videoValueTarget.b.b(videoValue);
        break;
      case 12:
        final LoadingIndicatorTextViewAttributes anim = (LoadingIndicatorTextViewAttributes) this.target;
        final LoadingIndicatorTextView indicatorView = (LoadingIndicatorTextView) this.argument;
        final int initialValue = LoadingIndicatorTextView.initialValue;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(indicatorView, "this$0");
        // One placeholder ImageView is added per entry of anim.lines, in order; only AnimationStep
        // entries also get an animator stored in indicatorView.animators.
        final Iterator<PieceAnimation> iterator = anim.lines.iterator();
        while (iterator.hasNext()) {
          final PieceAnimation piece = iterator.next();
          final Context context = indicatorView.binding.rootView.getContext();
          final ImageView view = new ImageView(context);
          // Width is the container's measured width times (kr.c_2.a.b() + 0.3), truncated: with
          // 400 px and 0.5 from b(), (int) (400 × 0.8) gives 320. An unmeasured container reports
          // 0, so the width is 0.
          final int width = (int)((indicatorView.binding.container.getMeasuredWidth() * (kr.c_2.a.b() + 0.3)));
          final int dimensionPixelSize = indicatorView.getResources().getDimensionPixelSize(R.dimen.content_padding_fixed);
          // Height and top margin both use the content_padding_fixed dimension, so placeholders
          // stack with equal gaps.
          final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, dimensionPixelSize);
          layoutParams.setMargins(0, indicatorView.getResources().getDimensionPixelSize(R.dimen.content_padding_fixed), 0, 0);
          view.setLayoutParams((ViewGroup.LayoutParams)layoutParams);
          view.setImageResource(R.drawable.ic_text_placeholder);
          if (piece instanceof PieceAnimation.AnimationStep) {
            indicatorView.animators.add(indicatorView.animateView(view, (PieceAnimation.AnimationStep) piece));
          }
          indicatorView.binding.container.addView((View)view);
        }
        break;
    }
  }
}
