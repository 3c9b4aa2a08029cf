/*
 * Gathers the eighteen child views of a card layout into public final fields: two type indicators,
 * five image views plus a like icon, four text views, a card, two constraint layouts, a spacer and
 * a like button. The constructor stores each argument once and never reads it again. The class has
 * no variables and no binding logic of its own, so a concrete subclass decides how data reaches
 * these views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.feature.feed.view.AlternateTypeIndicatorView;
import com.alnolin.common.legolife.feature.feed.view.EditorialTypeIndicatorView;
import com.alnolin.common.legolife.ui.interfaces.reactions.likebutton.LikeButtonView;

public abstract class AlternateCardBinding extends ViewDataBinding {
    /**
     * Assigned 0 in the static block below and read nowhere in this class.
     */
    public static final int INIT_MARKER;

    public final AlternateTypeIndicatorView alternateIndicator;

    public final ImageView image;

    public final EditorialTypeIndicatorView editorialIndicator;

    public final ImageView thumb;

    public final CardView cardView;

    public final ImageView overlay;

    public final TextView titleText;

    public final TextView subtitleText;

    public final ImageView imageTop;

    public final ImageView imageBottom;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout footerLayout;

    public final Space spacer;

    public final ImageView likeIcon;

    public final LikeButtonView likeButton;

    public final TextView countText;

    public final TextView dateText;

    public final TextView captionText;

    static {
        INIT_MARKER = 0;
    }

  /**
   * Arguments map to fields purely by position, and many share the type ImageView or TextView. A
   * caller that swaps two of them, for example titleText and subtitleText, still compiles but
   * writes into the wrong view. Keep the argument order in step with the field assignments below.
   */
  public AlternateCardBinding(Object bindingComponent, View root
        , AlternateTypeIndicatorView alternateIndicator, ImageView image, EditorialTypeIndicatorView editorialIndicator, ImageView thumb, CardView cardView, ImageView overlay, TextView titleText, TextView subtitleText, ImageView imageTop, ImageView imageBottom, ConstraintLayout contentLayout, ConstraintLayout footerLayout, Space spacer, ImageView likeIcon, LikeButtonView likeButton, TextView countText, TextView dateText, TextView captionText
    ) {
        // Passing 0 as the local field count means no observable fields are tracked, so
        // onFieldChange is never driven for this binding.
        super(bindingComponent, root, 0);
        this.alternateIndicator = alternateIndicator;
        this.image = image;
        this.editorialIndicator = editorialIndicator;
        this.thumb = thumb;
        this.cardView = cardView;
        this.overlay = overlay;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.imageTop = imageTop;
        this.imageBottom = imageBottom;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.spacer = spacer;
        this.likeIcon = likeIcon;
        this.likeButton = likeButton;
        this.countText = countText;
        this.dateText = dateText;
        this.captionText = captionText;
    }
}
