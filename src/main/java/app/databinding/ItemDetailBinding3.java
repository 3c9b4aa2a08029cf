/*
 * Abstract binding for the item_notification_friendship_accepted layout. It holds an included
 * image binding and a title view and reserves one observed local field. Subclasses implement
 * setters for a FriendshipAccepted model and an ImageLoader. getTabState and getIndexState return
 * the protected fields, which stay null unless a subclass assigns them.
 */
package app.databinding;

import com.alnolin.common.legolife.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.imageloading.ImageLoader;
import notification.ui.NotificationsAdapter;

public abstract class ItemDetailBinding3 extends ViewDataBinding {

    public static final int NO_INCLUDE_ID = 0;
    /**
     * The binding of an included layout, not a plain view.
     */
    public final ImageBindingBase indexHolder;
    public final android.widget.TextView titleView;
    protected NotificationsAdapter.UiModel.FriendshipAccepted tabState;
    public NotificationsAdapter.UiModel.FriendshipAccepted getTabState() { return tabState; }
    protected ImageLoader indexState;
    public ImageLoader getIndexState() { return indexState; }

    public ItemDetailBinding3(Object _bindingComponent, View _root, ImageBindingBase indexHolder, android.widget.TextView titleView
) {
        super(_bindingComponent, _root, 1);
        this.indexHolder = indexHolder;
        this.titleView = titleView;
    }

    public abstract void setTabState(NotificationsAdapter.UiModel.FriendshipAccepted model);
    public abstract void setImageOptions(ImageLoader model);

    public static ItemDetailBinding3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; attachToRoot decides whether the inflated view is
        // added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_notification_friendship_accepted, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
