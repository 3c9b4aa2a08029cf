/*
 * Abstract binding base for a layout with one action button: subclasses pass the button view in,
 * and buttonState is a public slot for the link content shown on it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.detail.adapter.FeedItem;
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;

public abstract class ButtonBinding2 extends ViewDataBinding {
    public final LegoLifeButton actionButton;
    public FeedItem.Content.LinkContent buttonState;
    public static final int NO_ID = 0;

    public ButtonBinding2(Object _bindingComponent, View _root, LegoLifeButton actionButton) {
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
    }
}
