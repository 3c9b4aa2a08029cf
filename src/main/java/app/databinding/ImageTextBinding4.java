/*
 * Holds the views of an editorial header (share and up buttons, a header logo, an avatar, an
 * editorial title and a name text) as final fields set once by the constructor. A static inflate
 * builds the binding from the view_editorial_header layout through the default binding component.
 * The class holds no variables and no binding logic.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.alnolin.common.legolife.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding4 extends ViewDataBinding {
    public static final int INIT_MARKER;

    public final ImageView buttonShare;

    public final ImageView buttonUp;

    public final ImageView headerLogo;

    public final ImageView npcAvatar;

    public final TextView npcHeaderEditorialTitle;

    public final TextView npcName;

    static {
        INIT_MARKER = 0;
    }

  public ImageTextBinding4(Object bindingComponent, View root
        , ImageView buttonShare, ImageView buttonUp, ImageView headerLogo, ImageView npcAvatar, TextView npcHeaderEditorialTitle, TextView npcName
    ) {
        // 0 local fields: nothing here is observed for changes.
        super(bindingComponent, root, 0);
        this.buttonShare = buttonShare;
        this.buttonUp = buttonUp;
        this.headerLogo = headerLogo;
        this.npcAvatar = npcAvatar;
        this.npcHeaderEditorialTitle = npcHeaderEditorialTitle;
        this.npcName = npcName;
    }

    public static ImageTextBinding4 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The result is typed as ImageTextBinding4, so view_editorial_header must map to a
        // subclass of it. When attachToRoot is false, root is used only for layout parameters and
        // the inflated view is not added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_editorial_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
