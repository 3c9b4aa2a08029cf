/*
 * Binds a search screen's views to a SearchDetailViewModel and keeps them in step with its
 * LiveData values. Each observed LiveData, and the included content binding, has a local id. A
 * change on that id sets one bit in dirtyFlags; a new view model sets 0x200 and a full
 * invalidation sets 0x400. executeBindings takes and clears those bits, re-reads only the values
 * whose own bit or the 0x200/0x400 bits are set, and then updates the matching views. Text typed
 * into searchInput flows back into the view model's queryInput through searchCallback, so the
 * query field is linked both ways.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.BindingAdapters;
import com.alnolin.common.legolife.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Adds the two-way query link and the LiveData-driven visibility on top of ErrorListBinding,
 * filling and updating the view and viewModel fields that class holds.
 */
public final class SearchBinding extends ErrorListBinding {

    /**
     * Tells mapBindings that slot 0 includes layout_search_empty, and that its binding lands in
     * slot 9 of the 18-slot view array.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps view ids to fixed slots 10 to 17 of that array, so the constructor can cast each one by
     * index.
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * Two-way text listener for searchInput; it is created once per binding and attached only
     * during a full bind.
     */
    public final androidx.databinding.InverseBindingListener searchCallback;
    /**
     * Holds one bit per source of change: 0x1 to 0x80 for LiveData local ids 0 to 7, 0x100 for the
     * content binding, 0x200 for a new view model and 0x400 for full invalidation. Every read and
     * write happens under synchronized(this).
     */
    public long dirtyFlags;

