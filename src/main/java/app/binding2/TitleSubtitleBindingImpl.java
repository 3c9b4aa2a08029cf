/*
 * Shows two strings in a title view and a subtitle view. setSubtitle sets dirty bit 1, setTitle
 * bit 2 and invalidateAll bit 4; executeBindings writes the title when mask 6 matches and the
 * subtitle when mask 5 matches, so changing one string leaves the other view untouched.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TitleSubtitleBindingImpl extends TitleSubtitleBinding {
    public long dirtyFlags;

    public TitleSubtitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots, all bound: container 0, title 1, subtitle 2, with no id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private TitleSubtitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[2]);
        this.dirtyFlags = -1;
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // 4 lies outside both setter bits, yet it matches both masks in executeBindings, so a
            // full invalidate rewrites both views.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int index, Object state, int id) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Id 25 goes to setSubtitle and 16 to setTitle; other ids return false.
        if (25 == variableId) {
            setSubtitle((String) variable);
        } else if (16 != variableId) {
            return false;
        } else {
            setTitle((String) variable);
        }
        return true;
    }

    @Override // app.binding2.TitleSubtitleBinding
    public final void setTitle(String str) {
        this.titleText = str;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override // app.binding2.TitleSubtitleBinding
    public final void setSubtitle(String str) {
        this.subtitleText = str;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(25);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        String str;
        String str2;
        long j;
        // Snapshot and clear under the lock so a setter called mid-pass schedules another pass.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String str3 = this.subtitleText;
        String str4 = this.titleText;
        // Example: calling only setTitle since the last pass gives j = 2, so j & 6 is 2 and j & 5
        // is 0; the title updates and the subtitle keeps its text.
        long j2 = j & 5;
        if ((j & 6) != 0) {
            str = str4;
        } else {
            str = null;
        }
        if (j2 != 0) {
            str2 = str3;
        } else {
            str2 = null;
        }
        if ((j & 6) != 0) {
            // With j = 4 both masks match, so both views are written even when the strings are
            // null.
            TextViewBindingAdapter.setText(this.titleView, str);
        }
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, str2);
        }
    }
}
