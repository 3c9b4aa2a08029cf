/*
 * Binds one search result to two views: an included avatar layout, which the base class holds as
 * container, and a title text view. setSearchResult and setItem store their value, set a dirty bit
 * and request a rebind. executeBindings then reads the avatar URI, background color and title from
 * the model and pushes them, the elevation and the image loader into the views, and last runs the
 * included binding's own pending bindings. Each dirty bit stands for one input, and the masks in
 * executeBindings choose which views are rewritten.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.search.SearchItem;

import app.imageloading.ImageLoader;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class AvatarTextBinding extends SearchResultBinding {

    /**
     * Describes the include: layout slot 0 includes one avatar layout whose binding goes to index
     * 2 of a bindings array that holds 3 entries.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"view_circular_avatar"},
            new int[] {2},
            new int[] {R.layout.view_circular_avatar});
    }
    
    /**
     * Bits: 0x1 included container changed, 0x2 search result, 0x4 image loader, 0x8 full
     * invalidation. The starting value of -1 marks everything as pending.
     */
    public long mDirtyFlags = -1L;
    
    

    public AvatarTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills a 3-slot array: index 0 holds the root layout,
        // index 1 the title and index 2 the included avatar binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, null));
    }
    private AvatarTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageBindingBase) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The included avatar binding reports to this binding
        ViewDataBinding avatarBinding = this.container;
        if (avatarBinding != null) {
            setContainedBinding(avatarBinding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.title.setTag(null);
        // Stores this binding as a tag on the root view so the binding can be found later from
        // that view.
        root.setTag(R.id.dataBinding, this);
        // Sets the initial dirty state so that the first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x8 rather than ORing it in. 0x8 & 0xa and 0x8 & 0xc are
                // both nonzero, so the next executeBindings rewrites every view.
                mDirtyFlags = 0x8L;
        }
        // The included binding gets its own invalidateAll call along with this one.
        container.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included avatar binding also counts, so the two bindings report as
        // one unit.
        if (container.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the included container, and it is the only id tracked here.
        switch (localFieldId) {
            case 0 :
                return onChangeContainer(((ImageBindingBase) object), fieldId);
        }
        return false;
    }
    private boolean onChangeContainer(ImageBindingBase Container, int fieldId) {
        // Only field id 0 sets bit 0x1. Any other id returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the included binding as well, so any LiveData it observes follows
        // the same lifecycle.
        this.container.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Ids 24 and 8 route to setSearchResult and setItem. A value of the wrong type throws
        // ClassCastException at the cast, and unknown ids return false.
        switch(variableId) {
            case 24 :
                setSearchResult((SearchItem.SearchResult.NpcSearchUiModel) variable);
                return true;
            case 8 :
                setItem((ImageLoader) variable);
                return true;
        }
        return false;
    }

    @Override
    public final void setSearchResult(SearchItem.SearchResult.NpcSearchUiModel SearchResult) {
        this.mSearchResult = SearchResult;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Reports the change under id 24, the same id that setVariable accepts for this value.
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public final void setItem(ImageLoader item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final SearchItem.SearchResult.NpcSearchUiModel searchResult = this.mSearchResult;
        int SearchResultBackgroundColor = 0;
        java.lang.String SearchResultTitle = null;
        ImageLoader item = this.mItem;
        android.net.Uri SearchResultAvatarUri = null;

        // Mask 0xa covers the search result bit 0x2 and invalidateAll's 0x8. With a null search
        // result the views receive a null URI, color 0 and a null title, which clears the earlier
        // values.
        if ((dirtyFlags & 0xaL) != 0) {
                if (searchResult != null) {
                    // read searchResult.backgroundColor
                    SearchResultBackgroundColor = searchResult.getBackgroundColor();
                    // read searchResult.title
                    SearchResultTitle = searchResult.getTitle();
                    // read searchResult.avatarUri
                    SearchResultAvatarUri = searchResult.getAvatarUri();
                }

                this.container.setImageUri(SearchResultAvatarUri);
                this.container.setImageResId(SearchResultBackgroundColor);
            TextViewBindingAdapter.setText(this.title, SearchResultTitle);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on full invalidation, because the elevation comes from a dimension
            // resource and depends on no variable.
            this.container.getRoot().setElevation(getRoot().getResources().getDimension(R.dimen.content_elevation));
        }
        // Mask 0xc covers the image loader bit 0x4 and invalidateAll's 0x8.
        if ((dirtyFlags & 0xcL) != 0) {
                this.container.setImageModel(item);
        }
        // The included binding runs last, after the values above have been set on it, so it
        // applies them in the same pass.
        executeBindingsOn(this.container);
    }
}
