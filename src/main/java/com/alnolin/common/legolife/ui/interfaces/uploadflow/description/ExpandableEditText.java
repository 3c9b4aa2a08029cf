/*
 * A text field that starts collapsed to its first measured height with its text fading toward the
 * bottom, and grows to fit its content when it is touched, focused or its indicator is clicked.
 * The constructor reads styled attributes, onFinishInflate looks up the inflated children and
 * applies length, font, input type and size, and the first onMeasure records the collapsed height
 * and places the overlapping button and the hidden character counter. onAttachedToWindow installs
 * the focus, text, touch and click listeners, and onDetachedFromWindow removes them. The expand
 * and collapse animations set the shared animating flag, which onInterceptTouchEvent reads to
 * block touches on children while the height changes. Heights, the collapsed flag and the text go
 * through SavedState, and static helpers expose the text for two-way data binding.
 */
package com.alnolin.common.legolife.ui.interfaces.uploadflow.description;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

import com.alnolin.common.legolife.AppResourceIds;
import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.util.AnimationEndListener;
import com.alnolin.common.legolife.ui.util.ViewUtils.ImageUtils;
import com.alnolin.common.legolife.ui.views.ExpandCollapseIndicator;

public class ExpandableEditText extends RelativeLayout {

    /**
     * The start color is opaque and the end color is the same color with zero alpha, so collapsed
     * text fades out from top to bottom.
     */
    static final int gradientStartColor = Color.parseColor("#FF2D2D2D");
    static final int gradientEndColor = Color.parseColor("#002D2D2D");
    private static final int whiteColor = Color.parseColor("#FFFFFF");
    /**
     * Background of the container while the field is collapsed and expandable; white is used
     * otherwise.
     */
    static final int translucentWhiteColor = Color.parseColor("#7FFFFFFF");

    /**
     * Makes the setup in onMeasure run once; onRestoreInstanceState sets it back to false so
     * restored heights are applied on the next pass.
     */
    private boolean measured = false;
    private boolean collapsed = true;
    private int measuredWidth;
    private int minimumHeight;
    /**
     * -1 means the collapsed height has not been captured yet; a restored value skips the capture
     * in onMeasure.
     */
    int initialHeight = -1;
    int characterCountHeight;
    private int maxLength;
    private boolean expandable;
    private ExpandCollapseIndicator expandCollapseIndicator;
    EditText editText;
    TextView characterCountView;
    LinearLayout container;
    private ImageButton deleteButton;
    private boolean deleteButtonVisible = false;
    FrameLayout characterCountContainer;
    private FrameLayout expandButtonContainer;
    /**
     * True from the start to the end of the expand or collapse animation; onInterceptTouchEvent
     * returns it.
     */
    boolean animating;
    private String fontPath;
    private int textSize;
    private int lineLimit;
    private String hint;
    private TextWatcher characterCountWatcher;


