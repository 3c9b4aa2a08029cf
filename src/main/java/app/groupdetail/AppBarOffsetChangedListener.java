/*
 * Reacts to app-bar scroll offsets for one of four screens chosen by type. For group detail it
 * drives the header animation from how far the bar has collapsed. For the three fragment cases it
 * sets the activity view model's loading flag, which is true only at offset zero.
 */
package app.groupdetail;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

import app.comments.viewmodel.AddCommentViewModel;
import app.databinding.SettingsBinding3;
import app.valneza.ValneZaFragment;
import app.profile.OwnProfileFragment;
import app.profile.friends.OtherUserProfileFragment;

/**
 * Type selects both the behaviour and the class of target: 0 is a SettingsBinding3 (group detail), 1 an
 * ValneZaFragment, 2 an OwnProfileFragment, anything else an OtherUserProfileFragment. A
 * mismatched target throws ClassCastException.
 */
public final class AppBarOffsetChangedListener implements AppBarLayout.OnOffsetChangedListener {
    public final int type;
    public final Object target;

    public AppBarOffsetChangedListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                {
                    // Parallax, fade and scaling of the group header while the app bar collapses.
                    SettingsBinding3 binding = (SettingsBinding3) target;
                    // The offset is zero when the bar is expanded and grows in magnitude as it
                    // collapses, so its absolute value measures the collapse.
                    int abs = Math.abs(verticalOffset);
                    float offset = abs;
                    // The banner moves down by 40% of the scroll distance, so it scrolls more
                    // slowly than the content around it.
                    binding.bannerImage.setTranslationY(0.4F * offset);
                    AppBarLayout appBar = binding.appBar;
                    // The fraction is 1 when fully expanded and 0 when fully collapsed; for
                    // example, range 200 and offset -50 give 150/200 = 0.75.
                    float expandedFraction = (float) (appBar.getTotalScrollRange() - abs) / appBar.getTotalScrollRange();
                    float one = 1;
                    // Maps the fraction from 0.5..1 onto 0..1, so 0.75 gives 0.5. At or below
                    // half-expanded the value is not positive, and the content keeps its last
                    // scale.
                    float contentScale = 2 * expandedFraction - one;
                    View headerContent = binding.containerLayout;
                    headerContent.setAlpha(expandedFraction);
                    if (contentScale > 0.0F) {
                        headerContent.setScaleX(contentScale);
                        headerContent.setScaleY(contentScale);
                    }
                    // Acts as a floor, not a cap: fractions at or below 0.8 become 0.8, so the
                    // logo never scales below 80%.
                    if (!(0.8F < expandedFraction)) {
                        expandedFraction = 0.8F;
                    }
                    View headerLogo = binding.logoImage;
                    headerLogo.setScaleX(expandedFraction);
                    headerLogo.setScaleY(expandedFraction);
                    View headerBottom = binding.optionGroup;
                    float bottomHeight = headerBottom.getMeasuredHeight();
                    // The option group shrinks vertically only once less scroll remains than its
                    // own height. For example, with range 200, height 40 and offset -180, 20
                    // remains, so the scale is 1 - (40-20)/40 = 0.5; at full collapse it reaches
                    // 0.
                    if (offset > appBar.getTotalScrollRange() - bottomHeight) {
                        headerBottom.setScaleY(one - (bottomHeight - (appBar.getTotalScrollRange() - abs)) / bottomHeight);
                    } else {
                        // Restores full height whenever the bar is open further than that, so
                        // scrolling back fast leaves no leftover shrink.
                        headerBottom.setScaleY(1.0F);
                    }
                    return;
                }
            // Cases 1 to 3 differ only in the fragment class that the target is cast to.
            case 1:
                {
                    ValneZaFragment fragment = (ValneZaFragment) target;
                    fragment.getActivityViewModel().isLoading().setValue(verticalOffset == 0);
                    return;
                }
            case 2:
                {
                    OwnProfileFragment fragment = (OwnProfileFragment) target;
                    fragment.getActivityViewModel().isLoading().setValue(verticalOffset == 0);
                    return;
                }
            default:
                {
                    OtherUserProfileFragment fragment = (OtherUserProfileFragment) target;
                    fragment.getActivityViewModel().isLoading().setValue(verticalOffset == 0);
                    return;
                }
        }
    }
}
