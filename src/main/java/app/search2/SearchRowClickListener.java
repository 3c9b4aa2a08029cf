/*
 * Click handler for search result rows that passes either the clicked model or its search type to
 * the view holder's callbacks, depending on the mode fixed at construction.
 */
package app.search2;

import android.view.View;

import kotlin.jvm.functions.Function1;
import com.alnolin.common.legolife.feature.search.SearchItem;
import com.alnolin.common.legolife.feature.search.SearchResultsAdapter;
import nullness.NullChecks;

public final class SearchRowClickListener implements View.OnClickListener {

    /** Selects which click action this listener performs. */
    public final int mode;
    public final SearchItem uiModel;
    public final SearchResultsAdapter.SearchViewHolder holder;

    public SearchRowClickListener(SearchResultsAdapter.SearchViewHolder holder, SearchItem uiModel, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.uiModel = uiModel;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            // Modes 0 and 1 do the same thing: they pass the whole model to the item-click
            // callback.
            case 0:
                NullChecks.checkNotNullParameter("this$0", this.holder);
                NullChecks.checkNotNullParameter("$uiModel", this.uiModel);
                ((Function1) this.holder.getOnItemClickedListener()).invoke(this.uiModel);
                return;
            case 1:
                NullChecks.checkNotNullParameter("this$0", this.holder);
                NullChecks.checkNotNullParameter("$uiModel", this.uiModel);
                ((Function1) this.holder.getOnItemClickedListener()).invoke(this.uiModel);
                return;
            default:
                NullChecks.checkNotNullParameter("this$0", this.holder);
                NullChecks.checkNotNullParameter("$uiModel", this.uiModel);
                // Any other mode passes only the model's search type to the see-more callback, not
                // the item itself.
                this.holder.getOnSeeMoreClickListener().invoke(this.uiModel.getSearchType());
                return;
        }
    }
}
