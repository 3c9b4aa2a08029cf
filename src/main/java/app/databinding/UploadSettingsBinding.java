/*
 * An abstract binding for the upload settings and preview screen. It exposes 27 fields:
 * containers, toggles, text inputs and labels, buttons, images, a tag layout, a scroll view, a
 * ViewPager2 pager and two included ImagePairBaseBinding bindings. It also holds a
 * PreviewViewModel, which a subclass binds through setPreview.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.flexbox.FlexboxLayout;
import com.alnolin.common.legolife.feature.upload.preview.PreviewViewModel;
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;
import com.alnolin.common.legolife.ui.interfaces.childsafety.ChildSafetyReminderView;
import com.alnolin.common.legolife.ui.interfaces.settings.LegoLifeToggleButton;

public abstract class UploadSettingsBinding extends ViewDataBinding {
   public static final int DEFAULT_VALUE = 0;
   public PreviewViewModel preview;
   public final ConstraintLayout previewContainer;
   public final ConstraintLayout settingsContainer;
   public final LegoLifeToggleButton privacyToggle;
   public final ConstraintLayout childSafetyContainer;
   public final LegoLifeToggleButton commentsToggle;
   public final ChildSafetyReminderView childSafetyReminder;
   public final EditText captionInput;
   public final TextView titleLabel;
   public final ImageButton captionButton;
   /**
    * An included binding, not a plain view; it rebinds through its own binding.
    */
   public final ImagePairBaseBinding tagInput;
   public final LegoLifeButton saveButton;
   public final ImageView coverImage;
   public final TextView counterLabel;
   public final FlexboxLayout tagsLayout;
   public final ConstraintLayout actionContainer;
   public final TextView statusLabel;
   public final LegoLifeToggleButton publicToggle;
   public final ScrollView scrollView;
   /**
    * A second included ImagePairBaseBinding, separate from tagInput.
    */
   public final ImagePairBaseBinding descriptionInput;
   public final LegoLifeButton submitButton;
   public final EditText titleInput;
   public final TextView hintLabel;
   public final ImageButton backButton;
   public final ImageView thumbnailImage;
   public final TextView errorLabel;
   public final ViewPager2 pager;

   /**
    * All 27 fields are assigned by position. Three toggles, two edit texts, five text views, two
    * image buttons and four ConstraintLayouts share types, so a swapped argument still compiles
    * but wires the wrong view.
    */
   public UploadSettingsBinding(Object bindingComponent, View view, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, LegoLifeToggleButton legoLifeToggleButton, ConstraintLayout constraintLayout3, LegoLifeToggleButton legoLifeToggleButton2, ChildSafetyReminderView childSafetyReminderView, EditText editText, TextView textView, ImageButton imageButton, ImagePairBaseBinding imagePairBaseBinding, LegoLifeButton legoLifeButton, ImageView imageView, TextView textView2, FlexboxLayout flexboxLayout, ConstraintLayout constraintLayout4, TextView textView3, LegoLifeToggleButton legoLifeToggleButton3, ScrollView scrollView, ImagePairBaseBinding imagePairBaseBinding2, LegoLifeButton legoLifeButton2, EditText editText2, TextView textView4, ImageButton imageButton2, ImageView imageView2, TextView textView5, ViewPager2 viewPager2) {
      // Reserves 12 locally observed field slots for the subclass's onFieldChange ids.
      super(bindingComponent, view, 12);
      this.previewContainer = constraintLayout;
      this.settingsContainer = constraintLayout2;
      this.privacyToggle = legoLifeToggleButton;
      this.childSafetyContainer = constraintLayout3;
      this.commentsToggle = legoLifeToggleButton2;
      this.childSafetyReminder = childSafetyReminderView;
      this.captionInput = editText;
      this.titleLabel = textView;
      this.captionButton = imageButton;
      this.tagInput = imagePairBaseBinding;
      this.saveButton = legoLifeButton;
      this.coverImage = imageView;
      this.counterLabel = textView2;
      this.tagsLayout = flexboxLayout;
      this.actionContainer = constraintLayout4;
      this.statusLabel = textView3;
      this.publicToggle = legoLifeToggleButton3;
      this.scrollView = scrollView;
      this.descriptionInput = imagePairBaseBinding2;
      this.submitButton = legoLifeButton2;
      this.titleInput = editText2;
      this.hintLabel = textView4;
      this.backButton = imageButton2;
      this.thumbnailImage = imageView2;
      this.errorLabel = textView5;
      this.pager = viewPager2;
   }

   /**
    * Implementations store the preview model and schedule a rebind.
    */
   public abstract void setPreview(PreviewViewModel previewViewModel);
}
