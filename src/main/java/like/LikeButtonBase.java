/*
 * Fills the fields of a LikeButtonView from the view component while the view is being
 * constructed, casting the component to Shareable for the inject call.
 */
package like;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.like.Shareable;

import com.alnolin.common.legolife.ui.interfaces.reactions.likebutton.LikeButtonView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base for LikeButtonView. Injection happens inside the constructor, so the sound service is set
 * before the subclass constructor body runs.
 */
public abstract class LikeButtonBase extends FrameLayout implements GeneratedComponentManager<Object> {

    /**
     * Built on the first generatedComponent call, with no lock, and reused by every later call.
     */
    public ViewComponentManager componentManager;
    public boolean injected;

    public LikeButtonBase(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((Shareable) generatedComponent()).injectLikeButtonView((LikeButtonView) this);
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }
}
