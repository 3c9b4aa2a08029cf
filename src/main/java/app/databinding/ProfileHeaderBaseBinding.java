/*
 * Holds the views of one album row and returns them through a second set of getters whose names
 * differ from the fields. inflate builds the concrete binding for item_hanger_album through the
 * library's inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.feed.view.RotatableMediaView;

/**
 * Binding base of the item_hanger_album layout: an included circular avatar, the album image, the
 * user name, the title and the bottom section.
 */
public abstract class ProfileHeaderBaseBinding extends ViewDataBinding {
    /**
     * The avatar is the binding of an included layout, not a view.
     */
    public final ImageBindingBase avatar;
    public final ConstraintLayout bottomSection;
    public final RotatableMediaView image;
    public final TextView title;
    public final TextView username;

    public ProfileHeaderBaseBinding(Object bindingComponent, View root, ImageBindingBase avatar, ConstraintLayout bottomSection,
            RotatableMediaView image, TextView title, TextView username) {
        // 1 is the number of local slots a subclass may use to observe a value.
        super(bindingComponent, root, 1);
        this.avatar = avatar;
        this.bottomSection = bottomSection;
        this.image = image;
        this.title = title;
        this.username = username;
    }

    // The names the hanger adapter uses for the views.
    public ImageBindingBase getContentHeader() {
        return avatar;
    }

    /**
     * The subtitle getter returns the user name view, not the title.
     */
    public TextView getSubtitleView() {
        return username;
    }

    public RotatableMediaView getRotatableMedia() {
        return image;
    }

    public TextView getTitleView() {
        return title;
    }

    public ConstraintLayout getMediaContainer() {
        // The media container getter returns the bottom section.
        return bottomSection;
    }

    public static ProfileHeaderBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal returns the binding registered for this layout, typed as this base
        // class, using the default binding component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_hanger_album, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
