/*
 * Maps the views of view_detail_quiz into the base binding's fields and keeps the quiz item set by
 * id 24. Bit 1 marks the item and bit 2 a full rebind; executeBindings only clears the flags and
 * writes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.detail.adapter.FeedItem;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;

/**
 * Binds view_detail_quiz. The quiz item is only held: QuizAnswerViewHolder fills the views itself.
 */
public final class QuizBinding extends ReactionPanelBinding {

    /**
     * Every listed view has an id and no binding expression; slot 0 is the root, so the bindings
     * array has 9 slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_animator, 1);
        sViewsWithIds.put(R.id.count_text, 2);
        sViewsWithIds.put(R.id.actions_layout, 3);
        sViewsWithIds.put(R.id.like_button, 4);
        sViewsWithIds.put(R.id.answer_image, 5);
        sViewsWithIds.put(R.id.subtitle_text, 6);
        sViewsWithIds.put(R.id.title_text, 7);
        sViewsWithIds.put(R.id.reload_button, 8);
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to bit 2.
     */
    public long dirtyFlags = -1;

    public QuizBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private QuizBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot's cast must follow the base constructor's parameter order, for example slot 5
        // is the answer image and slot 0 the root layout.
        super(bindingComponent, root, (ImageView) bindings[5], (ConstraintLayout) bindings[0], (ViewAnimator) bindings[1],
                (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[2], (LinearLayout) bindings[3],
                (LegoLifeButton) bindings[4], (ImageView) bindings[8]);
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 24 is the item id FeedItemViewHolder.bind sets.
        if (24 != variableId) {
            return false;
        }
        // The item is stored without notifyPropertyChanged or requestRebind, so setting it
        // schedules no pass by itself.
        this.quizItem = (FeedItem.QuizItem) variable;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No value is observed, so every field change is ignored.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flags makes hasPendingBindings return false after each pass.
            this.dirtyFlags = 0;
        }
    }
}
