/*
 * Abstract binding for an editorial header row that holds an image, a type indicator and two text
 * views, plus two variables: an ImageLoader kept in mSummary and a ProfileSetsAdapter.UiModel.Set
 * kept in mType. Subclasses implement the two setters; the getters just return the stored fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.feature.feed.view.EditorialTypeIndicatorView;
import app.profile.sets.ProfileSetsAdapter;
import app.imageloading.ImageLoader;

public abstract class EditorialHeaderBinding3 extends ViewDataBinding {

    public static final int UNSET;

    public final ImageView image;
    public final TextView subtitleView;
    public final TextView titleView;
    public final EditorialTypeIndicatorView typeIndicator;
    
    // variables
    public ImageLoader mSummary;
    public ProfileSetsAdapter.UiModel.Set mType;

    static {
        UNSET = 0;
    }

    public EditorialHeaderBinding3(Object _bindingComponent, View _root, ImageView image, EditorialTypeIndicatorView typeIndicator, TextView titleView, TextView subtitleView) {
        // Passes 0 as the count of observed fields, so the variables are the only declared inputs.
        super(_bindingComponent, _root, 0);
        this.image = image;
        this.typeIndicator = typeIndicator;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setSummary(ImageLoader summary);

    public abstract void setType(ProfileSetsAdapter.UiModel.Set type);

    public ImageLoader getSummary() {
        return mSummary;
    }

    public ProfileSetsAdapter.UiModel.Set getType() {
        return mType;
    }

}
