/*
 * Hides the soft keyboard when Enter is pressed in the search fragment, leaving the key event
 * unconsumed.
 */
package app.search2;

import android.view.KeyEvent;
import android.view.View;

import app.ui.ViewUtilsKt;
import com.alnolin.common.legolife.feature.search.SearchFragment;
import nullness.NullChecks;

public final class SearchKeyListener implements View.OnKeyListener {
    public final SearchFragment fragment;
    public SearchKeyListener(SearchFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        int i = SearchFragment.ZERO_INDEX;
        SearchFragment this$0 = this.fragment;
        NullChecks.checkNotNullParameter("this$0", this$0);
        // Only the key-down of Enter acts, so one press hides the keyboard once rather than on
        // both down and up.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            View currentFocus = this$0.a0().getCurrentFocus();
            if (currentFocus != null) {
                ViewUtilsKt.hideKeyboard(currentFocus);
            }
        }
        // Returning false lets the view and other handlers still process the key.
        return false;
    }
}
