/*
 * Concrete binding for a challenge header layout. The public constructor collects the layout's
 * views into a 13-slot array through mapBindings, and the private one casts each slot and hands it
 * to EditorialCardBinding3. It then tags the root and requests a first bind. A single dirty bit is
 * the only state: invalidateAll() sets it, executeBindings() clears it, and hasPendingBindings()
 * reads it under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.alnolin.common.legolife.feature.feed.view.EditorialTypeIndicatorView;

/**
 * Has no variables and no observed fields. executeBindings() only clears the flags, so views keep what the
 * layout and constructor set.
 */
public final class ChallengeHeaderBinding extends EditorialCardBinding3  {

    /**
     * Maps a view ID to its index in the array that mapBindings fills, so each constructor cast
     * below picks up the view with that ID; for example, the avatar ID lands in slot 5.
     */
    public static final SparseIntArray VIEW_IDS;

    
    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll() narrows it
     * to 0x1.
     */
    public long mDirtyFlags = -1L;
    

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.alnolin.common.legolife.R.id.color_decoration, 2);
        VIEW_IDS.put(com.alnolin.common.legolife.R.id.header, 3);
        VIEW_IDS.put(com.alnolin.common.legolife.R.id.group_banner, 4);
        VIEW_IDS.put(com.alnolin.common.legolife.R.id.avatar, 5);
        VIEW_IDS.put(com.alnolin.common.legolife.R.id.name, 6);
        VIEW_IDS.put(com.alnolin.common.legolife.R.id.header_space, 7);
        VIEW_IDS.put(com.alnolin.common.legolife.R.id.challenge_image_container, 8);
        VIEW_IDS.put(com.alnolin.common.legolife.R.id.challenge_image, 9);
        VIEW_IDS.put(com.alnolin.common.legolife.R.id.hub_campaign_indicator, 10);
        VIEW_IDS.put(com.alnolin.common.legolife.R.id.title, 11);
        VIEW_IDS.put(com.alnolin.common.legolife.R.id.challenge_logo, 12);
    }

    public ChallengeHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // 13 is the array length and must exceed the largest index in VIEW_IDS, which is 12; null
        // means the layout has no includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, VIEW_IDS));
    }

    private ChallengeHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root
                , (ImageView) bindings[5]
                , (ImageView) bindings[9]
                , (ImageView) bindings[4]
                , (ImageView) bindings[10]
                , (Space) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[11]
                , (CardView) bindings[2]
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[1]
                , (EditorialTypeIndicatorView) bindings[12]
                , bindingComponent
                );
        FrameLayout challengeImageContainer = (FrameLayout) bindings[8];
        
        // Clears the tag that mapBindings used to find this view, leaving the view's plain tag
        // free for other code.
        this.innerLayout.setTag(null);
        
        ((ConstraintLayout) bindings[0]).setTag(null);
        
        // Lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(com.alnolin.common.legolife.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings(); the flag set just above keeps hasPendingBindings() true
        // until that pass runs.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock is what makes hasPendingBindings() return false after a pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
