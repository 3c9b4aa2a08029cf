/*
 * Abstract holder for an icon, an image and a title view, with no bound variables, plus a factory
 * that inflates its layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.alnolin.common.legolife.R;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;

    /** The View Objects **/
    public final android.widget.ImageView icon;
    public final android.widget.ImageView image;
    public final android.widget.TextView title;

    /** Constructors and Init Methods **/
    public IconTextBaseBinding(View root, android.widget.ImageView icon, android.widget.ImageView image, android.widget.TextView title, Object bindingComponent) {
        super(bindingComponent, root, DEFAULT_INDEX);

        this.icon = icon;
        this.image = image;
        this.title = title;
    }

    public static IconTextBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates the tab menu item layout with the default binding component; attachToRoot
        // decides whether the new view is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_lego_life_tab_menu_item_button, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
