/*
 * Abstract binding base that holds a brick loading animation view and an image view, with a share
 * model field that subclasses assign through setShareModel. It reserves one local observable field
 * id in the ViewDataBinding base.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class BrickLoadingBinding extends ViewDataBinding {

    public static final int sViewIndex = 0;
    
    public final com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView loadingView;
    public final android.widget.ImageView imageView;
    public com.alnolin.common.legolife.feature.detail.common.share.ShareMentioningViewModel shareModel;

    public BrickLoadingBinding(Object contentBinding, View root, ImageView imageView, com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView loadingView) {
        super(contentBinding, root, 1);
        this.loadingView = loadingView;
        this.imageView = imageView;
    }


    public abstract void setShareModel(com.alnolin.common.legolife.feature.detail.common.share.ShareMentioningViewModel shareModel);

}
