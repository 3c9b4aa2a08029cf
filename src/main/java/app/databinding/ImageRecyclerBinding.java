package app.databinding;

import com.alnolin.common.legolife.R;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding holding an image and a recycler list. Unlike the sibling bases, its constructor
 * takes the root first and the binding component last.
 */
public abstract class ImageRecyclerBinding extends ViewDataBinding {

    public static final int BINDING_ID_DEFAULT = 0;

    public final ImageView imageView;

    public final RecyclerView recyclerView;

    public ImageRecyclerBinding(final View root,
        final ImageView imageView,
        final RecyclerView recyclerView,
        final Object bindingComponent) {
        super(bindingComponent, root, BINDING_ID_DEFAULT);

        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }

    public static ImageRecyclerBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_decorate_image_picker, null, false, DataBindingUtil.getDefaultComponent());
    }
}
