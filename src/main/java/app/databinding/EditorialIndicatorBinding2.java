package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.feature.feed.view.EditorialTypeIndicatorView;

/**
 * Base that holds an image and an EditorialTypeIndicatorView. Its constructor takes view first and
 * binding component last, unlike the sibling bases.
 */
public abstract class EditorialIndicatorBinding2 extends ViewDataBinding {
    public static final int DEFAULT;
    public final ImageView imageView;
    public final EditorialTypeIndicatorView typeIndicator;

    static {
        DEFAULT = 0;
    }

    public EditorialIndicatorBinding2(View view, ImageView imageView, EditorialTypeIndicatorView editorialTypeIndicatorView, Object bindingComponent) {
        super(bindingComponent, view, 0);
        this.imageView = imageView;
        this.typeIndicator = editorialTypeIndicatorView;
    }

}
