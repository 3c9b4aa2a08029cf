/*
 * Abstract base binding for the set-detail section header layout. It holds the title TextView and
 * a SetDetailUiModel.SectionHeaderUiModel. inflate builds it from
 * R.layout.item_set_detail_section_header using the default binding component. The constructor
 * passes 0 as the number of observed local fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.alnolin.common.legolife.R;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.feature.detail.set.SetDetailUiModel;

public abstract class DetailSetBaseBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final TextView title;
    public SetDetailUiModel.SectionHeaderUiModel viewModel;

    public DetailSetBaseBinding(Object component, View view, TextView textView) {
        super(component, view, 0);
        this.title = textView;
    }

    public static DetailSetBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal creates whichever concrete binding the layout resolves to and returns it
        // typed as this base class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_set_detail_section_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
