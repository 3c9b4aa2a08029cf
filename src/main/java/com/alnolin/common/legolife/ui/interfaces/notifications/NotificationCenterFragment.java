/*
 * Hosts the notifications and activities fragments as children. On tablets, a fragment transaction
 * puts them side by side in two containers. Elsewhere they go into a ViewPager whose TabLayout
 * shows each tab's icon in place of a text label. h() undoes the pager setup on non-tablets and
 * then unbinds the views.
 */
package com.alnolin.common.legolife.ui.interfaces.notifications;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.alnolin.common.legolife.R;

public class NotificationCenterFragment extends Fragment {

    @BindView(R.id.notification_center_tablayout_view)
    TabLayout notificationCenterTabLayout;
    @BindView(R.id.notification_center_view_pager)
    ViewPager notificationCenterViewPager;

    private Unbinder unbinder;

    public static NotificationCenterFragment newInstance() {
        return new NotificationCenterFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.notification_center_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);

        if (p().getResources().getBoolean(R.bool.isRunningOnTablet)) {
            FragmentTransaction fragmentTransaction = u().a();
            // Each child fragment is passed with its container id and its class's simple name.
            fragmentTransaction.b(R.id.notifications_fragment_container, NotificationsFragment.newInstance(), NotificationsFragment.class.getSimpleName());
            fragmentTransaction.b(R.id.activities_fragment_container, ActivitiesFragment.newInstance(), ActivitiesFragment.class.getSimpleName());
            fragmentTransaction.c();
        } else {
            NotificationCenterPagerAdapter pagerAdapter = new NotificationCenterPagerAdapter(u());
            notificationCenterViewPager.setAdapter(pagerAdapter);
            notificationCenterTabLayout.setupWithViewPager(notificationCenterViewPager);
            //Setup the graphics
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                ImageView imageView = new ImageView(o());
                // Worked example: getCount 2 with only one entry in tabs gives tab 1 the value -1
                // as its image resource.
                final int iconResId = pagerAdapter.tabs.size() > i ? pagerAdapter.tabs.get(i).getIconResId() : -1;
                imageView.setImageResource(iconResId);
                // getTabAt relies on setupWithViewPager having created one tab per adapter page.
                notificationCenterTabLayout.getTabAt(i).setCustomView(imageView);
            }
        }

        return view;

    }

    @Override
    public void h() {
        super.h();
        // Same tablet test as onCreateView, so only a pager that was set up is cleared.
        if ( !p().getResources().getBoolean(R.bool.isRunningOnTablet)) {
            notificationCenterViewPager.setAdapter(null);
            notificationCenterTabLayout.setupWithViewPager(null);
        }
        // Null when onCreateView never ran, in which case there is nothing to unbind.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
