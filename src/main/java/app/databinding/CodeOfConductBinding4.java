/*
 * Abstract base binding that holds an icon view, a title view and a body view for a
 * code-of-conduct page, plus the page variable that subclasses set through setCodeOfConduct.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CodeOfConductBinding4 extends ViewDataBinding  {

    public static final int bindingId;

    static {
        bindingId = 0;
    }

    public com.alnolin.common.legolife.ui.interfaces.childsafety.codeofconduct.CodeOfConductPage.SimplePage mCodeOfConduct;
    public CodeOfConductBinding4(View root
        , ImageView iconView
        , TextView titleView
        , TextView bodyView
        , Object bindingComponent
        ) {
        // The trailing 0 tells ViewDataBinding that no observable fields are tracked locally.
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.titleView = titleView;
        this.bodyView = bodyView;
    }
    public abstract void setCodeOfConduct(com.alnolin.common.legolife.ui.interfaces.childsafety.codeofconduct.CodeOfConductPage.SimplePage codeOfConduct);

    public final TextView bodyView;
    public final ImageView iconView;
    public final TextView titleView;
}
