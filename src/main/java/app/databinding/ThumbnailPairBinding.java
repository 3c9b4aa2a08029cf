/*
 * Abstract binding for the item_character layout. It holds a left and a right ImageView and one
 * CharacterUiModel variable, slideItem, which subclasses store through setSlideItem. inflate
 * builds the concrete binding with the default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.feed.model.FeedItem.GroupCharacterList;

public abstract class ThumbnailPairBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final ImageView leftImage;
    public final ImageView rightImage;
    public GroupCharacterList.CharacterUiModel slideItem;

    public ThumbnailPairBinding(Object bindingComponent, View view, ImageView imageView, ImageView imageView2) {
        // Zero local fields means this base class tracks no observable.
        super(bindingComponent, view, 0);
        this.leftImage = imageView;
        this.rightImage = imageView2;
    }

    public abstract void setSlideItem(GroupCharacterList.CharacterUiModel characterUiModel);

    public static ThumbnailPairBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.alnolin.common.legolife.R.layout.item_character, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
