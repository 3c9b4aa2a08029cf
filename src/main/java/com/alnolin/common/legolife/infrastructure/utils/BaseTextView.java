package com.alnolin.common.legolife.infrastructure.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's base text view, inflated from layouts; subclasses such as LetterSpacingTextView change
 * how the text is shown.
 */
public class BaseTextView extends AppCompatTextView {
    public BaseTextView(Context context, AttributeSet attrs) {
	super(context, attrs);
    }
}
