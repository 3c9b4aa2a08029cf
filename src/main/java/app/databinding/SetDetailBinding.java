/*
 * An abstract binding for a set detail item with a button, a title and a subtitle, plus a public
 * DbixUiModel detail field. A static inflate creates it from item_set_detail_dbix.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.feature.detail.set.SetDetailUiModel;
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;

public abstract class SetDetailBinding extends ViewDataBinding {

   public static final int DEFAULT_VALUE = 0;
   public SetDetailUiModel.DbixUiModel detail;
   public final LegoLifeButton button;
   public final TextView titleView;
   public final TextView subtitleView;

   public SetDetailBinding(Object bindingComponent,
                           View view,
                           LegoLifeButton legoLifeButton,
                           TextView textView,
                           TextView textView2) {

      // Declares zero locally observed fields.
      super(bindingComponent, view, 0);
      this.button = legoLifeButton;
      this.titleView = textView;
      this.subtitleView = textView2;
   }

    /**
     * Uses the default binding component; when attachToRoot is false, the caller adds the root
     * view to the parent.
     */
    public static SetDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.alnolin.common.legolife.R.layout.item_set_detail_dbix, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
