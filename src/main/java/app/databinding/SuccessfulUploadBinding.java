/*
 * Declares the views of the successful-upload screen: a toolbar binding, top and bottom images, a
 * title and description, a ViewPager2 with a page indicator, a scroll view and a button. It also
 * holds a SuccessfulUploadViewModel and an ImageLoader, stored through abstract setters and read
 * back with the getters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.imageloading.ImageLoader;
import com.alnolin.common.legolife.feature.upload.successfulupload.SuccessfulUploadViewModel;
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;
import com.rd.PageIndicatorView;

public abstract class SuccessfulUploadBinding extends ViewDataBinding {
    public final ImageBindingBase toolbar;
    public final TextView title;
    public final LegoLifeButton button;
    public final ImageView imageBottom;
    public final ImageView imageTop;
    public final ConstraintLayout layout;
    public final PageIndicatorView indicator;
    public final ViewPager2 pager;
    public final ScrollView scrollView;
    public final TextView description;
    protected SuccessfulUploadViewModel mViewModel;
    protected ImageLoader mImageLoader;

    public abstract void setViewModel(SuccessfulUploadViewModel successfulUploadViewModel);

    public abstract void setImageLoader(ImageLoader imageLoader);

    /**
     * Arguments arrive in a different order from the field declarations. The ImageViews go top
     * then bottom and the TextViews title then description, so swapping same-typed arguments
     * compiles but binds the wrong view.
     */
    public SuccessfulUploadBinding(Object bindingComponent, View view, ImageBindingBase imageBindingBase, ImageView imageView, ImageView imageView2, ConstraintLayout constraintLayout, TextView textView, ViewPager2 viewPager2, PageIndicatorView pageIndicatorView, ScrollView scrollView2, LegoLifeButton legoLifeButton, TextView textView2) {
        // The 2 reserves two observable slots for the subclass.
        super(bindingComponent, view, 2);
        this.toolbar = imageBindingBase;
        this.imageTop = imageView;
        this.imageBottom = imageView2;
        this.layout = constraintLayout;
        this.title = textView;
        this.pager = viewPager2;
        this.indicator = pageIndicatorView;
        this.scrollView = scrollView2;
        this.button = legoLifeButton;
        this.description = textView2;
    }

    /**
     * Null until setViewModel stores a model; getImageLoader likewise returns null until
     * setImageLoader runs.
     */
    public SuccessfulUploadViewModel getViewModel() {
        return mViewModel;
    }

    public ImageLoader getImageLoader() {
        return mImageLoader;
    }

    public static SuccessfulUploadBinding inflate(android.view.LayoutInflater inflater) {
        // Inflates activity_successful_upload with no parent and without attaching, so the caller
        // must place the returned root view itself.
        return ViewDataBinding.inflateInternal(inflater, com.alnolin.common.legolife.R.layout.activity_successful_upload, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
