/*
 * Keeps an editorial detail screen's header, title and loading animation in step with one
 * ArticleDetailViewModel, the state variable. Setting the state, or a change in one of its four
 * LiveData values, ORs a bit into dirtyFlags and requests a rebind. executeBindings then takes and
 * clears the bits under the object lock and updates only the views whose inputs changed. Bits 1,
 * 2, 4 and 8 are the loading, title, article-status and author slots, 16 is a new state and 32 is
 * a full rebind, so each update mask includes 48.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.detail.common.view.EditorialDetailHeaderView;
import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;

import app.group.GroupColor;
import header.HeaderItem;
import app.imageloading.ImageLoader;
import app.injection.ArticleDetailViewModel;
import app.ui.binding.BindingAdapters;
import util.AppUtils;

public final class EditorialDetailBinding9 extends EditorialDetailBinding8 {

    /**
     * Views with no binding tag are found by id; only the list is, at slot 3.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags = -1L;


    static {
        VIEW_IDS.put(R.id.list, 3);
    }

    public EditorialDetailBinding9(DataBindingComponent bindingComponent, View view) {
        // Builds a four-entry array of views by slot: 0 is the container, 1 the loading view, 2
        // the header and 3 the list.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, VIEW_IDS));
    }

    private EditorialDetailBinding9(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 4 is the number of LiveData slots and must match the cases handled in onFieldChange.
        super(bindingComponent, view, 4, (ConstraintLayout) bindings[0], (EditorialDetailHeaderView) bindings[2], (RecyclerView) bindings[3], (BrickLoadingAnimationView) bindings[1], null, null);
        this.container.setTag(null);
        this.header.setTag(null);
        this.loadingView.setTag(null);

        // Attaches the binding to its root view, then queues a first pass with only the
        // full-rebind bit set.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 32 alone matches every mask in executeBindings.
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    /**
     * Slot n sets the bit worth 2 to the power n, the same slot number executeBindings gives
     * updateLiveDataRegistration for that LiveData. Only fieldId 0, a change of the whole value,
     * counts, and returning true tells the base class the binding is now dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        LiveData data;
        switch (localFieldId) {
            case 0:
                data = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            case 1:
                data = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                return true;
            case 2:
                data = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                }
                return true;
            case 3:
                data = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 8L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only id 26, the state, is handled; other ids return false.
        if (26 != variableId) {
            return false;
        }
        setState((ArticleDetailViewModel) value);
        return true;
    }

    @Override
    public final void setState(ArticleDetailViewModel state) {
        this.mState = state;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Taking and clearing the flags in one locked step means a change that lands mid-pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ArticleDetailViewModel state = this.mState;
        boolean loading = false;
        String title;
        ImageLoader imageLoader;
        HeaderItem headerItem;
        String primary;
        if ((0x3fL & dirty) != 0L) {
            if ((dirty & 0x31L) != 0L) {
                LiveData loadingData;
                if (state != null) {
                    loadingData = state.getLoading();
                } else {
                    loadingData = null;
                }
                // Re-registering moves observation to the current state's loading LiveData, or
                // drops it for a null state. safeUnbox turns a null value into false, which hides
                // the loading view.
                updateLiveDataRegistration(0, loadingData);
                loading = ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
            }
            if ((dirty & 0x32L) != 0L) {
                LiveData titleData;
                if (state != null) {
                    titleData = state.getTitle();
                } else {
                    titleData = null;
                }
                updateLiveDataRegistration(1, titleData);
                if (titleData != null) {
                    title = (String) titleData.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if ((dirty & 0x34L) != 0L) {
                LiveData headerData;
                if (state != null) {
                    headerData = state.getArticleStatus();
                    // The image loader is read here but not observed, so a different loader is
                    // picked up only when bit 4, 16 or 32 is set.
                    imageLoader = state.getImageLoader();
                } else {
                    headerData = null;
                    imageLoader = null;
                }
                updateLiveDataRegistration(2, headerData);
                headerItem = headerData != null ? (HeaderItem) headerData.getValue() : null;
            } else {
                headerItem = null;
                imageLoader = null;
            }
            if ((dirty & 0x38L) != 0L) {
                LiveData colorData;
                if (state != null) {
                    colorData = state.getAuthor();
                } else {
                    colorData = null;
                }
                // The author slot holds a GroupColor. Only its primary value reaches the header,
                // and a null color passes null.
                updateLiveDataRegistration(3, colorData);
                GroupColor color;
                if (colorData != null) {
                    color = (GroupColor) colorData.getValue();
                } else {
                    color = null;
                }
                if (color != null) {
                    primary = color.getPrimary();
                } else {
                    primary = null;
                }
            } else {
                primary = null;
            }
        } else {
            primary = null;
            title = null;
            headerItem = null;
            imageLoader = null;
        }
        // Example: the title LiveData emits, onFieldChange(1, ...) sets bit 2 and dirty is 2. Of
        // the masks below only 0x32 matches, so only setTitle runs.
        if ((0x38L & dirty) != 0L) {
            this.header.setBackgroundColor(primary);
        }
        if ((dirty & 0x32L) != 0L) {
            this.header.setTitle(title);
        }
        if ((0x34L & dirty) != 0L) {
            AppUtils.bindEditorialHeader(this.header, headerItem, imageLoader);
        }
        if ((dirty & 0x31L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.loadingView, loading);
        }
    }
}
