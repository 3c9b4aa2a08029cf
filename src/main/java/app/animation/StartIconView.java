/*
 * Builds the horizontal strip at the start of a TextInputLayout, holding a CheckableImageButton
 * icon followed by an e0_2 text view that shows prefix text. The constructor reads icon tint, tint
 * mode, drawable, content description, minimum size, scale type and the prefix's text appearance,
 * color and text from m1Tooltip by attribute index. Later icon changes flow through
 * setIconDrawable into setIconVisible, which, on a real change, recomputes the prefix padding and
 * then the visibility of the strip and the prefix. updateVisibility ends by calling
 * textInputLayout.p(), and onMeasure reapplies the prefix padding on each measure pass.
 */
package app.animation;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.e0_2;
import androidx.appcompat.widget.m1_2;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;
import com.alnolin.common.legolife.R;

import java.util.WeakHashMap;

import tint.PorterDuffCompat;
import w3.ViewAttributes;
import w3.d0_2;

@SuppressLint({"ViewConstructor"})
public final class StartIconView extends LinearLayout
{
    public final TextInputLayout textInputLayout;
    public final CheckableImageButton startIcon;
    public final e0_2 starterWd;
    public CharSequence prefixText;
    public boolean prefixSuppressed;
    public ColorStateList iconTintList;
    public PorterDuff.Mode iconTintMode;
    public View.OnLongClickListener iconOnLongClickListener;
    public int iconMinSize;
    public ImageView.ScaleType iconScaleType;

    public StartIconView(TextInputLayout textInputLayout, m1_2 m1Tooltip)
    {
        super(textInputLayout.getContext());
        this.textInputLayout = textInputLayout;
        // Starts GONE (8); the updateVisibility call at the end of the constructor sets the real
        // state once the icon and prefix are configured.
        setVisibility(8);
        setOrientation(0);
        // Wrap-content width, match-parent height and gravity START (8388611), so the strip sits
        // at the start edge of a FrameLayout parent.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-2, -1, 8388611);
        setLayoutParams(lp);

        LayoutInflater inflater = LayoutInflater.from(getContext());

        // Inflated with attachToRoot false, so the button gets this layout's params but only
        // becomes a child through addView at the end of the constructor.
        CheckableImageButton imgBtn = (CheckableImageButton) inflater.inflate(R.layout.design_text_input_start_icon, this, false);
        this.startIcon = imgBtn;
        e0_2 st = new e0_2(getContext(), null);
        this.starterWd = st;

        if (sb.c_2.d(getContext()))
        {
            w3.h.g((ViewGroup.MarginLayoutParams) imgBtn.getLayoutParams(), 0);
        }
        // iconOnLongClickListener is still null here, so both updateIconClickable calls receive
        // null and the button starts with no click or long-click listener.
        View.OnLongClickListener onLongClickListener = iconOnLongClickListener;
        imgBtn.setOnClickListener(null);
        StartIconHelper.updateIconClickable(imgBtn, onLongClickListener);
        iconOnLongClickListener = null;
        imgBtn.setOnLongClickListener(null);
        StartIconHelper.updateIconClickable(imgBtn, null);

        // Tint list and tint mode are read before the drawable because setIconDrawable passes
        // iconTintList and iconTintMode to StartIconHelper; read afterwards, a drawable from the
        // attributes would be handed null tint values.
        boolean hasIconTint = m1Tooltip.l(67);
        if (hasIconTint)
        {
            iconTintList = sb.c_2.b(getContext(), m1Tooltip, 67);
        }

        boolean hasIconTintMode = m1Tooltip.l(68);
        if (hasIconTintMode)
        {
            int tintMode = m1Tooltip.h(68, -1);
            iconTintMode = PorterDuffCompat.parseTintMode(tintMode, null);
        }

        boolean hasIconDrawable = m1Tooltip.l(64);
        if (hasIconDrawable)
        {
            Drawable d = m1Tooltip.e(64);
            setIconDrawable(d);

            boolean hasContentDesc = m1Tooltip.l(63);
            if (hasContentDesc)
            {
                CharSequence desc = m1Tooltip.k(63);
                // Compared by reference, so setContentDescription runs for any different
                // CharSequence object, even one with equal text.
                if (imgBtn.getContentDescription() != desc)
                {
                    imgBtn.setContentDescription(desc);
                }
            }

            boolean checkable = m1Tooltip.a(62, true);
            imgBtn.setCheckable(checkable);
        }

        int startIconMinSize = m1Tooltip.d(65, getResources().getDimensionPixelSize(R.dimen.mtrl_min_touch_target_size));

        // A negative size throws. Because iconMinSize starts at 0, a size of 0 leaves the button's
        // minimum width and height untouched, while a size of 48 sets both to 48 and records it in
        // iconMinSize.
        if (startIconMinSize < 0)
        {
            throw new IllegalArgumentException("startIconSize cannot be less than 0");
        }
        else if (startIconMinSize != iconMinSize)
        {
            iconMinSize = startIconMinSize;
            imgBtn.setMinimumWidth(startIconMinSize);
            imgBtn.setMinimumHeight(startIconMinSize);
        }

        boolean hasScaleType = m1Tooltip.l(66);
        if (hasScaleType)
        {
            int scaleTypeAttr = m1Tooltip.h(66, -1);
            // StartIconHelper.toScaleType turns the integer attribute into an ImageView.ScaleType,
            // which is both kept in iconScaleType and applied to the button.
            ImageView.ScaleType type = StartIconHelper.toScaleType(scaleTypeAttr);
            iconScaleType = type;
            imgBtn.setScaleType(type);
        }

        // The prefix view starts GONE with wrap-content size; updateVisibility shows it only when
        // prefixText is set and not suppressed.
        st.setVisibility(8);
        st.setId(R.id.textinput_prefix_text);
        LinearLayout.LayoutParams wrapLp = new LinearLayout.LayoutParams(-2, -2);
        st.setLayoutParams(wrapLp);
        WeakHashMap<View, ViewAttributes> weakMap4 = d0_2.a;
        d0_2.g_2.f(st, 1);

        int appearanceId = m1Tooltip.i(58, 0);
        st.setTextAppearance(appearanceId);
        boolean hasTextColor = m1Tooltip.l(59);
        if (hasTextColor)
        {
            st.setTextColor(m1Tooltip.b(59));
        }

        CharSequence text = m1Tooltip.k(57);
        // Empty or null text is stored as null so that updateVisibility keeps the prefix hidden,
        // while setText still receives the attribute's text as read.
        prefixText = TextUtils.isEmpty(text) ? null: text;
        st.setText(text);

        updateVisibility();
        // The icon is added before the prefix, so in this horizontal layout the icon comes first.
        addView(imgBtn);
        addView(st);
    }

