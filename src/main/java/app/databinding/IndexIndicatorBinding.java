/*
 * Holds an inspirational image item made of a root layout, an image and an index indicator, plus
 * two public state fields that this class never assigns. It can inflate the
 * item_inspirational_image layout through the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.alnolin.common.legolife.R;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.imageloading.ImageLoader;
import com.alnolin.common.legolife.feature.shared.IndexIndicatorView;
import inspirational.InspirationalItem;

public abstract class IndexIndicatorBinding extends ViewDataBinding {
  public static final int INITIAL_VALUE;

  public final ConstraintLayout root;

  public final ImageView indicatorImage;

  public final IndexIndicatorView indicator;

  public ImageLoader mItemState;

  public InspirationalItem.ImageUiModel mIndexIndicatorState;

  static {
    INITIAL_VALUE = 0;
  }

  public IndexIndicatorBinding(Object _bindingComponent, View _root,
      ConstraintLayout root, ImageView indicatorImage, IndexIndicatorView indicator) {
    // Zero is passed as the local field count, so the base class tracks no observable fields.
    super(_bindingComponent, _root, 0);
    this.root = root;
    this.indicatorImage = indicatorImage;
    this.indicator = indicator;
  }

    public static IndexIndicatorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_inspirational_image, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