    static {
        // The 18 must equal the slot count passed to mapBindings and must cover the highest slot
        // used, which is 17.
        includedLayouts = new ViewDataBinding.IncludedLayouts(18);
        String[] includes = new String[]{"layout_search_empty"};
        includedLayouts.setIncludes(0, includes, new int[]{9}, new int[]{R.layout.layout_search_empty});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.empty_state_guideline, 10);
        viewsWithIds.put(R.id.items_start_guideline, 11);
        viewsWithIds.put(R.id.items_end_guideline, 12);
        viewsWithIds.put(R.id.recycler, 13);
        viewsWithIds.put(R.id.header_container, 14);
        viewsWithIds.put(R.id.search_bar_background, 15);
        viewsWithIds.put(R.id.search_icon, 16);
        viewsWithIds.put(R.id.close_button, 17);
    }

    /**
     * Collects the 18 views and the included binding into one array, then hands that array to the
     * private constructor.
     */
    public SearchBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, includedLayouts, viewsWithIds));
    }

    private SearchBinding(DataBindingComponent bindingComponent, View view,
            Object[] objs) {
        // Each cast must match the kind of object found in that slot: slot 9 holds the included
        // content binding, slot 13 the recycler and slot 17 the close button.
        super(bindingComponent, view, (android.widget.ImageView) objs[4]
                , (android.widget.ImageView) objs[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) objs[0]
                , (app.databinding.ContainerFrameBinding) objs[9]
                , (com.alnolin.common.legolife.ui.views.LegoLifeErrorView) objs[8]
                , (androidx.recyclerview.widget.RecyclerView) objs[13]
                , (androidx.constraintlayout.widget.Group) objs[1]
                , (com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView) objs[7]
                , (android.widget.EditText) objs[2]
                , (android.widget.ImageView) objs[3]
                , (android.widget.TextView) objs[6]
                , (android.widget.TextView) objs[5]
        );
        // Reads the EditText's current text and copies it into viewModel.queryInput.
        this.searchCallback = new androidx.databinding.InverseBindingListener() {
            @Override
            public final void onChange() {
                // current text of searchInput
                java.lang.String searchInputText = TextViewBindingAdapter.getTextString(searchInput);
                // viewModel.queryInput
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelQueryInput = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModelQueryInput != null
                boolean viewModelQueryInputJavaLangObjectNull = false;

                // With no view model or no queryInput, the typed text is dropped and stored
                // nowhere.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelQueryInput = viewModel.queryInput;

                    viewModelQueryInputJavaLangObjectNull = (viewModelQueryInput) != (null);
                    if (viewModelQueryInputJavaLangObjectNull) {

                        // setValue notifies queryInput's observers, which include this binding's
                        // local id 2. That marks 0x4, so the next pass writes the same text back
                        // into searchInput.
                        viewModelQueryInput.setValue(searchInputText);
                    }
                }
            }
        };
        // invalidateAll at the end of the constructor overwrites this value with exactly 0x400.
        this.dirtyFlags = -1L;
        this.searchIcon.setTag(null);
        this.container.setTag(null);
        // Makes this binding the container of content, so content forwards its rebind requests
        // here.
        setContainedBinding(this.content);
        this.errorView.setTag(null);
        this.contentGroup.setTag(null);
        this.loadingView.setTag(null);
        this.searchInput.setTag(null);
        this.backButton.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(view);

        // Forces the first executeBindings to read every value and to attach searchCallback.
        invalidateAll();
    }

    /**
     * Bindings are pending while any dirty bit is set here, or while the included content binding
     * has work of its own.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1024L;
        }
        this.content.invalidateAll();
        requestRebind();
    }

    /**
     * Receives the same local id that executeBindings passes to updateLiveDataRegistration and
     * maps id n to bit 1<<n. For example, id 3 (isLoading) sets 0x8. It returns true so a rebind
     * follows. Any status other than 0, or an unknown id, marks nothing and returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, java.lang.Object observed, int status) {
        switch (localFieldId) {
            case 0 :
                androidx.lifecycle.LiveData<java.lang.Boolean> data = (androidx.lifecycle.LiveData<java.lang.Boolean>) observed;
                if (status == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                androidx.lifecycle.LiveData<java.lang.String> data1 = (androidx.lifecycle.LiveData<java.lang.String>) observed;
                if (status == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2 :
                androidx.lifecycle.MutableLiveData<java.lang.String> data2 = (androidx.lifecycle.MutableLiveData<java.lang.String>) observed;
                if (status == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3 :
                androidx.lifecycle.LiveData<java.lang.Boolean> data3 = (androidx.lifecycle.LiveData<java.lang.Boolean>) observed;
                if (status == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            case 4 :
                androidx.lifecycle.LiveData<java.lang.Boolean> data4 = (androidx.lifecycle.LiveData<java.lang.Boolean>) observed;
                if (status == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            case 5 :
                androidx.lifecycle.LiveData<java.lang.Boolean> data5 = (androidx.lifecycle.LiveData<java.lang.Boolean>) observed;
                if (status == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            case 6 :
                androidx.lifecycle.LiveData<livedata.Result.Failure> data6 = (androidx.lifecycle.LiveData<livedata.Result.Failure>) observed;
                if (status == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            case 7 :
                androidx.lifecycle.LiveData<java.lang.Boolean> data7 = (androidx.lifecycle.LiveData<java.lang.Boolean>) observed;
                if (status == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x80L;
                    }
                    return true;
                }
                return false;
            // No branch of executeBindings tests bit 0x100; it only keeps hasPendingBindings true
            // until the next pass clears the flags.
            case 8 :
                app.databinding.ContainerFrameBinding data8 = (app.databinding.ContainerFrameBinding) observed;
                if (status == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x100L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    /**
     * Passes the owner on to content, so its LiveData observers follow the same lifecycle as this
     * binding's.
     */
    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.content.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only variable id 26 is accepted, and it is routed to setViewModel. Any other id returns
     * false, so callers can tell the value was not handled.
     */
    @Override
    public final boolean setVariable(int variableId, java.lang.Object variable) {
        boolean variableSet = true;
        if (26 == variableId) {
            setViewModel((app.ui3.SearchDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the view model, marks 0x200 so every LiveData is re-registered against the new
     * instance, and schedules a rebind. With a null view model, every LiveData is unregistered on
     * the next pass and every Boolean becomes false.
     */
    @Override
    public final void setViewModel(app.ui3.SearchDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        // Notifies listeners of property id 26, the same id that setVariable accepts.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * Runs in two stages: first it snapshots the flags and reads the needed values from the view
     * model, then it writes to the views.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed under the lock, so a change arriving mid-pass sets a
        // fresh bit for the next pass instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel.headerResId
        int viewModelHeaderResId = 0;
        // !(viewModel.requireNonEmptyQuery)
        boolean viewModelRequireNonEmptyQueryInverse = false;
        // viewModel.queryValid
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelQueryValid = null;
        // viewModel
        app.ui3.SearchDetailViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // ("(") + (viewModelSuggestions.getValue()) + (")")
        java.lang.String viewModelSuggestionsGetValueLocaleViewModelHintResIdJavaLangStringViewModelSuggestionsGetValueJavaLangString = null;
        // safeUnbox(viewModelQueryValid.getValue())
        boolean safeUnboxViewModelQueryValidGetValue = false;
        // viewModel.hintResId
        int viewModelHintResId = 0;
        // viewModelQueryValid.getValue()
        java.lang.Boolean viewModelQueryValidGetValue = null;
        // viewModel.suggestions
        androidx.lifecycle.LiveData<java.lang.String> viewModelSuggestions = null;
        // viewModel.queryInput
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelQueryInput = null;
        // safeUnbox(viewModelIsLoading.getValue())
        boolean safeUnboxViewModelIsLoading = false;
        // viewModelIsLoading.getValue()
        java.lang.Boolean viewModelIsLoadingGetValue = null;
        // viewModelErrorType.getValue()
        livedata.Result.Failure viewModelErrorTypeGetValue = null;
        // viewModel != null
        boolean viewModelErrorTypeJavaLangObjectNull = false;
        // viewModel.isLoading
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
        // viewModelIsLoaded.getValue()
        java.lang.Boolean viewModelIsLoadedGetValue = null;
        // safeUnbox(viewModelIsLoaded.getValue())
        boolean safeUnboxViewModelIsLoaded = false;
        // safeUnbox(viewModelHasItems.getValue())
        boolean safeUnboxViewModelHasItems = false;
        // viewModelHasItems.getValue()
        java.lang.Boolean viewModelHasItemsGetValue = null;
        // viewModel.isLoaded
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoaded = null;
        // viewModel.hasItems
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasItems = null;
        // viewModel.errorType
        androidx.lifecycle.LiveData<livedata.Result.Failure> viewModelErrorType = null;
        // viewModelQueryInput.getValue()
        java.lang.String viewModelQueryInputGetValue = null;
        // viewModel.hasResults
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasResults = null;
        // viewModel.requireNonEmptyQuery
        boolean viewModelRequireNonEmptyQuery = false;
        // safeUnbox(viewModelHasResults.getValue())
        boolean safeUnboxViewModelHasResults = false;
        // viewModelHasResults.getValue()
        java.lang.Boolean viewModelHasResultsGetValue = null;

        // The mask 0x6ff covers the view-model bit, the full bit and bits 0x1 to 0x80. A pass with
        // only 0x100 set skips every read.
        if ((dirtyFlags & 0x6ffL) != 0) {
            // hintResId, headerResId and requireNonEmptyQuery are plain fields, not LiveData. They
            // are read only when the view model is replaced or everything is invalidated, so later
            // changes to them stay unseen until then.
            if ((dirtyFlags & 0x600L) != 0) {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.hintResId
                    viewModelHintResId = viewModel.hintResId;
                    // viewModel.headerResId
                    viewModelHeaderResId = viewModel.headerResId;
                    // viewModel.requireNonEmptyQuery
                    viewModelRequireNonEmptyQuery = viewModel.requireNonEmptyQuery;
                }

                // !(viewModel.requireNonEmptyQuery)
                viewModelRequireNonEmptyQueryInverse = !viewModelRequireNonEmptyQuery;
            }
            // Each block here follows one pattern: take the LiveData from the view model and
            // register it under its local id, where null drops the old observer. Then read its
            // value and unbox it with safeUnbox, so a null holder or null value becomes false. The
            // 0x600 part of each mask makes a new view model re-register the LiveData. Example:
            // isLoaded emits, onFieldChange(5) sets 0x20, and only the 0x620 read and its view
            // update run.
            if ((dirtyFlags & 0x601L) != 0) {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.queryValid
                    viewModelQueryValid = viewModel.queryValid;
                }


                updateLiveDataRegistration(0, viewModelQueryValid);


                if (viewModelQueryValid != null) {
                    // viewModelQueryValid.getValue()
                    viewModelQueryValidGetValue = viewModelQueryValid.getValue();
                }


                // safeUnbox(viewModelQueryValid.getValue())
                safeUnboxViewModelQueryValidGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelQueryValidGetValue);
            }
            if ((dirtyFlags & 0x602L) != 0) {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.suggestions
                    viewModelSuggestions = viewModel.suggestions;
                }


                updateLiveDataRegistration(1, viewModelSuggestions);


                // A null holder or null value leaves the string null before it is passed with "("
                // to g_2.d. A ")" is then appended, and the result becomes titleView's text.
                if (viewModelSuggestions != null) {
                    // viewModelSuggestions.getValue()
                    viewModelSuggestionsGetValueLocaleViewModelHintResIdJavaLangStringViewModelSuggestionsGetValueJavaLangString = viewModelSuggestions.getValue();
                }


                // ("(") + (viewModelSuggestions.getValue()) + (")")
                viewModelSuggestionsGetValueLocaleViewModelHintResIdJavaLangStringViewModelSuggestionsGetValueJavaLangString = androidx.activity.g_2.d("(", viewModelSuggestionsGetValueLocaleViewModelHintResIdJavaLangStringViewModelSuggestionsGetValueJavaLangString) + ")";
            }
            // Nothing is unboxed here: the raw String, possibly null, goes to searchInput in the
            // second stage.
            if ((dirtyFlags & 0x604L) != 0) {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.queryInput
                    viewModelQueryInput = viewModel.queryInput;
                }


                updateLiveDataRegistration(2, viewModelQueryInput);


                if (viewModelQueryInput != null) {
                    // viewModelQueryInput.getValue()
                    viewModelQueryInputGetValue = viewModelQueryInput.getValue();
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading;
                }


                updateLiveDataRegistration(3, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // viewModelIsLoading.getValue()
                    viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                }


                // safeUnbox(viewModelIsLoading.getValue())
                safeUnboxViewModelIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
            }
            if ((dirtyFlags & 0x610L) != 0) {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.hasItems
                    viewModelHasItems = viewModel.hasItems;
                }


                updateLiveDataRegistration(4, viewModelHasItems);


                if (viewModelHasItems != null) {
                    // viewModelHasItems.getValue()
                    viewModelHasItemsGetValue = viewModelHasItems.getValue();
                }


                // safeUnbox(viewModelHasItems.getValue())
                safeUnboxViewModelHasItems = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasItemsGetValue);
            }
            if ((dirtyFlags & 0x620L) != 0) {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.isLoaded
                    viewModelIsLoaded = viewModel.isLoaded;
                }


                updateLiveDataRegistration(5, viewModelIsLoaded);


                if (viewModelIsLoaded != null) {
                    // viewModelIsLoaded.getValue()
                    viewModelIsLoadedGetValue = viewModelIsLoaded.getValue();
                }


                // safeUnbox(viewModelIsLoaded.getValue())
                safeUnboxViewModelIsLoaded = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadedGetValue);
            }
            // The value is kept as a Result.Failure, possibly null, and handed as is to
            // errorView.setType.
            if ((dirtyFlags & 0x640L) != 0) {
                // viewModel != null
                viewModelErrorTypeJavaLangObjectNull = (viewModel) != (null);
                if (viewModelErrorTypeJavaLangObjectNull) {
                    // viewModel.errorType
                    viewModelErrorType = viewModel.errorType;
                }


                updateLiveDataRegistration(6, viewModelErrorType);


                if (viewModelErrorType != null) {
                    // viewModelErrorType.getValue()
                    viewModelErrorTypeGetValue = viewModelErrorType.getValue();
                }


            }
            if ((dirtyFlags & 0x680L) != 0) {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.hasResults
                    viewModelHasResults = viewModel.hasResults;
                }


                updateLiveDataRegistration(7, viewModelHasResults);


                if (viewModelHasResults != null) {
                    // viewModelHasResults.getValue()
                    viewModelHasResultsGetValue = viewModelHasResults.getValue();
                }


                // safeUnbox(viewModelHasResults.getValue())
                safeUnboxViewModelHasResults = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasResultsGetValue);
            }
        }
        // Second stage: each view is written only when its value's bit, 0x200 or 0x400 is set, so
        // untouched views keep their state.
        if ((dirtyFlags & 0x600L) != 0) {

            // The search icon and the content group show in opposite cases: requireNonEmptyQuery
            // true hides the icon and shows the group, and false does the reverse.
            BindingAdapters.setVisibleOrGone(this.searchIcon, viewModelRequireNonEmptyQueryInverse);
            BindingAdapters.setVisibleOrGone(this.contentGroup, viewModelRequireNonEmptyQuery);
            // Both the hint and the subtitle text come from resource ids read from the view model,
            // not from strings.
            this.searchInput.setHint(viewModelHintResId);
            this.subtitleView.setText(viewModelHeaderResId);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // The included content's root is visible only while isLoaded holds true; a null value
            // hides it.
            BindingAdapters.setVisibleOrGone(this.content.getRoot(), safeUnboxViewModelIsLoaded);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            this.errorView.setType(viewModelErrorTypeGetValue);
        }
        // Runs only on full invalidation, because the error text color and the text watcher depend
        // on no view-model value.
        if ((dirtyFlags & 0x400L) != 0) {

            this.errorView.setTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(errorView, R.color.text_only_button_default));
            // Once attached, searchCallback fires on every text change of searchInput and writes
            // the new text to queryInput.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, searchCallback);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            BindingAdapters.setVisibleOrGone(this.loadingView, safeUnboxViewModelIsLoading);
        }
        // Puts queryInput's value into searchInput; text that searchCallback pushed into
        // queryInput returns here on the following pass.
        if ((dirtyFlags & 0x604L) != 0) {

            TextViewBindingAdapter.setText(this.searchInput, viewModelQueryInputGetValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // The back button is visible only while queryValid holds true.
            BindingAdapters.setVisibleOrGone(this.backButton, safeUnboxViewModelQueryValidGetValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // titleView takes its text from suggestions here and its visibility from hasResults
            // below; the two can change in separate passes.
            TextViewBindingAdapter.setText(this.titleView, viewModelSuggestionsGetValueLocaleViewModelHintResIdJavaLangStringViewModelSuggestionsGetValueJavaLangString);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            BindingAdapters.setVisibleOrGone(this.titleView, safeUnboxViewModelHasResults);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // The subtitle is visible only while hasItems holds true.
            BindingAdapters.setVisibleOrGone(this.subtitleView, safeUnboxViewModelHasItems);
        }
        // Runs content's own pending bindings last, after this binding's views have been updated.
        executeBindingsOn(this.content);
    }
}
