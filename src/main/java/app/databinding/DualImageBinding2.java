/*
 * Declares an abstract binding base that only holds two image views for its subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class DualImageBinding2 extends ViewDataBinding {

  public static final int DEFAULT_TAG = 0;
  
  public DualImageBinding2(final Object bindingComponent, final View root, final ImageView firstImage, final ImageView secondImage) {
    // The 0 tells the base class to track no observable fields.
    super(bindingComponent, root, 0);
    
    this.firstImage = firstImage;
    this.secondImage = secondImage;
  }

  public final ImageView firstImage;
  
  public final ImageView secondImage;

}
