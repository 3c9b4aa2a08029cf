/*
 * Binds a PullToRefreshTheme to four ImageViews. setModel stores the theme and sets bit 1, and
 * invalidateAll sets bit 2. executeBindings reads the theme's first to fourth icon resource ids
 * and passes each to ImageBindingAdapters.setImageResourceIfNotNull for the matching view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ImageBindingAdapters;
import com.alnolin.common.legolife.R;
import pulltorefresh.PullToRefreshTheme;

public final class QuadImageBinding extends FourImageBinding {
    /**
     * Bit 1 means the theme changed and bit 2 means a full refresh is pending.
     */
    public long dirtyFlags;

    public QuadImageBinding(DataBindingComponent component, View view) {
        // Five slots, all found by layout tags, because no id map is given.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, null));
    }

    private QuadImageBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (ImageView) bindings[2], (ImageView) bindings[4], (ImageView) bindings[3], (ImageView) bindings[1]);
        this.dirtyFlags = -1L;
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.thirdImage.setTag(null);
        this.fourthImage.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 1 is accepted, and it goes through setModel.
        if (1 != variableId) {
            return false;
        }
        setModel((PullToRefreshTheme) variable);
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 falls inside mask 3, so a full refresh reapplies all four icons.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setModel(PullToRefreshTheme model) {
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PullToRefreshTheme pullToRefreshTheme = this.model;
        long modelFlags = dirtyFlags & 3;
        // All four ids start at 0 and keep that value when there is no theme.
        int bottomRightImageResourceId = 0;
        int topLeftImageResourceId = 0;
        int topRightImageResourceId = 0;
        int bottomLeftImageResourceId = 0;
        if (modelFlags != 0 && pullToRefreshTheme != null) {
            // The local names mention positions, but each getter's result reaches the view with
            // the same ordinal: the first icon goes to firstImage, the third to thirdImage, and so
            // on.
            bottomRightImageResourceId = pullToRefreshTheme.getThirdIcon();
            topRightImageResourceId = pullToRefreshTheme.getSecondIcon();
            topLeftImageResourceId = pullToRefreshTheme.getFirstIcon();
            bottomLeftImageResourceId = pullToRefreshTheme.getFourthIcon();
        }
        if (modelFlags != 0) {
            // With no theme, each of the four calls receives 0.
            ImageBindingAdapters.setImageResourceIfNotNull(this.firstImage, topLeftImageResourceId);
            ImageBindingAdapters.setImageResourceIfNotNull(this.secondImage, topRightImageResourceId);
            ImageBindingAdapters.setImageResourceIfNotNull(this.thirdImage, bottomRightImageResourceId);
            ImageBindingAdapters.setImageResourceIfNotNull(this.fourthImage, bottomLeftImageResourceId);
        }
    }
}
