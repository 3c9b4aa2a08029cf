/*
 * Declares a container with title and subtitle text views and the two String variables shown in
 * them; TitleSubtitleBindingImpl implements setTitle and setSubtitle.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TitleSubtitleBinding extends ViewDataBinding {
    public static final int NO_FLAGS = 0;
    public final ConstraintLayout container;
    public String subtitleText;
    public final TextView subtitleView;
    public String titleText;
    public final TextView titleView;

    public abstract void setSubtitle(String str);

    public abstract void setTitle(String str);

    /**
     * Views come in the order container, title, subtitle, and no observed fields are registered.
     */
    public TitleSubtitleBinding(Object bindingComponent, View root, ConstraintLayout constraintLayout, TextView textView, TextView textView2) {
        super(bindingComponent, root, 0);
        this.container = constraintLayout;
        this.titleView = textView;
        this.subtitleView = textView2;
    }
}
