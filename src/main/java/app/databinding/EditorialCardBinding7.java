/*
 * Abstract base that holds the card, image and type indicator views of an editorial card layout,
 * for subclasses to bind. It passes the binding component and root view to ViewDataBinding and
 * declares a count of 0 observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.feature.feed.view.EditorialTypeIndicatorView;

public abstract class EditorialCardBinding7 extends ViewDataBinding {
    public static final int sDefault = 0;

    public final CardView cardView;
    public final ImageView imageView;
    public final EditorialTypeIndicatorView typeIndicator;

    public EditorialCardBinding7(View view, ImageView imageView2, CardView cardView2, EditorialTypeIndicatorView editorialTypeIndicatorView, Object obj) {
        super(obj, view, 0);
        this.cardView = cardView2;
        this.imageView = imageView2;
        this.typeIndicator = editorialTypeIndicatorView;
    }
}
