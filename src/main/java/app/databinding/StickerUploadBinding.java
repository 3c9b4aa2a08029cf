/*
 * Abstract base of a sticker-upload binding. It holds a sticker RecyclerView, a preview image and
 * a ViewPager2, plus a picker view model that concrete subclasses store through setSticker.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alnolin.common.legolife.feature.upload.order.stickers.StickerPickerViewModel;

public abstract class StickerUploadBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;
    public final RecyclerView stickerList;
    public final ImageView preview;
    public final ViewPager2 pager;
    /**
     * Set by the subclass implementation of setSticker and read when its bindings run.
     */
    public StickerPickerViewModel sticker;

    public StickerUploadBinding(Object bindingComponent,
                                View root,
                                RecyclerView stickerList,
                                ImageView preview,
                                ViewPager2 pager) {
        // The 1 is the number of local observable fields this binding may watch.
        super(bindingComponent, root, 1);
        this.stickerList = stickerList;
        this.preview = preview;
        this.pager = pager;
    }

    public abstract void setSticker(StickerPickerViewModel viewModel);
}
