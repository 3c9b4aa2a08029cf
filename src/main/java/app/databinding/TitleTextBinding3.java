/*
 * Base binding for a text item that shows a title, holding the title view and a content value that
 * a subclass sets through the abstract setter. The static inflate method inflates item_npc_bio
 * with the default binding component and returns its generated binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.detail.adapter.FeedContent;

public abstract class TitleTextBinding3 extends ViewDataBinding {

    public static final int NO_ID = 0;

    public final TextView titleText;

    public FeedContent.NpcContent viewModel;
    public abstract void setTitleItem(FeedContent.NpcContent viewModel);

    /**
     * Returns whatever the subclass setter last stored; null until it is called.
     */
    public FeedContent.NpcContent getTitleItem() {
        return viewModel;
    }

    public TitleTextBinding3(final Object bindingComponent,
                             final View v,
                             final TextView titleText) {
        // Zero observable local fields: no tracked objects are registered by this base.
        super(bindingComponent, v, 0);
        this.titleText = titleText;
    }

    public static TitleTextBinding3 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout and returns its binding; attachToRoot decides
        // whether the view is added to root or only uses root for layout parameters.
        return ViewDataBinding.inflateInternal(inflater, com.alnolin.common.legolife.R.layout.item_npc_bio, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