    // A non-null drawable is tinted with the stored tint list and mode, shown, and its tint
    // refreshed; null hides the button and removes its click listeners and content description.
    public final void setIconDrawable(Drawable drawable)
    {
        CheckableImageButton imgBtn = this.startIcon;
        imgBtn.setImageDrawable(drawable);

        if (drawable != null)
        {
            ColorStateList cs = this.iconTintList;
            PorterDuff.Mode mode = this.iconTintMode;
            TextInputLayout input = this.textInputLayout;
            StartIconHelper.applyIconTint(input, imgBtn, cs, mode);

            setIconVisible(true);

            ColorStateList iconTint = this.iconTintList;
            StartIconHelper.refreshIconTint(input, imgBtn, iconTint);
        }
        else
        {
            setIconVisible(false);
            View.OnLongClickListener onLongClickListener = iconOnLongClickListener;
            imgBtn.setOnClickListener(null);
            StartIconHelper.updateIconClickable(imgBtn, onLongClickListener);

            iconOnLongClickListener = null;
            imgBtn.setOnLongClickListener(null);
            StartIconHelper.updateIconClickable(imgBtn, null);

            CharSequence contentDesc = imgBtn.getContentDescription();
            if (contentDesc != null)
            {
                imgBtn.setContentDescription(null);
            }
        }
    }

    // Only a real change of the button between VISIBLE (0) and GONE (8) triggers the padding and
    // visibility updates; an INVISIBLE button counts as not visible, so setIconVisible(false) on
    // it changes nothing.
    public final void setIconVisible(boolean visible)
    {
        CheckableImageButton imgBtn = this.startIcon;
        boolean currentVisible = imgBtn.getVisibility() == 0;

        if (currentVisible != visible)
        {
            int vis = visible ? 0: 8;
            imgBtn.setVisibility(vis);
            updatePrefixPadding();
            updateVisibility();
        }
    }

    public final void updatePrefixPadding()
    {
        // textInputLayout.d is read as a TextView; while it is null no padding is set, and the
        // next onMeasure calls this method again.
        TextView edit = this.textInputLayout.d;
        if (edit == null)
        {
            return;
        }

        boolean isVisible = this.startIcon.getVisibility() == 0;

        // the prefix only takes the edit text's start padding while the icon is hidden
        int paddingStart = 0;
        if (!isVisible)
        {
            paddingStart = d0_2.e_2.f(edit);
        }
        // End padding comes from a dimension resource, while top and bottom copy the edit's
        // compound padding, so the prefix shares the edit's vertical insets.
        int paddingTop = edit.getCompoundPaddingTop();
        int paddingEnd = getContext().getResources().getDimensionPixelSize(R.dimen.material_input_text_to_prefix_suffix_padding);
        int paddingBottom = edit.getCompoundPaddingBottom();

        e0_2 prefix = this.starterWd;

        d0_2.e_2.k(prefix, paddingStart, paddingTop, paddingEnd, paddingBottom);
    }

    public final void updateVisibility()
    {
        e0_2 text = this.starterWd;
        CharSequence prefixText = this.prefixText;
        // For example, prefixText "$" with prefixSuppressed false gives 0 (VISIBLE); null text or
        // suppression gives 8 (GONE).
        int visibility = (prefixText != null) && (!prefixSuppressed) ? 0: 8;
        // the whole layout is gone only when both the icon and the prefix are hidden
        boolean canvasCond = false;
        // Worked cases: a VISIBLE icon keeps the strip VISIBLE even with no prefix; a GONE icon
        // with a GONE prefix makes the strip GONE; a GONE icon with a shown prefix keeps the strip
        // VISIBLE.
        if (startIcon.getVisibility() != 0)
        {
            boolean condition = visibility == 0;
            canvasCond = !condition;
        }
        int outerVis = canvasCond ? 8: 0;
        setVisibility(outerVis);

        text.setVisibility(visibility);
        // textInputLayout.p() runs after every recomputation, including the one in the constructor
        // before the children are added.
        textInputLayout.p();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // super.onMeasure runs first, then the prefix padding is recomputed from the edit's
        // current start and compound padding on each measure pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        updatePrefixPadding();
    }
}
