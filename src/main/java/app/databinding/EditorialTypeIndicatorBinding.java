/*
 * Abstract binding base that only holds a thumbnail image view and a type indicator view. It
 * passes zero local observable field ids to the base constructor, so the base reserves none.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EditorialTypeIndicatorBinding extends ViewDataBinding {

    public static final int sViewIndex = 0;
    
    public final android.widget.ImageView thumbnail;
    public final com.alnolin.common.legolife.feature.feed.view.EditorialTypeIndicatorView typeIndicator;

    public EditorialTypeIndicatorBinding(View root, android.widget.ImageView thumbnail, com.alnolin.common.legolife.feature.feed.view.EditorialTypeIndicatorView typeIndicator, Object contentBinding) {
        super(contentBinding, root, 0);
        this.thumbnail = thumbnail;
        this.typeIndicator = typeIndicator;
    }


}
