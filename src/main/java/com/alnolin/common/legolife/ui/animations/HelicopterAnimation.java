package com.alnolin.common.legolife.ui.animations;

import android.widget.ImageView;

import butterknife.BindView;

import com.alnolin.common.legolife.R;

/**
 * Pull-to-refresh scene of a helicopter among three clouds. The getters hand the base animation
 * the views bound from animation_pulltorefresh_helicopter by HelicopterAnimation_ViewBinding.
 */
public class HelicopterAnimation extends PullToRefreshAnimation
{
    @BindView
    ImageView _helicopterView;
    @BindView
    ImageView _cloudSmallView;
    @BindView
    ImageView _cloudMediumView;
    @BindView
    ImageView _cloudLargeView;

    @Override
    protected final ImageView getSmallView()
    {
        return _cloudSmallView;
    }

    @Override
    protected final ImageView getMediumView()
    {
        return _cloudMediumView;
    }

    @Override
    protected final ImageView getLargeView()
    {
        return _cloudLargeView;
    }

    @Override
    protected final ImageView getVehicleView()
    {
        return _helicopterView;
    }

    @Override
    public final int getLayoutId()
    {
        return R.layout.animation_pulltorefresh_helicopter;
    }
}
