/*
 * Abstract binding for the set-detail instruction item. It holds the card, image and title views
 * and two bindable fields, and its static inflate builds a concrete binding for layout
 * item_set_detail_instruction with the default DataBindingComponent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.alnolin.common.legolife.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.imageloading.ImageLoader;

import com.alnolin.common.legolife.feature.detail.set.SetDetailUiModel.InstructionUiModel;

public abstract class DetailSetItemBinding extends ViewDataBinding
{
    public static final int DEFAULT_ID = 0;
    public final CardView cardView;
    public final ImageView imageView;
    public InstructionUiModel detailState;
    public ImageLoader viewModel;
    public final TextView titleView;
    
    public DetailSetItemBinding(final View view, final ImageView imageView, final TextView titleView, final CardView cardView, final Object o) {
        // DEFAULT_ID goes in as ViewDataBinding's count of observed local fields, so this binding
        // observes none.
        super(o, view, DetailSetItemBinding.DEFAULT_ID);
        this.cardView = cardView;
        this.imageView = imageView;
        this.titleView = titleView;
    }
    
    public abstract void setItem(final ImageLoader p0);

    public static DetailSetItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater rules: when it is true, the inflated view is added
        // to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_set_detail_instruction, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
