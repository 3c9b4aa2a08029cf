package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding holding three image views, with no observed local fields. A decoration UI model
 * sits in the public imageOptions field, and subclasses implement setDecoration.
 */
public abstract class ThreeImageBinding extends ViewDataBinding {

    public static final int NO_INCLUDE_ID = 0;
    public final android.widget.ImageView imageFirst;
    public final android.widget.ImageView imageSecond;
    public final android.widget.ImageView imageThird;
    /**
     * Not final and never assigned in this class, so it stays null until something sets it.
     */
    public com.alnolin.common.legolife.feature.upload.order.textdecoration.TextDecorationViewModel.TextDecorationUiModel imageOptions;

    public ThreeImageBinding(Object _bindingComponent, View _root, android.widget.ImageView imageFirst, android.widget.ImageView imageSecond, android.widget.ImageView imageThird

) {
        super(_bindingComponent, _root, NO_INCLUDE_ID);
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
    }

    public abstract void setDecoration(com.alnolin.common.legolife.feature.upload.order.textdecoration.TextDecorationViewModel.TextDecorationUiModel modelImageOptions);

}
