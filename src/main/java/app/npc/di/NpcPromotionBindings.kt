package app.npc.di

import app.databinding.RefreshListBinding3
import com.alnolin.swiperefresh.CustomSwipeRefreshLayout

/** The data-binding variable id of the promotions layout's view model (as SwipeRefreshRecyclerBinding3 tests it). */
private const val VIEW_MODEL_VARIABLE = 26

/** The promotions layout's refresh layout, under the name the fragment uses. */
val RefreshListBinding3.swipeRefresh: CustomSwipeRefreshLayout
    get() = refreshLayout

/** Hands the view model to the layout; the layout keeps no reference it can give back. */
var RefreshListBinding3.viewModel: NpcPromotionsViewModel?
    @Deprecated("write-only", level = DeprecationLevel.HIDDEN)
    get() = throw UnsupportedOperationException()
    set(value) {
        setVariable(VIEW_MODEL_VARIABLE, value)
    }
