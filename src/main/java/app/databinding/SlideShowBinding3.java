/*
 * Abstract binding that holds one slide show view and observes nothing; a subclass maps the layout
 * and passes the view in.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.ui.views.SlideShowView;

public abstract class SlideShowBinding3 extends ViewDataBinding {

    public final SlideShowView slideShowView;
    
    public static final int NO_FLAG = 0;

    public SlideShowBinding3(Object _bindingComponent, View _root, SlideShowView slideShowView) {
        super(_bindingComponent, _root, 0);
        this.slideShowView = slideShowView;
    }

}
