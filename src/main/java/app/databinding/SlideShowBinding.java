/*
 * Declares an abstract binding whose only view is a SlideShowView; it has no variables and passes
 * 0 observable slots to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.ui.views.SlideShowView;

public abstract class SlideShowBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;

    public final SlideShowView slideShow;

    static {
        DEFAULT_ID = 0;
    }

    public SlideShowBinding(Object _bindingComponent, View _root, SlideShowView slideShow) {
        super(_bindingComponent, _root, 0);
        this.slideShow = slideShow;
    }
}
