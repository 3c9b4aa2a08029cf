package com.alnolin.common.legolife.ui.animations;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The brick loading indicator that layouts and bindings place over loading content. A Lottie view:
 * its animation, looping and auto-play come from the layout's lottie attributes, and bindings
 * attach animator listeners to it directly.
 */
public class BrickLoadingAnimationView extends LottieAnimationView
{
    public BrickLoadingAnimationView(Context context)
    {
        super(context);
    }

    public BrickLoadingAnimationView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public BrickLoadingAnimationView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }
}
