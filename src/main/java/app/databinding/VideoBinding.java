/*
 * Base binding for the full-screen video screen, holding a loading view, an image view and a
 * player view. It keeps a FullScreenVideoViewModel and an image loader as fields, with their
 * setters left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.fullscreen2.FullScreenVideoViewModel;
import app.imageloading.ImageLoader;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;

public abstract class VideoBinding extends ViewDataBinding {

    public static final int NONE;

    public FullScreenVideoViewModel mVideo;

    public ImageLoader mItem;

    public final BrickLoadingAnimationView loadingView;

    public final ImageView imageView;

    public final StyledPlayerView playerView;

    static {
        NONE = 0;
    }

    public VideoBinding(Object bindingComponent, View root, BrickLoadingAnimationView loadingView, ImageView imageView, StyledPlayerView playerView) {
        // Two slots are reserved for observed data.
        super(bindingComponent, root, 2);
        this.loadingView = loadingView;
        this.imageView = imageView;
        this.playerView = playerView;
    }

    public abstract void setItem(ImageLoader imageLoader);

    public abstract void setVideo(FullScreenVideoViewModel fullScreenVideoViewModel);

    public static VideoBinding bind(View view) {
        // Passes the default binding component, unlike CameraBinding.bind, and the cast expects
        // the binding made for the full-screen video layout.
        return (VideoBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.alnolin.common.legolife.R.layout.fragment_full_screen_video);
    }
}
