/*
 * Abstract holder for a keyboard input layout. It exposes an overlay, five buttons, the input
 * view, its container and two lists, and declares an abstract setter for the keyboard view model
 * that a subclass implements. It reserves three observed-field slots in ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alnolin.common.legolife.ui.interfaces.keyboard.KeyboardAwareInputView;
import com.alnolin.common.legolife.ui.interfaces.keyboard.KeyboardFragmentViewModel;

public abstract class KeyboardInputBinding extends ViewDataBinding {
  public static final int ZERO = 0;

  public final View overlay;

  public final ImageView sendButton;

  public final ImageView attachButton;

  public final ImageView emojiButton;

  public final ImageView cameraButton;

  public final ImageView micButton;

  public final KeyboardAwareInputView inputView;

  public final ConstraintLayout inputContainer;

  public final RecyclerView keysList;

  public final RecyclerView suggestionList;

  /**
   * Holds the keyboard view model given to setInputState. A subclass is expected to fill it.
   */
  public KeyboardFragmentViewModel mInputState;

  public KeyboardInputBinding(Object _bindingComponent, View _root,
      View overlay, ImageView sendButton, ImageView attachButton, ImageView emojiButton,
      ImageView cameraButton, ImageView micButton, KeyboardAwareInputView inputView,
      ConstraintLayout inputContainer, RecyclerView emojiList, RecyclerView suggestionList) {
    // The third argument reserves three local field slots for observables this binding's subclass
    // tracks.
    super(_bindingComponent, _root, 3);
    this.overlay = overlay;
    this.sendButton = sendButton;
    this.attachButton = attachButton;
    this.emojiButton = emojiButton;
    this.cameraButton = cameraButton;
    this.micButton = micButton;
    this.inputView = inputView;
    this.inputContainer = inputContainer;
    // The emojiList parameter is stored as keysList, so callers must pass that list in this
    // position.
    this.keysList = emojiList;
    this.suggestionList = suggestionList;
  }

  /**
   * Implemented by the concrete binding to store the model and schedule a rebind.
   */
  public abstract void setInputState(KeyboardFragmentViewModel inputState);
}
