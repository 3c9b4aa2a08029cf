/*
 * Injection entry point the generated Hilt component exposes for the keyboard fragment.
 */
package keyboard;

import com.alnolin.common.legolife.ui.interfaces.keyboard.KeyboardFragment;

public interface KeyboardFragmentInjector {
    public void injectKeyboardFragment(KeyboardFragment keyboardFragment);
}
