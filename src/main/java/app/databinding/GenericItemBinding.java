/*
 * Abstract base for the challenge instructions item layout. It holds the logo, heading, body,
 * status, info, arrow and image views, plus a public item slot. inflate builds it from
 * view_detail_challenge_instructions with the default binding component, and subclasses supply the
 * bindings.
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

public abstract class GenericItemBinding extends ViewDataBinding {
    public static final int NO_ID = 0;

    public final ImageView arrowImage;
    public final TextView bodyText;
    public final TextView chevronImage;
    public final TextView headingText;
    public final ImageView imageView;
    public final TextView infoText;
    public final ImageView logoImage;
    public final ImageView statusImage;
    public FeedItem.ChallengeInstructionsItem item;

    /**
     * Arguments map to fields in order: logo, heading, body, status, info, arrow, the TextView
     * chevronImage, then imageView.
     */
    public GenericItemBinding(Object bindingComponent, View view, ImageView imageView, TextView textView, TextView textView2, ImageView imageView2, TextView textView3, ImageView imageView3, TextView textView4, ImageView imageView4) {
        super(bindingComponent, view, 0);
        this.logoImage = imageView;
        this.headingText = textView;
        this.bodyText = textView2;
        this.statusImage = imageView2;
        this.infoText = textView3;
        this.arrowImage = imageView3;
        this.chevronImage = textView4;
        this.imageView = imageView4;
    }

    public static GenericItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal returns the binding generated for that layout, which must extend this
        // class or the assignment fails at run time.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_detail_challenge_instructions, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
