/*
 * Injection entry point the generated Hilt component exposes for the keyboard input view.
 */
package keyboard;

import com.alnolin.common.legolife.ui.interfaces.keyboard.KeyboardAwareInputView;

public interface KeyboardInputViewInjector {
    void injectKeyboardInputView(KeyboardAwareInputView keyboardAwareInputView);
}
