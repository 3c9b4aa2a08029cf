/*
 * Abstract binding that exposes a dialog's icon, message text and primary and secondary
 * LegoLifeButton actions as public final fields, each assigned once in the constructor. It
 * observes no LiveData, so ID_NONE, zero, is passed to ViewDataBinding as the local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;

public abstract class DialogActionsBinding extends ViewDataBinding {
    public static final int ID_NONE;

    static {
        ID_NONE = 0;
    }

    public final ImageView icon;
    public final LegoLifeButton primaryButton;
    public final LegoLifeButton secondaryButton;
    public final TextView message;

    public DialogActionsBinding(final Object bindingComponent, final View root, final ImageView icon, final LegoLifeButton primaryButton, final LegoLifeButton secondaryButton, final TextView message) {
        super((Object) bindingComponent, root, ID_NONE);
        this.icon = icon;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.message = message;
    }
}
