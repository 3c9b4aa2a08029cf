package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;

/**
 * Base binding that exposes the LegoLifeButton of a profile badge layout and registers zero
 * observed fields with ViewDataBinding.
 */
public abstract class ProfileBadgeBinding extends ViewDataBinding {
    public final LegoLifeButton button;

    public ProfileBadgeBinding(Object bindingComponent, View root, LegoLifeButton legoLifeButton) {
        super(bindingComponent, root, 0);
        this.button = legoLifeButton;
    }
}
