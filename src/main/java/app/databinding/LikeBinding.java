/*
 * Abstract binding for the detail screen's social row. It holds two icons, two count texts and a
 * like button as final fields, plus a public SocialItem field, likeState. The static inflate
 * builds the concrete binding from the view_detail_social layout with the default binding
 * component.
 */
package app.databinding;

import com.alnolin.common.legolife.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.detail.adapter.FeedItem;

import com.alnolin.common.legolife.ui.interfaces.reactions.likebutton.LikeButtonView;

public abstract class LikeBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final ImageView heartIcon;
    public final TextView likeCountText;
    public final ImageView shareIcon;
    public final LikeButtonView likeButton;
    public final TextView commentCountText;
    /**
     * A plain field with no setter in this class, so assigning it neither marks the binding dirty
     * nor requests a rebind.
     */
    public FeedItem.SocialItem likeState;

    public LikeBinding(Object bindingComponent, View view, ImageView imageView, TextView textView, ImageView imageView2, LikeButtonView likeButtonView, TextView textView2) {
        // Zero local fields means nothing is observed for changes here.
        super(bindingComponent, view, 0);
        this.heartIcon = imageView;
        this.likeCountText = textView;
        this.shareIcon = imageView2;
        this.likeButton = likeButtonView;
        this.commentCountText = textView2;
    }

    public static LikeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_detail_social, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
