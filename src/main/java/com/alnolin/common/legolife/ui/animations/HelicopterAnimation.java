/*
 * Supplies the PullToRefreshAnimation base with a helicopter image and small, medium and large
 * cloud images, bound by ButterKnife from the layout that getLayoutId names. Each getter returns
 * its field as it stands, so it gives null until binding has run.
 */
package com.alnolin.common.legolife.ui.animations;

import android.widget.ImageView;

import butterknife.BindView;

import com.alnolin.common.legolife.R;

public class HelicopterAnimation extends PullToRefreshAnimation
{
    @BindView(R.id.animation_pulltorefresh_helicopter)
    ImageView _helicopterView;
    @BindView(R.id.animation_pulltorefresh_cloud_small)
    ImageView _cloudSmallView;
    @BindView(R.id.animation_pulltorefresh_cloud_medium)
    ImageView _cloudMediumView;
    @BindView(R.id.animation_pulltorefresh_cloud_large)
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

    /**
     * The layout must hold all four ids bound above, or binding fails when it looks them up.
     */
    @Override
    public final int getLayoutId()
    {
        return R.layout.animation_pulltorefresh_helicopter;
    }
}
