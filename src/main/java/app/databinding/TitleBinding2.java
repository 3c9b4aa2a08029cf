/*
 * An abstract binding with a button, an icon and a label, plus a String title variable. Its
 * inflate reads the item_detail_error layout, and LoadingListBinding4 holds one as its included
 * header.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;

public abstract class TitleBinding2 extends ViewDataBinding {

   public static final int DEFAULT_VALUE = 0;
   public String title;
   public final LegoLifeButton button;
   public final ImageView icon;
   public final TextView label;

   public TitleBinding2(Object bindingComponent,
                        View view,
                        LegoLifeButton legoLifeButton,
                        ImageView imageView,
                        TextView textView) {

      // Declares zero locally observed fields.
      super(bindingComponent, view, 0);
      this.button = legoLifeButton;
      this.icon = imageView;
      this.label = textView;
   }

   public abstract void setTitle(String title);

    /**
     * Inflates item_detail_error with the default binding component, honouring attachToRoot.
     */
    public static TitleBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.alnolin.common.legolife.R.layout.item_detail_error, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
