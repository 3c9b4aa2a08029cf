/*
 * Binds a search screen to a SearchViewModel through six LiveData values, plus an included
 * empty-state layout. setSearchState sets dirty bit 0x40 and invalidateAll sets 0x80. Each
 * LiveData registered in executeBindings sits in a slot from 0 to 5, and when it changes,
 * onFieldChange sets bit 0x1, 0x2, 0x4, 0x8, 0x10 or 0x20. executeBindings re-reads only the
 * LiveData whose bit is set, or all of them when 0x40 or 0x80 is set, updates the matching views,
 * and then runs the included binding. Typed text flows back to the view model through
 * searchTextListener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BindingAdapters;
import app.lego.util.ButtonBindingAdapters;
import livedata.Result;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.search.SearchViewModel;
import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;
import com.alnolin.common.legolife.ui.views.LegoLifeErrorView;

public final class SearchFragmentBinding extends SearchBinding2 {
    /**
     * The binding for the included layout_search_empty layout, taken from slot 6. Its
     * invalidation, pending state and lifecycle owner follow this binding's.
     */
    public final ContainerFrameBinding emptyState;
    /**
     * The two-way path from the search EditText to the view model's searchText. It is attached as
     * a text watcher on a full invalidate.
     */
    public final InverseBindingListener searchTextListener;
    public long dirtyFlags;
    public static final IncludedLayouts includes;
    /**
     * Views that have ids but no binding expressions, mapped to slots 7 to 15.
     */
    public static final SparseIntArray viewIds;
    
    public SearchFragmentBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, SearchFragmentBinding.includes, SearchFragmentBinding.viewIds));
    }

    // Maps the view tree only once, so the included layout is bound a single time.
    private SearchFragmentBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // The base class gets the error view, result list, search bar, search bar background,
        // empty container, input, clear button and loading view from slots 5, 1, 13, 14, 0, 2, 3
        // and 4.
        super(bindingComponent, view, (LegoLifeErrorView)bindings[5], (RecyclerView)bindings[1], (ConstraintLayout)bindings[13], (View)bindings[14], (ConstraintLayout)bindings[0], (EditText)bindings[2], (ImageView)bindings[3], (BrickLoadingAnimationView)bindings[4]);
        this.dirtyFlags = -1L;
        this.searchTextListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                // Reads the EditText's current text and writes it to searchText only when both the
                // view model and that LiveData are non-null. Otherwise the edit is dropped.
                final String text = TextViewBindingAdapter.getTextString(SearchFragmentBinding.this.searchInput);
                final SearchViewModel mSearchState = SearchFragmentBinding.this.viewModel;
                int n;
                if (mSearchState != null) {
                    n = 1;
                }
                else {
                    n = 0;
                }
                if (n != 0) {
                    final MutableLiveData<String> searchText = mSearchState.getSearchText();
                    int n2;
                    if (searchText != null) {
                        n2 = 1;
                    }
                    else {
                        n2 = 0;
                    }
                    if (n2 != 0) {
                        // LiveData.setValue must run on the main thread. This write comes back
                        // through slot 4 as bit 0x10, and executeBindings hands it to
                        // setTextIfChanged.
                        searchText.setValue(text);
                    }
                }
            }
        };
        final LegoLifeErrorView errorView = (LegoLifeErrorView)bindings[5];
        final Guideline itemsEndGuideline = (Guideline)bindings[12];
        final Guideline itemsStartGuideline = (Guideline)bindings[11];
        final RecyclerView resultsList = (RecyclerView)bindings[1];
        final ConstraintLayout searchBar = (ConstraintLayout)bindings[13];
        final View searchBarBackground = (View)bindings[14];
        final ConstraintLayout emptyContainer = (ConstraintLayout)bindings[0];
        final Guideline searchEndGuideline = (Guideline)bindings[8];
        final ImageView searchIcon = (ImageView)bindings[15];
        final EditText searchInput = (EditText)bindings[2];
        final ImageView clearButton = (ImageView)bindings[3];
        final BrickLoadingAnimationView loadingView = (BrickLoadingAnimationView)bindings[4];
        final Guideline searchStartGuideline = (Guideline)bindings[7];
        final Guideline textEndGuideline = (Guideline)bindings[10];
        final Guideline textStartGuideline = (Guideline)bindings[9];
        errorView.setTag(null);
        // Slot 6 holds the included binding rather than a view, because includes maps
        // layout_search_empty there.
        this.emptyState = (ContainerFrameBinding)bindings[6];
        if (this.emptyState != null) {
            setContainedBinding(this.emptyState);
        }
        resultsList.setTag(null);
        emptyContainer.setTag(null);
        searchInput.setTag(null);
        clearButton.setTag(null);
        loadingView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets bit 0x80, so the first pass runs every block, including the watcher and tint setup
        // that only a full invalidate triggers.
        this.invalidateAll();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included empty-state binding counts even when this binding has no
        // bits set.
        return this.emptyState.hasPendingBindings();
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 128L;
        }
        // The included binding is invalidated too, so the next pass rebinds it along with this
        // one.
        this.emptyState.invalidateAll();
        requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean b = false;
        boolean b2 = false;
        boolean b3 = false;
        // localFieldId is the LiveData registration slot used in executeBindings, and each slot sets its own
        // bit. Only change id 0 counts, and unknown slots return false.
        switch (localFieldId) {
            default: {
                return false;
            }
            // Slot 0 is isEmpty(), and bit 0x1 re-runs the empty-state visibility.
            case 0: {
                final LiveData<Boolean> liveData = (LiveData<Boolean>)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1;
                        return true;
                    }
                }
                break;
            }
            // Slot 1 is getSearchFocus(), and bit 0x2 re-runs the clear button visibility.
            case 1: {
                final MutableLiveData<Boolean> mutableLiveData = (MutableLiveData<Boolean>)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2;
                        b = true;
                    }
                }
                return b;
            }
            // Slot 2 is getHasContent(), and bit 0x4 re-runs the result list visibility.
            case 2: {
                final LiveData<Boolean> liveData2 = (LiveData<Boolean>)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4;
                        b2 = true;
                    }
                }
                return b2;
            }
            // Slot 3 is getError(), and bit 0x8 passes the new failure to the error view.
            case 3: {
                final LiveData<Result.Failure> liveData3 = (LiveData<Result.Failure>)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x8;
                        b3 = true;
                    }
                }
                return b3;
            }
            // Slot 4 is getSearchText(), and bit 0x10 writes the text back into the input.
            case 4: {
                final MutableLiveData<String> mutableLiveData2 = (MutableLiveData<String>)object;
                Label_0179: {
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.dirtyFlags |= 0x10;
                            break Label_0179;
                        }
                    }
                    return false;
                }
                return true;
            }
            // Slot 5 is isLoading(), and bit 0x20 re-runs the loading view visibility.
            case 5: {
                final LiveData<Boolean> liveData4 = (LiveData<Boolean>)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x20;
                        return true;
                    }
                }
                break;
            }
        }
        return false;
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a LiveData change that arrives
            // mid-pass sets fresh bits for another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final SearchViewModel mSearchState = this.viewModel;
        boolean loadingVisible = false;
        String text = null;
        Result.Failure result = null;
        boolean empty;
        boolean searchFocused;
        boolean hasContent;
        boolean loading;
        // Every bit this binding uses lies in 0xFF. With none set, all values keep their defaults
        // and only the included binding runs.
        if ((0xFFL & dirtyFlags) != 0L) {
            // Each mask pairs one LiveData bit with 0x40 and 0x80, so a new view model or a full
            // invalidate re-reads all six. For example, setSearchState gives flags 0x40, which
            // matches 0xC1 through 0xE0, while a loading change gives 0x20 and matches only 0xE0.
            if ((dirtyFlags & 0xC1L) != 0L) {
                LiveData<Boolean> liveData;
                if (mSearchState != null) {
                    liveData = mSearchState.isEmpty();
                }
                else {
                    liveData = null;
                }
                // updateLiveDataRegistration moves slot 0's observer to the current LiveData, or
                // drops it when that LiveData is null, so later changes arrive in onFieldChange.
                this.updateLiveDataRegistration(0, liveData);
                // safeUnbox turns a missing view model, LiveData or value into false.
                empty = ViewDataBinding.safeUnbox((liveData != null) ? liveData.getValue() : null);
            }
            else {
                empty = false;
            }
            if ((dirtyFlags & 0xC2L) != 0x0L) {
                LiveData<Boolean> liveData2;
                if (mSearchState != null) {
                    liveData2 = mSearchState.getSearchFocus();
                }
                else {
                    liveData2 = null;
                }
                this.updateLiveDataRegistration(1, liveData2);
                searchFocused = ViewDataBinding.safeUnbox((liveData2 != null) ? liveData2.getValue() : null);
            }
            else {
                searchFocused = false;
            }
            if ((dirtyFlags & 0xC4L) != 0x0L) {
                LiveData<Boolean> liveData3;
                if (mSearchState != null) {
                    liveData3 = mSearchState.getHasContent();
                }
                else {
                    liveData3 = null;
                }
                this.updateLiveDataRegistration(2, liveData3);
                hasContent = ViewDataBinding.safeUnbox((liveData3 != null) ? liveData3.getValue() : null);
            }
            else {
                hasContent = false;
            }
            if ((dirtyFlags & 0xC8L) != 0x0L) {
                LiveData<Result.Failure> liveData4;
                if (mSearchState != null) {
                    liveData4 = mSearchState.getError();
                }
                else {
                    liveData4 = null;
                }
                this.updateLiveDataRegistration(3, liveData4);
                // When the view model or the LiveData is null, result stays null and setType
                // receives null.
                if (liveData4 != null) {
                    result = liveData4.getValue();
                }
            }
            else {
                result = null;
            }
            if ((dirtyFlags & 0xD0L) != 0x0L) {
                LiveData<String> liveData5;
                if (mSearchState != null) {
                    liveData5 = mSearchState.getSearchText();
                }
                else {
                    liveData5 = null;
                }
                this.updateLiveDataRegistration(4, liveData5);
                if (liveData5 != null) {
                    text = liveData5.getValue();
                }
            }
            else {
                text = null;
            }
            if ((dirtyFlags & 0xE0L) != 0x0L) {
                LiveData<Boolean> liveData6;
                if (mSearchState != null) {
                    liveData6 = mSearchState.isLoading();
                }
                else {
                    liveData6 = null;
                }
                this.updateLiveDataRegistration(5, liveData6);
                Boolean loadingValue;
                if (liveData6 != null) {
                    loadingValue = liveData6.getValue();
                }
                else {
                    loadingValue = null;
                }
                loading = ViewDataBinding.safeUnbox(loadingValue);
            }
            else {
                loading = false;
            }
        }
        else {
            loading = false;
            hasContent = false;
            result = null;
            text = null;
            searchFocused = false;
            empty = false;
        }
        if ((dirtyFlags & 0xC8L) != 0x0L) {
            this.errorView.setType(result);
        }
        // Only a full invalidate (0x80) sets the error view's tint colors and attaches
        // searchTextListener; a new view model alone does not reattach it.
        if ((dirtyFlags & 0x80L) != 0x0L) {
            ButtonBindingAdapters.setTintColors(this.errorView, ViewDataBinding.getColorFromResource(this.errorView, R.color.button_default_text), ViewDataBinding.getColorFromResource(this.errorView, R.color.button_default_text_pressed));
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, this.searchTextListener);
        }
        if ((dirtyFlags & 0xC1L) != 0x0L) {
            BindingAdapters.setVisibleOrGone(this.emptyState.getRoot(), empty);
        }
        if ((dirtyFlags & 0xC4L) != 0x0L) {
            BindingAdapters.setVisibleOrGone(this.resultsList, hasContent);
        }
        if ((dirtyFlags & 0xD0L) != 0x0L) {
            // The text from searchText goes through setTextIfChanged, which closes the loop that
            // searchTextListener starts.
            BindingAdapters.setTextIfChanged(this.searchInput, text);
        }
        if ((dirtyFlags & 0xC2L) != 0x0L) {
            BindingAdapters.setVisibleOrGone(this.clearButton, searchFocused);
        }
        if ((dirtyFlags & 0xE0L) != 0x0L) {
            // loadingVisible copies loading, so the loading view is gone whenever isLoading is
            // false or null.
            if (loading) {
                loadingVisible = true;
            }
            BindingAdapters.setVisibleOrGone(this.loadingView, loadingVisible);
        }
        // The included binding runs last, after this binding's own views are set.
        executeBindingsOn(this.emptyState);
    }
    
    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so that LiveData observation in the included binding has an owner
        // as well.
        this.emptyState.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean b = true;
        // 26 matches the id setSearchState reports, and any other id returns false.
        if (26 == variableId) {
            this.setSearchState((SearchViewModel)variable);
        }
        else {
            b = false;
        }
        return b;
    }
    
    @Override
    public final void setSearchState(final SearchViewModel mSearchState) {
        this.viewModel = mSearchState;
        synchronized (this) {
            // Bit 0x40 is part of all six LiveData masks, so a new view model moves every
            // registration to its LiveData on the next pass.
            this.dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(26);
        this.requestRebind();
    }
    
    static {
        // The count of 16 covers the root, the mapped views and the included binding at slot 6,
        // which sits under the view at slot 0.
        includes = new IncludedLayouts(16);
        SearchFragmentBinding.includes.setIncludes(0, new String[] { "layout_search_empty" }, new int[] { 6 }, new int[] { R.layout.layout_search_empty });
        viewIds = new SparseIntArray();
        SearchFragmentBinding.viewIds.put(R.id.search_start_guideline, 7);
        SearchFragmentBinding.viewIds.put(R.id.search_end_guideline, 8);
        SearchFragmentBinding.viewIds.put(R.id.text_start_guideline, 9);
        SearchFragmentBinding.viewIds.put(R.id.text_end_guideline, 10);
        SearchFragmentBinding.viewIds.put(R.id.items_start_guideline, 11);
        SearchFragmentBinding.viewIds.put(R.id.items_end_guideline, 12);
        SearchFragmentBinding.viewIds.put(R.id.search_bar, 13);
        SearchFragmentBinding.viewIds.put(R.id.search_bar_background, 14);
        SearchFragmentBinding.viewIds.put(R.id.search_icon, 15);
    }
}
