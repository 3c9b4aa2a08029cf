/*
 * Inflates view_expand_collapse_indicator and keeps its arrow image in a field, so callers reach
 * the arrow without looking it up by id. The private constructor leaves inflate as the only way to
 * build one.
 */
package com.alnolin.common.legolife;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of view_expand_collapse_indicator: a merge layout holding the arrow image.
 */
public final class ViewExpandCollapseIndicatorBinding implements ViewBinding {
    private final View rootView;

    public final ImageView collapseExpandButtonArrow;

    private ViewExpandCollapseIndicatorBinding(View rootView, ImageView collapseExpandButtonArrow) {
        this.rootView = rootView;
        this.collapseExpandButtonArrow = collapseExpandButtonArrow;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ViewExpandCollapseIndicatorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_expand_collapse_indicator, parent, attachToParent);
        // When attaching, the layout's views are added to parent, so the parent serves as the root
        // and is searched for the arrow; otherwise the inflated view is.
        View container = attachToParent ? parent : root;
        return new ViewExpandCollapseIndicatorBinding(container, (ImageView) container.findViewById(R.id.collapse_expand_button_arrow));
    }
}
