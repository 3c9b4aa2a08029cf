/*
 * Connects TagFeedFragment to its inflated view. The constructor looks up each required view by
 * id, casts it to the field's type and stores it in the fragment, and wires the three category
 * radio buttons to onCategoryButtonClicked through debounced click listeners. unbind reverses all
 * of this, setting the fragment's fields to null and removing the listeners; it works once, and a
 * second call throws.
 */
package com.alnolin.common.legolife.ui.interfaces.contentfeed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.infrastructure.utils.ScrollFeedbackRecyclerView;
import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;
import com.alnolin.common.legolife.ui.views.ExpandableFloatingActionButton;
import com.alnolin.swiperefresh.CustomSwipeRefreshLayout;

public class TagFeedFragment_ViewBinding implements Unbinder {
    private TagFeedFragment target;

    /**
     * Kept only so unbind can remove the click listeners from these buttons.
     */
    private View categoryAllButtonView;
    private View categoryVideosButtonView;
    private View categoryChallengesButtonView;

    /**
     * Each lookup throws if the layout lacks the id or the view has the wrong type; the
     * description strings name the field and method in that error.
     */
    public TagFeedFragment_ViewBinding(final TagFeedFragment target, View source) {
        this.target = target;

        View view;
        target._recyclerView = Utils.findRequiredViewAsType(source, R.id.tag_feed_fragment_recycler_view, "field '_recyclerView'", ScrollFeedbackRecyclerView.class);
        target._swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.tag_feed_fragment_swipe_refresh_view, "field '_swipeRefreshLayout'", CustomSwipeRefreshLayout.class);
        target._mainBrickLoadingView = Utils.findRequiredViewAsType(source, R.id.brick_loading_main, "field '_mainBrickLoadingView'", BrickLoadingAnimationView.class);
        target._appBarLayout = Utils.findRequiredViewAsType(source, R.id.tag_header_app_bar, "field '_appBarLayout'", AppBarLayout.class);
        target._imageView = Utils.findRequiredViewAsType(source, R.id.tag_header_image_view, "field '_imageView'", ImageView.class);
        target._tagHeaderInteractionView = Utils.findRequiredViewAsType(source, R.id.tag_header_interaction, "field '_tagHeaderInteractionView'", TagHeaderInteractionView.class);
        // Lookup and cast are split here because the same view also receives the click listener.
        view = Utils.findRequiredView(source, R.id.tag_header_category_all_button, "field '_categoryAllButton' and method 'onCategoryButtonClicked'");
        target._categoryAllButton = Utils.castView(view, R.id.tag_header_category_all_button, "field '_categoryAllButton'", RadioButton.class);
        categoryAllButtonView = view;
        // The debouncing listener ignores a click that arrives immediately after another, so a
        // quick double tap calls onCategoryButtonClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCategoryButtonClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tag_header_category_videos_button, "field '_categoryVideosButton' and method 'onCategoryButtonClicked'");
        target._categoryVideosButton = Utils.castView(view, R.id.tag_header_category_videos_button, "field '_categoryVideosButton'", RadioButton.class);
        categoryVideosButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCategoryButtonClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tag_header_category_challenges_button, "field '_categoryChallengesButton' and method 'onCategoryButtonClicked'");
        target._categoryChallengesButton = Utils.castView(view, R.id.tag_header_category_challenges_button, "field '_categoryChallengesButton'", RadioButton.class);
        categoryChallengesButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCategoryButtonClicked(clickedView);
            }
        });
        target._categoryRadioGroup = Utils.findRequiredViewAsType(source, R.id.tag_header_category_radio_group, "field '_categoryRadioGroup'", RadioGroup.class);
        target._toolbar = Utils.findRequiredViewAsType(source, R.id.tag_header_toolbar, "field '_toolbar'", Toolbar.class);
        target._fabNavigation = Utils.findRequiredViewAsType(source, R.id.tag_fab_navigation, "field '_fabNavigation'", ExpandableFloatingActionButton.class);
        target.emptyStatePlaceholder = Utils.findRequiredViewAsType(source, R.id.empty_state_placeholder, "field 'emptyStatePlaceholder'", TextView.class);
    }

    @Override
    public void unbind() {
        TagFeedFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target._recyclerView = null;
        target._swipeRefreshLayout = null;
        target._mainBrickLoadingView = null;
        target._appBarLayout = null;
        target._imageView = null;
        target._tagHeaderInteractionView = null;
        target._categoryAllButton = null;
        target._categoryVideosButton = null;
        target._categoryChallengesButton = null;
        target._categoryRadioGroup = null;
        target._toolbar = null;
        target._fabNavigation = null;
        target.emptyStatePlaceholder = null;

        // Removing the listeners stops the buttons from calling back into a fragment whose view
        // fields are now null.
        categoryAllButtonView.setOnClickListener(null);
        categoryAllButtonView = null;
        categoryVideosButtonView.setOnClickListener(null);
        categoryVideosButtonView = null;
        categoryChallengesButtonView.setOnClickListener(null);
        categoryChallengesButtonView = null;
    }
}
