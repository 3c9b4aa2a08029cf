package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.feature.feed.view.AlternateTypeIndicatorView;
import com.alnolin.common.legolife.feature.feed.view.EditorialTypeIndicatorView;

/**
 * Base binding that holds the two type-indicator views and the left and right icons. Subclasses
 * supply the views.
 */
public abstract class ContentTypeIndicatorBinding extends ViewDataBinding {

    public static final int BINDING_ID_DEFAULT = 0;

    public final AlternateTypeIndicatorView alternateTypeIndicator;

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final EditorialTypeIndicatorView editorialTypeIndicator;

    public ContentTypeIndicatorBinding(final Object bindingComponent,
        final View root,
        final AlternateTypeIndicatorView alternateTypeIndicator,
        final ImageView leftIcon,
        final ImageView rightIcon,
        final EditorialTypeIndicatorView editorialTypeIndicator) {
        super(bindingComponent, root, BINDING_ID_DEFAULT);

        this.alternateTypeIndicator = alternateTypeIndicator;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.editorialTypeIndicator = editorialTypeIndicator;
    }
}
