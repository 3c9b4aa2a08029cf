/*
 * Forwards focus changes on a search input to one of two fragments so the input layout can be
 * redrawn for the focused or unfocused state. The mode given at construction picks the fragment
 * and binding types. The stored fragment and binding are cast to those types on every focus
 * change.
 */
package app.search2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.databinding.SearchBinding;
import app.databinding.SearchDetailBinding;
import app.ui3.SearchDetailFragment;
import com.alnolin.common.legolife.feature.search.SearchFragment;
import nullness.NullChecks;

public final class SearchFocusChangeListener implements View.OnFocusChangeListener {
    /** Selects which fragment and binding this listener updates. */
    public final int mode;
    public final Fragment fragment;
    public final ViewDataBinding binding;
    public SearchFocusChangeListener(Fragment fragment, ViewDataBinding binding, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.binding = binding;
    }
    @Override
    public void onFocusChange(View view, boolean b) {
        switch (mode) {
            // Mode 0 needs a SearchFragment paired with a SearchBinding; a mismatched pair fails
            // with ClassCastException at the cast.
            case 0: {
                SearchFragment this$0 = ((SearchFragment)this.fragment);
                SearchBinding binding = ((SearchBinding)this.binding);
                int i = SearchFragment.ZERO_INDEX;
                NullChecks.checkNotNullParameter("this$0", this$0);
                // The layout is updated only when A() returns true; otherwise the focus change is
                // ignored.
                if (this$0.A()) {
                    NullChecks.checkNotNullExpressionValue("binding", binding);
                    this$0.updateSearchInputLayout(binding, b);
                }
                return;
            }
            // Every mode other than 0 takes this branch and calls the static
            // updateSearchInputLayout of SearchDetailFragment.
            default: {
                SearchDetailFragment this$0 = ((SearchDetailFragment)this.fragment);
                SearchDetailBinding binding = ((SearchDetailBinding)this.binding);
                int i = SearchDetailFragment.ZERO_INDEX;
                NullChecks.checkNotNullParameter("this$0", this$0);
                if (this$0.A()) {
                    NullChecks.checkNotNullExpressionValue("binding", binding);
                    SearchDetailFragment.updateSearchInputLayout(binding, b);
                }
                return;
            }
        }
    }
}
