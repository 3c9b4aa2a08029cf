/*
 * Holds a RecyclerView and its surrounding custom swipe-refresh layout for subclasses, which must
 * also implement refresh().
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alnolin.swiperefresh.CustomSwipeRefreshLayout;

/**
 * Data binding base class for a list inside a swipe refresh layout.
 */
public abstract class RefreshListBinding3 extends ViewDataBinding {
	public static final int NO_ID = 0;

	public final RecyclerView list;

	public final CustomSwipeRefreshLayout refreshLayout;

	public RefreshListBinding3(Object bindingComponent, View view, RecyclerView list, CustomSwipeRefreshLayout refreshLayout) {
		// The 0 tells the superclass that no local fields are observed.
		super(bindingComponent, view, 0);
		this.list = list;
		this.refreshLayout = refreshLayout;
	}

	public abstract void refresh();
}
