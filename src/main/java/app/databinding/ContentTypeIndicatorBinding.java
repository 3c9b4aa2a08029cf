/*
 * Abstract base for the view_detail_single_image layout. It exposes four views, two type indicator
 * views and two image views, with no variables and no observed fields, and inflate builds the
 * concrete binding through the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.alnolin.common.legolife.R;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.feature.feed.view.AlternateTypeIndicatorView;
import com.alnolin.common.legolife.feature.feed.view.EditorialTypeIndicatorView;

public abstract class ContentTypeIndicatorBinding extends ViewDataBinding {

    public static final int BINDING_ID_DEFAULT = 0;

    public final AlternateTypeIndicatorView alternateTypeIndicator;

    public final ImageView hubCampaignIndicator;

    public final ImageView image;

    public final EditorialTypeIndicatorView editorialTypeIndicator;

    public ContentTypeIndicatorBinding(final Object bindingComponent,
        final View root,
        final AlternateTypeIndicatorView alternateTypeIndicator,
        final ImageView leftIcon,
        final ImageView rightIcon,
        final EditorialTypeIndicatorView editorialTypeIndicator) {
        // BINDING_ID_DEFAULT, 0, is passed as the observed-field count, so nothing is registered
        // for change tracking.
        super(bindingComponent, root, BINDING_ID_DEFAULT);

        this.alternateTypeIndicator = alternateTypeIndicator;
        // The parameter and field names differ: leftIcon is stored as hubCampaignIndicator and
        // rightIcon as image. Callers must keep this argument order or the two image views swap.
        this.hubCampaignIndicator = leftIcon;
        this.image = rightIcon;
        this.editorialTypeIndicator = editorialTypeIndicator;
    }

    public static ContentTypeIndicatorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root; false leaves attaching to the caller.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_detail_single_image, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
