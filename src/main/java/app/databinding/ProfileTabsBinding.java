/*
 * Abstract data binding for the fragment_own_profile layout. It holds the profile header, the tab
 * radio buttons and their group, the pager, the toolbar and several image views, plus an image
 * loader and an own-profile view model as layout variables set through abstract setters. Besides
 * the fields, it offers getters that return those same views under the names the profile screen
 * uses, so callers can reach a view by its role. The static bind() attaches a binding to an
 * already inflated view of that layout.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.alnolin.common.legolife.feature.profile.SwipeLockableViewPager;
import com.alnolin.common.legolife.ui.interfaces.childsafety.ChildSafetyReminderView;
import com.alnolin.common.legolife.ui.interfaces.profile.ContentClickableImageView;
import com.alnolin.common.legolife.ui.views.CollapsibleToolbar;

import app.imageloading.ImageLoader;
import app.profile.OwnProfileViewModel;

public abstract class ProfileTabsBinding extends ViewDataBinding {

    /**
     * Exposed as getUploadsTab().
     */
    public final RadioButton profileTabLeft;

    public final AppBarLayout appBarLayout;

    public final RadioButton profileTabRight;

    public final ImageView avatarImage;

    public final ImageView coverImage;

    public final RadioButton settingsTabButton;

    public final View tabDivider;

    public final HorizontalScrollView tabScrollContainer;

    public final RadioButton firstRadioButton;

    public final RadioButton secondRadioButton;

    public final CollapsibleToolbar collapsibleToolbar;

    public final TextView headerTitle;

    public final RadioGroup tabRadioGroup;

    public final SwipeLockableViewPager profilePager;

    public final ImageView editIcon;

    public final ContentClickableImageView clickableAvatar;

    public final ChildSafetyReminderView safetyReminder;

    public final RadioButton moreTabButton;

    public final ImageView badgeImageOne;

    public final ImageView badgeImageTwo;

    public final ImageView badgeImageThree;

    /**
     * Stored by the subclass's setProfileViewState(); this class never reads it.
     */
    public ImageLoader profileViewState;

    public OwnProfileViewModel profileTabsViewModel;

    /**
     * Unlike the other bindings, the number of observable local field slots is chosen by the
     * caller rather than fixed here.
     */
    public ProfileTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              RadioButton profileTabLeft, AppBarLayout appBarLayout, RadioButton profileTabRight,
                              ImageView avatarImage, ImageView coverImage, RadioButton settingsTabButton,
                              View tabDivider, HorizontalScrollView tabScrollContainer, RadioButton firstRadioButton,
                              RadioButton secondRadioButton, CollapsibleToolbar collapsibleToolbar, TextView headerTitle,
                              RadioGroup tabRadioGroup, SwipeLockableViewPager profilePager, ImageView editIcon,
                              ContentClickableImageView clickableAvatar, ChildSafetyReminderView safetyReminder,
                              RadioButton moreTabButton, ImageView badgeImageOne, ImageView badgeImageTwo,
                              ImageView badgeImageThree) {
        // Forwards the caller's slot count unchanged to the base class.
        super(_bindingComponent, _root, _localFieldCount);
        this.profileTabLeft = profileTabLeft;
        this.appBarLayout = appBarLayout;
        this.profileTabRight = profileTabRight;
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.settingsTabButton = settingsTabButton;
        this.tabDivider = tabDivider;
        this.tabScrollContainer = tabScrollContainer;
        this.firstRadioButton = firstRadioButton;
        this.secondRadioButton = secondRadioButton;
        this.collapsibleToolbar = collapsibleToolbar;
        this.headerTitle = headerTitle;
        this.tabRadioGroup = tabRadioGroup;
        this.profilePager = profilePager;
        this.editIcon = editIcon;
        this.clickableAvatar = clickableAvatar;
        this.safetyReminder = safetyReminder;
        this.moreTabButton = moreTabButton;
        this.badgeImageOne = badgeImageOne;
        this.badgeImageTwo = badgeImageTwo;
        this.badgeImageThree = badgeImageThree;
    }

    public abstract void setProfileViewState(ImageLoader profileViewState);

    /**
     * Named setProfileViewModel even though the field is profileTabsViewModel.
     */
    public abstract void setProfileViewModel(OwnProfileViewModel profileTabsViewModel);

    public static final int LAYOUT_DUMMY_FLAG;
    static {
        LAYOUT_DUMMY_FLAG = 0;
    }

    // The names the profile fragment uses for the views (the tabs follow the pager's pages:
    // uploads/badges, favorites/sets, friends/following).
    public RadioButton getUploadsTab() {
        return profileTabLeft;
    }

    /**
     * The badges tab is the right-hand radio button, paired with getUploadsTab() on the left.
     */
    public RadioButton getBadgesTab() {
        return profileTabRight;
    }

    /**
     * Favorites and sets are served by the settingsTabButton and moreTabButton fields; each getter
     * returns the field itself.
     */
    public RadioButton getFavoritesTab() {
        return settingsTabButton;
    }

    /**
     * Following and friends are the first and second radio buttons, in that order.
     */
    public RadioButton getFollowingTab() {
        return firstRadioButton;
    }

    public RadioButton getFriendsTab() {
        return secondRadioButton;
    }

    public RadioButton getSetsTab() {
        return moreTabButton;
    }

    /**
     * Returns the clickable avatar, not the plain avatarImage view.
     */
    public ContentClickableImageView getAvatarView() {
        return clickableAvatar;
    }

    public ChildSafetyReminderView getChildSafetyReminder() {
        return safetyReminder;
    }

    /**
     * The edit-profile button is the view held in coverImage, and the settings button below is
     * badgeImageOne.
     */
    public ImageView getEditProfileButton() {
        return coverImage;
    }

    public ImageView getSettingsButton() {
        return badgeImageOne;
    }

    /**
     * The filters are the horizontal scroll container, while getTabsContainer() returns the radio
     * group itself.
     */
    public HorizontalScrollView getFilters() {
        return tabScrollContainer;
    }

    public RadioGroup getTabsContainer() {
        return tabRadioGroup;
    }

    public CollapsibleToolbar getToolbar() {
        return collapsibleToolbar;
    }

    /**
     * Casts the base result to this type; the view is expected to come from the
     * fragment_own_profile layout, and the default binding component is used.
     */
    public static ProfileTabsBinding bind(View view) {
        return (ProfileTabsBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.alnolin.common.legolife.R.layout.fragment_own_profile);
    }
}
