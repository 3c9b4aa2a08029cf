package com.alnolin.common.legolife.ui.animations;

import android.widget.ImageView;

import butterknife.BindView;

import com.alnolin.common.legolife.R;

/**
 * Pull-to-refresh scene of a plane among three clouds. The getters hand the base animation the
 * views bound from animation_pulltorefresh_plane by PlaneAnimation_ViewBinding.
 */
public class PlaneAnimation extends PullToRefreshAnimation
{
    @BindView
    ImageView _planeView;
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
        return _planeView;
    }

    @Override
    public final int getLayoutId()
    {
        return R.layout.animation_pulltorefresh_plane;
    }
}
