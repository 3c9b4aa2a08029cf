/*
 * Abstract binding base with final references to a constraint container, an action button, a
 * group, an icon and a label, plus a mutable view model field that subclasses assign through
 * setViewModel. bind casts the result of ViewDataBinding.bind for the given view, so the binding
 * that the library produces for that view must be a subclass of this type.
 */
package app.databinding;

import com.alnolin.common.legolife.R;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.permission2.PermissionViewModel;

public abstract class ActionButtonBinding extends ViewDataBinding {

    public static final int sViewIndex = 0;
    
    public final com.alnolin.common.legolife.ui.interfaces.LegoLifeButton actionButton;
    public PermissionViewModel viewModel;
    public final androidx.constraintlayout.widget.Group group;
    public final android.widget.ImageView icon;
    public final android.widget.TextView label;
    
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    public ActionButtonBinding(Object contentBinding, View root, androidx.constraintlayout.widget.ConstraintLayout container, com.alnolin.common.legolife.ui.interfaces.LegoLifeButton actionButton, androidx.constraintlayout.widget.Group group, android.widget.ImageView icon, android.widget.TextView label) {
        // The third argument is the number of local observable field ids that the ViewDataBinding
        // base reserves for this binding.
        super(contentBinding, root, 2);
        this.container = container;
        this.actionButton = actionButton;
        this.group = group;
        this.icon = icon;
        this.label = label;
    }


    public abstract void setViewModel(PermissionViewModel viewModel);

    public static ActionButtonBinding bind(View view) {
        // A null binding component is passed, and the cast throws ClassCastException if the
        // binding produced for the view is not an ActionButtonBinding.
        return (ActionButtonBinding) ViewDataBinding.bind(null, view, R.layout.fragment_permission);
    }
}
