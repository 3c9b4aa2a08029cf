/*
 * Abstract data-binding holder exposing four ImageViews and a PullToRefreshTheme model, which a
 * concrete subclass binds by implementing setModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import pulltorefresh.PullToRefreshTheme;

public abstract class FourImageBinding extends ViewDataBinding {

    public PullToRefreshTheme model;

    public final ImageView firstImage;

    public final ImageView secondImage;

    public final ImageView thirdImage;

    public final ImageView fourthImage;

    public abstract void setModel( PullToRefreshTheme model);
    /**
     * The views arrive already located by the subclass, in order first to fourth; the 0 tells
     * ViewDataBinding that no observable fields are registered here.
     */
    public FourImageBinding(Object _bindingComponent, View _root, ImageView firstImage, ImageView secondImage, ImageView thirdImage, ImageView fourthImage) {
        super(_bindingComponent, _root, 0);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
    }

}
