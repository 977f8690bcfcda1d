/*
 * Feeds a tabbed pager with fragments: position 0 gets an attendance fragment and every other
 * position gets an absence fragment. The page count and the titles both come from the attd_array
 * string resource, so that array's length decides how many tabs appear.
 */
package com.galdelix.westland.attd;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galdelix.westland.R;

public class TabsPagerAttdAdapter extends FragmentPagerAdapter {

    private String[] mPageTitle;

    public TabsPagerAttdAdapter(FragmentManager fm, Context context) {
        super(fm);
        mPageTitle = context.getResources().getStringArray(R.array.attd_array);

    }

    @Override
    public Fragment getItem(int position) {
        // Every position except 0 falls through to an absence fragment.
        if (position == 0) {
            return AttdFragment.Companion.newInstance();

        } else {
            return AbsanceFragment.Companion.newInstance();
        }
    }

    @Override
    public int getCount() {
        return mPageTitle.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mPageTitle[position];
    }
}
