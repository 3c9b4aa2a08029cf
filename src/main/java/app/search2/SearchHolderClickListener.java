/*
 * Click handler for a search result view holder that passes the clicked model to the holder's
 * item-click callback. The mode chosen at construction decides whether reported album results are
 * filtered out first.
 */
package app.search2;

import android.view.View;

import kotlin.jvm.functions.Function1;
import com.alnolin.common.legolife.feature.search.SearchItem;
import com.alnolin.common.legolife.feature.search.SearchResultsAdapter;
import nullness.NullChecks;

public final class SearchHolderClickListener implements View.OnClickListener {

    /** Selects which click action this listener performs. */
    public final int mode;
    public final SearchItem uiModel;
    public final SearchResultsAdapter.SearchViewHolder holder;

    public SearchHolderClickListener(SearchResultsAdapter.SearchViewHolder holder, SearchItem uiModel, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.uiModel = uiModel;
    }

    /**
     * Shorthand for mode 0, the reported-album filter; its argument order is the reverse of the
     * three-argument constructor.
     */
    public SearchHolderClickListener(SearchItem uiModel, SearchResultsAdapter.SearchViewHolder holder) {
        this.mode = 0;
        this.uiModel = uiModel;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        SearchResultsAdapter.SearchViewHolder searchViewHolder = this.holder;
        switch (mode) {
            case 0:
                NullChecks.checkNotNullParameter("$uiModel", this.uiModel);
                NullChecks.checkNotNullParameter("this$0", searchViewHolder);
                // Mode 0 casts the model to AlbumSearchUiModel, so it must only be used with album
                // results; other models throw ClassCastException.
                boolean isReported = ((SearchItem.SearchResult.AlbumSearchUiModel) this.uiModel).isReported();
                // A reported album swallows the click, and no callback runs.
                if (!isReported) {
                    ((Function1) searchViewHolder.getOnItemClickedListener()).invoke(this.uiModel);
                }
                return;
            // Mode 1 and any other value behave the same, forwarding the model without filtering.
            case 1:
                NullChecks.checkNotNullParameter("this$0", searchViewHolder);
                NullChecks.checkNotNullParameter("$uiModel", this.uiModel);
                ((Function1) searchViewHolder.getOnItemClickedListener()).invoke(this.uiModel);
                return;
            default:
                NullChecks.checkNotNullParameter("this$0", searchViewHolder);
                NullChecks.checkNotNullParameter("$uiModel", this.uiModel);
                ((Function1) searchViewHolder.getOnItemClickedListener()).invoke(this.uiModel);
                return;
        }
    }
}
