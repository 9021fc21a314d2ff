/*
 * Feeds the home screen's ViewPager2 from the activity's own fragment list. Position n returns the
 * n-th stored fragment, and the page count is the list size. No pages are built here, so the list
 * must already hold a fragment at every position the pager asks for.
 */
package app.ui3;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.syvetor.mobile.number.locationfinder.callerid.main.HomeActivity;

public final class HomeFragmentAdapter extends FragmentStateAdapter {
    public final HomeActivity activity;

    public HomeFragmentAdapter(HomeActivity activity, FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.activity = activity;
    }

    @NonNull
    @Override
    public final Fragment createFragment(int position) {
        // The stored instance itself is returned on each call; no new fragment is created.
        return this.activity.fragments.get(position);
    }

    @Override
    public final int getItemCount() {
        return this.activity.fragments.size();
    }
}
