/*
 * Shows text with a no-break space between each pair of characters, each space shrunk horizontally
 * by a ScaleXSpan so the gap stays narrow. setText and setLetterSpacing store their input and
 * rebuild the spanned text, while getText returns the stored text without the spaces.
 */
package com.alnolin.common.legolife.infrastructure.utils;

import android.content.Context;
import android.graphics.Rect;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;

public class LetterSpacingTextView extends BaseTextView {
    private float letterSpacing = 1.2f;
    private CharSequence currentText;

    public LetterSpacingTextView(Context context, AttributeSet attrs) {
	super(context, attrs);
	if (currentText == null) {
	    currentText = "";
	}
	// If the super constructor set text, that text was spaced before letterSpacing received 1.2f,
	// so spacing is rebuilt here.
	applySpacing();
	invalidate();
    }

    @Override
    public void setLetterSpacing(float letterSpacing) {
	this.letterSpacing = letterSpacing;
	applySpacing();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
	currentText = text;
	applySpacing();
    }

    @Override
    public CharSequence getText() {
	return currentText;
    }

    private void applySpacing() {
	if (currentText == null) {
	    return;
	}
	StringBuilder builder = new StringBuilder();
	for (int i = 0; i < currentText.length(); i++) {
	    builder.append("" + currentText.charAt(i));
	    if (i + 1 < currentText.length()) {
		builder.append("\u00A0");
	    }
	}
	SpannableString finalText = new SpannableString(builder.toString());
	if (builder.toString().length() > 1) {
	    // Characters sit at even indices and inserted spaces at odd ones: "ab" becomes a, no-break
	    // space, b, and index 1 is scaled by 1.2 / 10 = 0.12.
	    for (int i = 1; i < builder.toString().length(); i += 2) {
		finalText.setSpan(new ScaleXSpan(letterSpacing / 10), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	    }
	}
	super.setText(finalText, BufferType.SPANNABLE);
    }

    public int getLetterSpacingViewWidth() {
	Rect textBounds = new Rect();
	getPaint().getTextBounds(getText().toString(), 0, getText().length(), textBounds);

	return (int) (textBounds.width() * letterSpacing);
    }
}
