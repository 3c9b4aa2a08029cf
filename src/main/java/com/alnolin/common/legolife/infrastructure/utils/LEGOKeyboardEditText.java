package com.alnolin.common.legolife.infrastructure.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Edit field that tells a listener when back is released while the soft keyboard has focus.
 */
public class LEGOKeyboardEditText extends AppCompatEditText {
    private ImeBackListener imeBackListener;

    public LEGOKeyboardEditText(Context context, AttributeSet attrs) {
	super(context, attrs);
    }

    /**
     * Called before the input method gets the key, so back is seen even while the keyboard is
     * shown.
     */
    @Override
    public boolean onKeyPreIme( int keyCode, KeyEvent event) {

	/** Check for back key up event */
	if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
	    if (imeBackListener != null) {
		getText();
		imeBackListener.onImeBack();
	    }
	}

	/** Resume default implementation to dispatch default actions */
	return super.dispatchKeyEvent(event);
    }

    /**
     * Sets the listener that receives IME back key events.
     */
    public void setOnEditTextImeBackListener(ImeBackListener listener) {
	imeBackListener = listener;
    }

    /* IME back key event listener. */
    public interface ImeBackListener {
	public void onImeBack();
    }
}
