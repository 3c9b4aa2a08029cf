/*
 * An abstract binding for the text decoration editor. It exposes the image, recycler, toolbar
 * layout, close icon, cancel, save and reset buttons, and the text input, plus a
 * TextDecorationViewModel. The subclass implements setDecoration and the observable wiring.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alnolin.common.legolife.feature.upload.decorate.text.TextDecorationConstraintLayout;
import com.alnolin.common.legolife.feature.upload.order.textdecoration.TextDecorationViewModel;

public abstract class TextDecorationBinding extends ViewDataBinding {

   public static final int DEFAULT_VALUE = 0;
   public TextDecorationViewModel decoration;
   public final ImageView image;
   public final RecyclerView recycler;
   public final TextDecorationConstraintLayout toolbar;
   public final ImageView closeIcon;
   public final Button cancelButton;
   public final Button saveButton;
   public final Button resetButton;
   public final EditText textInput;

   /**
    * Views are assigned by position, so the caller must pass them in this exact order; the three
    * buttons are cancel, save and reset.
    */
   public TextDecorationBinding(Object bindingComponent,
                                View view,
                                ImageView imageView,
                                RecyclerView recyclerView,
                                TextDecorationConstraintLayout textDecorationConstraintLayout,
                                ImageView imageView2,
                                Button button,
                                Button button2,
                                Button button3,
                                EditText editText) {

      // Reserves 4 locally observed field slots for the subclass.
      super(bindingComponent, view, 4);
      this.image = imageView;
      this.recycler = recyclerView;
      this.toolbar = textDecorationConstraintLayout;
      this.closeIcon = imageView2;
      this.cancelButton = button;
      this.saveButton = button2;
      this.resetButton = button3;
      this.textInput = editText;
   }

   /**
    * Implementations store the view model and schedule a rebind.
    */
   public abstract void setDecoration(TextDecorationViewModel textDecorationViewModel);
}
