/*
 * Hilt base for the keyboard input view: each constructor, right after the LinearLayout
 * constructor, asks a lazily built view component, cast to KeyboardInputViewInjector, to inject
 * the view as a KeyboardAwareInputView.
 */
package keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.alnolin.common.legolife.ui.interfaces.keyboard.KeyboardAwareInputView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseHiltKeyboardInputView extends LinearLayout implements GeneratedComponentManager<Object> {

    public ViewComponentManager componentManager;
    /**
     * Marks injection as done, so the view is injected at most once.
     */
    public boolean injected;

    public BaseHiltKeyboardInputView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((KeyboardInputViewInjector) generatedComponent()).injectKeyboardInputView((KeyboardAwareInputView) this);
    }

    public BaseHiltKeyboardInputView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((KeyboardInputViewInjector) generatedComponent()).injectKeyboardInputView((KeyboardAwareInputView) this);
    }

    @Override // components.GeneratedComponentHolder
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // Created on first use without a lock; the false argument requests a component without
            // fragment bindings.
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }
}