    /**
     * Attributes are read by index: 2 hint, 0 max length, 3 expandable (default true), 4 line
     * limit, 1 font asset path, 5 text size in pixels. Without attrs the fields keep Java
     * defaults, so expandable stays false and maxLength stays 0.
     */
    public ExpandableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, AppResourceIds.Styleable.ExpandableEditText, 0, 0);
            hint = array.getString(2);
            maxLength = array.getInteger(0, 0);
            expandable = array.getBoolean(3, true);
            lineLimit = array.getInteger(4, 0);
            fontPath = array.getString(1);
            textSize = array.getDimensionPixelSize(5, 0);
            array.recycle();
        }

        // A single-line field is never expandable, whatever the attribute says.
        expandable = expandable && lineLimit != 1;
        // Adds the layout's views as children of this view; onFinishInflate and onMeasure find
        // them by id, so they depend on this having run.
        inflate(getContext(), R.layout.view_expandable_edittext, this);
    }

    /**
     * Only the first pass after creation or restore does work. The expand button container gets a
     * negative top margin of half its height so it straddles the text's bottom edge, and the same
     * half becomes the text's bottom padding so the last line is not covered. The counter is moved
     * up by its own height so it sits hidden above its container until focus. The changed layout
     * params take effect on the next layout pass.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!measured) {
            if (initialHeight == -1) {
                initialHeight = editText.getMeasuredHeight();
                // measure(0, 0) passes UNSPECIFIED for both sides, giving the counter's natural
                // height regardless of its container.
                characterCountView.measure(0, 0);
                characterCountHeight = characterCountView.getMeasuredHeight();
                if (hint != null) editText.setHint(hint);
            }

            int buttonContainerHeight = expandButtonContainer.getMeasuredHeight() / 2;
            setTopMargin(expandButtonContainer, -buttonContainerHeight);

            FrameLayout.LayoutParams characterCountParams = (FrameLayout.LayoutParams) characterCountView.getLayoutParams();
            characterCountParams.topMargin = -characterCountHeight;
            characterCountView.setLayoutParams(characterCountParams);

            // The expanded field is at least one line taller than the collapsed one, e.g. 120 + 40
            // = 160 px.
            minimumHeight = initialHeight + editText.getLineHeight();
            if (expandable){
                editText.setPadding(editText.getPaddingLeft(), editText.getPaddingTop(), editText.getPaddingRight(), buttonContainerHeight);
                // While collapsed the height is pinned to initialHeight and the fade shader is
                // drawn over that height.
                if (collapsed) {
                    editText.getLayoutParams().height = initialHeight;
                    applyGradient(editText, initialHeight, gradientStartColor, gradientEndColor);
                }
            } else {
                editText.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }

            // Kept so expand can measure the text at the same width with unbounded height.
            measuredWidth = editText.getMeasuredWidth();
            measured = true;
        }
    }

    /**
     * The gradient runs vertically from y = 0 to height and is set as the text paint's shader, so
     * each glyph takes the color of its vertical position; with height 120 a line at y = 60 is
     * drawn about half transparent. REPEAT tiles the fade again below height.
     */
    static void applyGradient(TextView view, int height, int startColor, int endColor) {
        int[] colors = {startColor, endColor};
        float[] positions = {0.0f, 1.0f};
        Shader.TileMode tileMode = Shader.TileMode.REPEAT;
        LinearGradient linearGradient = new LinearGradient(0, 0, 0, height, colors, positions, tileMode);
        TextPaint paint = view.getPaint();
        paint.setShader(linearGradient);
    }

    /**
     * Removing the shader draws the text in its normal text color again.
     */
    private static void clearGradient(TextView view) {
        view.getPaint().setShader(null);
    }

    /**
     * With no font path, no positive size and a line limit other than 1, the EditText keeps the
     * values from the layout.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        container = (LinearLayout) findViewById(R.id.view_expandable_edittext_container);
        editText = (EditText) findViewById(R.id.view_expandable_edittext_text);
        expandCollapseIndicator = (ExpandCollapseIndicator) findViewById(R.id.view_expandable_edittext_button);
        characterCountView = (TextView) findViewById(R.id.view_expandable_edittext_charactercount);
        deleteButton = (ImageButton) findViewById(R.id.view_expandable_edittext_delete);
        characterCountContainer = (FrameLayout) findViewById(R.id.view_expandable_edittext_charactercountcontainer);
        expandButtonContainer = (FrameLayout) findViewById(R.id.view_edittext_expandbuttoncontainer);

        if (maxLength > 0) {
            applyLengthFilter();
        }

        if (fontPath != null){
            Typeface tf = Typeface.createFromAsset(getContext().getAssets(), fontPath);
            editText.setTypeface(tf);
        }

        // A line limit of exactly 1 gives single-line text input without suggestions.
        if (lineLimit == 1) editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        if (textSize > 0) editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        // A non-expandable field is always shown with the opaque background and centered
        // vertically.
        if (!expandable) {
            container.setBackgroundColor(whiteColor);
            container.setGravity(Gravity.CENTER_VERTICAL);
        }
    }

    /**
     * setFilters replaces the whole filter array, so any filter set on the EditText before this is
     * dropped.
     */
    private void applyLengthFilter() {
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(maxLength);
        editText.setFilters(FilterArray);
    }


    /**
     * The button becomes invisible at once, while the scale animation plays backwards through
     * invertInterpolation so it still shrinks on screen. The flag stops a second call from
     * replaying the animation.
     */
    private void hideDeleteButton(){
        if (deleteButtonVisible) {
            deleteButtonVisible = false;
            deleteButton.setVisibility(View.INVISIBLE);
            final Animation scaleIn = AnimationUtils.loadAnimation(getContext(), R.anim.scale_from_center);
            scaleIn.setInterpolator(ExpandableEditText::invertInterpolation);
            scaleIn.setDuration(300);
            deleteButton.startAnimation(scaleIn);
        }
    }

    /**
     * Maps animation progress to its reverse, e.g. 0.25 becomes 0.75 and 1 becomes 0.
     */
    private static float invertInterpolation(float x){
        return 1 - x;
    }

    private void showDeleteButton(){
        if (!deleteButtonVisible) {
            deleteButtonVisible = true;
            deleteButton.setVisibility(View.VISIBLE);
            Animation scaleIn = AnimationUtils.loadAnimation(getContext(), R.anim.scale_from_center);
            scaleIn.setDuration(300);
            deleteButton.startAnimation(scaleIn);
        }
    }

    /**
     * Returning true while animating makes this view take every touch, so the EditText gets none
     * until the height animation ends.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return animating;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        editText.setOnFocusChangeListener(this::handleFocusChange);
        // The watcher is kept in a field so onDetachedFromWindow can remove this exact instance.
        editText.addTextChangedListener(characterCountWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows remaining characters, e.g. a limit of 200 with 37 typed shows
                // 163.
                characterCountView.setText(String.valueOf(maxLength - s.length()));
                // The delete button shows and the hint is cleared only while there is text and the
                // field has focus; otherwise the button hides and the hint comes back.
                if (s.length() > 0 && editText.hasFocus()) {
                    showDeleteButton();
                    editText.setHint("");
                } else {
                    hideDeleteButton();
                    if (hint != null) editText.setHint(hint);
                }
            }
        });
        deleteButton.setOnClickListener(this::clearText);

        // Only an expandable field reacts to touch and to the indicator; otherwise the button
        // container is removed from layout, the fade is dropped and the height is fixed by the
        // line limit.
        if (expandable) {
            editText.setOnTouchListener(this::handleTouch);
            expandCollapseIndicator.setOnClickListener(this::toggleExpanded);
        } else {
            expandButtonContainer.setVisibility(View.GONE);
            clearGradient(editText);
            if (lineLimit > 0) editText.setLines(lineLimit);
        }
    }

    /**
     * Focus gain shows the keyboard, grows the counter container from its current height to the
     * counter's natural height over 300 ms, expands the field and puts the cursor at the end.
     * Focus loss shrinks the container to zero and then hides the counter. Both animations run
     * only when maxLength is positive.
     */
    private void handleFocusChange(View view, boolean hasFocus) {
        if (hasFocus){
            ImageUtils.showKeyboard(editText);
            characterCountView.setVisibility(View.VISIBLE);
            if (maxLength > 0) {
                final int startingHeight = characterCountContainer.getHeight();
                characterCountView.measure(0, 0);
                final int endHeight = characterCountView.getMeasuredHeight();
                Animation animation = new Animation() {
                    @Override
                    protected void applyTransformation(float interpolatedTime, Transformation t) {
                        ViewGroup.LayoutParams layoutParams = characterCountContainer.getLayoutParams();
                        // Linear growth, e.g. from 0 to 40 px is 20 px at time 0.5; at the end the
                        // height becomes WRAP_CONTENT and the counter's negative margin is cleared
                        // so it shows in full.
                        layoutParams.height = interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT :
                                (int) (startingHeight + (endHeight - startingHeight) * interpolatedTime);
                        if (interpolatedTime == 1) setTopMargin(characterCountView, 0);
                        characterCountContainer.requestLayout();
                    }

                    @Override
                    public boolean willChangeBounds() {
                        return true;
                    }
                };

                animation.setDuration(300);
                characterCountContainer.startAnimation(animation);
            }

            // Focus is already held here, so expand is told not to request it again.
            if (collapsed && expandable) expand(false);

            if (editText.length() > 0) {
                showDeleteButton();
                editText.setSelection(editText.length());
            }
            container.setBackgroundColor(whiteColor);
        } else {
            if (maxLength > 0) {
                final int startingHeight = characterCountContainer.getHeight();
                Animation animation = new Animation() {
                    @Override
                    protected void applyTransformation(float interpolatedTime, Transformation t) {
                        super.applyTransformation(interpolatedTime, t);
                        if (interpolatedTime == 0) {
                            // At the first frame the counter goes back above its container, hidden
                            // behind the negative margin set in onMeasure.
                            setTopMargin(characterCountView, -characterCountHeight);
                        }

                        ViewGroup.LayoutParams layoutParams = characterCountContainer.getLayoutParams();
                        // e.g. starting at 40 px, time 0.25 gives 30 px, and the last frame sets
                        // exactly 0.
                        layoutParams.height = (interpolatedTime == 1) ? 0 : (int) (startingHeight - startingHeight * interpolatedTime);
                        characterCountContainer.requestLayout();
                    }

                    @Override
                    public boolean willChangeBounds() {
                        return true;
                    }
                };

                animation.setAnimationListener(new AnimationEndListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        characterCountView.setVisibility(View.GONE);
                    }
                });
                animation.setDuration(300);
                characterCountContainer.startAnimation(animation);
            }
            hideDeleteButton();
        }
    }

    private void clearText(View view){
        editText.setText("");
    }

    /**
     * Returning false lets the EditText still handle the touch, placing the cursor and taking
     * focus; expand(true) also asks for focus when its animation ends.
     */
    private boolean handleTouch(View view, MotionEvent event) {
        if (collapsed)
            expand(true);
        return false;
    }

    /**
     * Collapsing first clears focus, which runs handleFocusChange with false and hides the counter
     * and delete button. The height then shrinks linearly from its current value to initialHeight,
     * and the fade and translucent background return at the end.
     */
    private void toggleExpanded(View view) {
        if (collapsed)
            expand(false);
        else {
            editText.clearFocus();
            collapsed = true;
            expandCollapseIndicator.setState(false);
            final int startingHeight = editText.getHeight();
            final int endingHeight = initialHeight;
            // Moving the cursor to the start scrolls the text back to its first lines, which are
            // what stays visible when collapsed.
            editText.setSelection(0);
            Animation animation = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    ViewGroup.LayoutParams layoutParams = editText.getLayoutParams();
                    // e.g. from 300 to 120 px, time 0.5 gives 300 - 90 = 210 px.
                    layoutParams.height = startingHeight - (int) ((startingHeight - endingHeight) * interpolatedTime);
                    editText.requestLayout();
                }

                @Override
                public boolean willChangeBounds() {
                    return true;
                }
            };
            animation.setDuration(300);
            animation.setAnimationListener(new AnimationEndListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    animating = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    animating = false;
                    editText.setMinimumHeight(initialHeight);
                    applyGradient(editText, initialHeight, gradientStartColor, gradientEndColor);
                    container.setBackgroundColor(translucentWhiteColor);
                }
            });
            editText.startAnimation(animation);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Undoes what onAttachedToWindow installed, so attaching again does not add a second
        // character-count watcher.
        editText.setOnFocusChangeListener(null);
        editText.removeTextChangedListener(characterCountWatcher);
        editText.setOnTouchListener(null);
        expandCollapseIndicator.setOnClickListener(null);
        deleteButton.setOnClickListener(null);
    }

    /**
     * The text is measured at the width recorded in onMeasure with unbounded height to get its
     * content height, and the target is the larger of that and minimumHeight, e.g. content 90 px
     * and minimum 160 px give 160 px. The last frame sets WRAP_CONTENT so the field keeps growing
     * while typing, and the minimum height set at the end keeps it from shrinking below
     * minimumHeight.
     */
    private void expand(final boolean focusAfter) {
        collapsed = false;
        expandCollapseIndicator.setState(true);
        final int startingHeight = initialHeight;
        editText.measure(View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = Math.max(editText.getMeasuredHeight(), minimumHeight);
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                ViewGroup.LayoutParams layoutParams = editText.getLayoutParams();
                layoutParams.height = interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT :
                        (int) (startingHeight + (targetHeight - startingHeight) * interpolatedTime);
                editText.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(300);
        animation.setAnimationListener(new AnimationEndListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animating = true;
                // The fade is removed and the background made opaque as soon as the animation
                // starts, not after it.
                clearGradient(editText);
                container.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animating = false;
                editText.setMinHeight(minimumHeight);
                if (focusAfter) editText.requestFocus();
            }
        });
        editText.startAnimation(animation);
    }

    /**
     * Only FrameLayout and RelativeLayout params are changed; a view with any other params type is
     * left as it is.
     */
    static void setTopMargin(View view, int margin) {
        if (view.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
            lp.topMargin = margin;
            view.setLayoutParams(lp);
        } else if (view.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
            lp.topMargin = margin;
            view.setLayoutParams(lp);
        }
    }

    /**
     * Shows the full limit as the remaining count; the watcher updates it only on the next text
     * change.
     */
    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        characterCountView.setText(String.valueOf(maxLength));
        applyLengthFilter();
    }

    // Children are not saved on their own; their state is part of this view's SavedState
    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        super.dispatchFreezeSelfOnly(container);
    }

    /**
     * As with saving, only this view's own state is restored; the text comes back through
     * SavedState and setText.
     */
    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        super.dispatchThawSelfOnly(container);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable parcelable = super.onSaveInstanceState();
        SavedState savedState = new SavedState(parcelable);
        savedState.collapsed = this.collapsed;
        savedState.initialHeight = this.initialHeight;
        savedState.characterCountHeight = this.characterCountHeight;
        savedState.minimumHeight = this.minimumHeight;
        // deleteButtonVisible is not part of the saved state, so restore uses whatever value the
        // field has at that time.
        savedState.text = editText.getText().toString();
        return savedState;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // State that is not a SavedState is passed straight to the parent class.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        this.collapsed = savedState.collapsed;
        this.initialHeight = savedState.initialHeight;
        this.characterCountHeight = savedState.characterCountHeight;
        this.minimumHeight = savedState.minimumHeight;
        editText.setText(savedState.text);
        expandCollapseIndicator.setState(!collapsed);
        if (!collapsed)
            if (editText.length() == 0 && hint != null) editText.setHint(hint);
        // Both operands are booleans, so & gives the same result as &&: translucent only when
        // collapsed and expandable.
        container.setBackgroundColor(collapsed & expandable ? translucentWhiteColor : whiteColor);
        deleteButton.setVisibility(deleteButtonVisible ? View.VISIBLE : View.GONE);
        // initialHeight is no longer -1 after restore, so the next onMeasure skips the capture and
        // reapplies the saved heights.
        measured = false;
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setText(String text) {
        // Null is ignored and an equal value is not set again, so setting the current text fires
        // no TextWatcher callbacks.
        if (text != null && !text.equals(getText())) editText.setText(text);
    }

    /**
     * Binding adapter helper: each edit calls the listener's onChange after the text changes. A
     * null listener adds nothing, and the added watcher is never removed.
     */
    public static void addTextListener(ExpandableEditText layout, final InverseBindingListener listener) {
        if (listener != null) {
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    listener.onChange();
                }
            };

            layout.editText.addTextChangedListener(textWatcher);
        }
    }

    /**
     * Same null and equality checks as setText, then the cursor moves to the end of the new text.
     */
    public static void setTextOf(ExpandableEditText view, String text) {
        if (text != null && !text.equals(view.getText())) {
            view.setText(text);
            view.editText.setSelection(view.editText.length());
        }
    }

    /**
     * Getter side of the binding helpers; returns the current text as a String.
     */
    public static String getTextOf(ExpandableEditText view) {
        return view.getText();
    }

    /**
     * writeToParcel and the Parcel constructor must keep the same order: initialHeight, collapsed
     * as a byte, characterCountHeight, minimumHeight, text.
     */
    static final class SavedState extends BaseSavedState {
        private int initialHeight;
        boolean collapsed;
        int characterCountHeight;
        int minimumHeight;
        public String text;

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(initialHeight);
            out.writeByte((byte) (collapsed ? 1 : 0));
            out.writeInt(characterCountHeight);
            out.writeInt(minimumHeight);
            out.writeString(text);
        }

        SavedState(Parcelable parcel) {
            super(parcel);
        }

        private SavedState(Parcel in) {
            super(in);
            initialHeight = in.readInt();
            collapsed = in.readByte() != 0;
            characterCountHeight = in.readInt();
            minimumHeight = in.readInt();
            text = in.readString();
        }

        /**
         * Rebuilds a SavedState from a Parcel through the private constructor, so the field order
         * above must match.
         */
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
