package com.syvetor.mobile.number.locationfinder.callerid.block;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The call blocker's two pages: blocked numbers (0) and the block log (1).
 */
public final class TabsAdapter extends FragmentPagerAdapter {
    public final BlockNumActivity activity;

    public TabsAdapter(BlockNumActivity activity, FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.activity = activity;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return position == 0 ? BlockNumbersFragment.getInstance() : BlockLogFragment.getInstance();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
