/*
 * Supplies the PullToRefreshAnimation base with a pirate ship image and small, medium and large
 * shark images, bound by ButterKnife from the layout that getLayoutId names. Each getter returns
 * its field as it stands, so it gives null until binding has run.
 */
package com.alnolin.common.legolife.ui.animations;

import android.widget.ImageView;

import butterknife.BindView;

import com.alnolin.common.legolife.R;

public class PirateShipAnimation extends PullToRefreshAnimation
{
    @BindView(R.id.animation_pulltorefresh_pirate_ship)
    ImageView _pirateShipView;
    @BindView(R.id.animation_pulltorefresh_shark_small)
    ImageView _sharkSmallView;
    @BindView(R.id.animation_pulltorefresh_shark_medium)
    ImageView _sharkMediumView;
    @BindView(R.id.animation_pulltorefresh_shark_large)
    ImageView _sharkLargeView;

    @Override
    protected final ImageView getSmallView()
    {
        return _sharkSmallView;
    }

    @Override
    protected final ImageView getMediumView()
    {
        return _sharkMediumView;
    }

    @Override
    protected final ImageView getLargeView()
    {
        return _sharkLargeView;
    }

    @Override
    protected final ImageView getVehicleView()
    {
        return _pirateShipView;
    }

    /**
     * The layout must hold all four ids bound above, or binding fails when it looks them up.
     */
    @Override
    public final int getLayoutId()
    {
        return R.layout.animation_pulltorefresh_pirateship;
    }
}
