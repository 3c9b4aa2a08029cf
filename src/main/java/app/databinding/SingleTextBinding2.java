/*
 * Binds a title item's text to a layout whose root is a single TextView. setVariable accepts only
 * id 24 and stores the FeedItem.TitleItem under bit 0x1, and invalidateAll sets bit 0x2.
 * executeBindings writes the title to the view whenever either bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.detail.adapter.FeedItem;
import com.alnolin.common.legolife.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SingleTextBinding2 extends SimpleTextBinding2 {

    /**
     * Bit 0x1 marks a new item and 0x2 a full rebind. The constructor replaces the all-ones start
     * value with 0x2.
     */
    public long dirtyFlags = -1;

    public SingleTextBinding2(@NonNull final DataBindingComponent component, @NonNull final View root) {
        // One binding slot is requested. Slot 0 is the root, which is the TextView itself.
        super(component, root, (TextView) ViewDataBinding.mapBindings(component, root, 1, null, null)[0]);
        this.textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            this.item = (FeedItem.TitleItem) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(24);
            requestRebind();
        }
        else {
            // Other ids report false and change no flag.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FeedItem.TitleItem titleItem = this.item;
        java.lang.String titleItemTitle = null;

        // Either bit leads to the same read and write. A null item sets null text on the view.
        if ((dirtyFlags & 0x3L) != 0) {



                if (titleItem != null) {
                    // read titleItem.title
                    titleItemTitle = titleItem.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(this.textView, titleItemTitle);
        }
    }
}
