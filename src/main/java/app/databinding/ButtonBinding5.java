/*
 * Abstract data-binding holder for a layout with one LegoLifeButton. It keeps the bound
 * FeedItem.LinkItem in a public field for subclasses to render.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.detail.adapter.FeedItem;
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;

public abstract class ButtonBinding5 extends ViewDataBinding {
    public FeedItem.LinkItem model;

    public final LegoLifeButton button;

    public ButtonBinding5(Object _bindingComponent, View _root, LegoLifeButton button) {
        super(_bindingComponent, _root, 0);
        this.button = button;
    }

}
