/*
 * RecyclerView that accepts only linear or staggered grid layout managers and rejects any other
 * type when it is set; it also exposes a public listener field typed by an interface that declares
 * no methods.
 */
package com.alnolin.common.legolife.infrastructure.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class ScrollFeedbackRecyclerView extends RecyclerView {
    public ScrollFeedbackRecyclerView.ScrollFeedbackListener scrollListener;

    public ScrollFeedbackRecyclerView(Context context, AttributeSet attrs) {
	super(context, attrs);
    }

    public interface ScrollFeedbackListener {
    }

    public final void k() {
	if (isInEditMode()) {
	    return;
	}
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
	// GridLayoutManager passes because it extends LinearLayoutManager; any other type throws
	// IllegalArgumentException naming the rejected manager.
	if (! (layout instanceof LinearLayoutManager) && ! (layout instanceof StaggeredGridLayoutManager))
	    throw new IllegalArgumentException(layout.toString()
								+ " must be of type LinearLayoutManager or StaggeredGridLayoutManager");
	else {
	    super.setLayoutManager(layout);
	}
    }
}
