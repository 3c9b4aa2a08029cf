/*
 * Supplies the PullToRefreshAnimation base with a truck image and small, medium and large car
 * images, bound by ButterKnife from the layout that getLayoutId names. Each getter returns its
 * field as it stands, so it gives null until binding has run.
 */
package com.alnolin.common.legolife.ui.animations;

import android.widget.ImageView;

import butterknife.BindView;

import com.alnolin.common.legolife.R;

public class TruckAnimation extends PullToRefreshAnimation
{
    @BindView(R.id.animation_pulltorefresh_truck)
    ImageView _truckShipView;
    @BindView(R.id.animation_pulltorefresh_car_small)
    ImageView _carSmallView;
    @BindView(R.id.animation_pulltorefresh_car_medium)
    ImageView _carMediumView;
    @BindView(R.id.animation_pulltorefresh_car_large)
    ImageView _carLargeView;

    @Override
    protected final ImageView getSmallView()
    {
        return _carSmallView;
    }

    @Override
    protected final ImageView getMediumView()
    {
        return _carMediumView;
    }

    @Override
    protected final ImageView getLargeView()
    {
        return _carLargeView;
    }

    @Override
    protected final ImageView getVehicleView()
    {
        return _truckShipView;
    }

    /**
     * The layout must hold all four ids bound above, or binding fails on lookup.
     */
    @Override
    public final int getLayoutId()
    {
        return R.layout.animation_pulltorefresh_truck;
    }
}
