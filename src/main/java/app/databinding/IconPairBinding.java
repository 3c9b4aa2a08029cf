/*
 * Abstract binding base holding two image views from the view_detail_video_image layout, created
 * through the static inflate helper.
 */
package app.databinding;

import com.alnolin.common.legolife.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class IconPairBinding extends ViewDataBinding {

    public static final int LAYOUT_ID;

    static {
        LAYOUT_ID = 0;
    }

    public final ImageView hubCampaignIndicator;

    public final ImageView image;


    /**
     * The first image parameter becomes hubCampaignIndicator and the second becomes image; passing
     * them the other way round still compiles.
     */
    public IconPairBinding(Object component, View root, ImageView firstIcon, ImageView secondIcon) {
        super(component, root, 0);

        this.hubCampaignIndicator = firstIcon;
        this.image = secondIcon;
    }

    /**
     * Uses the app-wide default DataBindingComponent.
     */
    public static IconPairBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_detail_video_image, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
