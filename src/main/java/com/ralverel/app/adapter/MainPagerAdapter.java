/*
 * Feeds the three home pages to a ViewPager: getItem builds the fragment for a position and
 * getPageTitle gives its tab title from TAB_TITLES. getCount is the length of that array, so the
 * array and the switch in getItem must stay the same size.
 */
package com.ralverel.app.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.edou.toolschenzhi.R;
import com.ralverel.app.fragment.Home1Fragment;
import com.ralverel.app.fragment.Home2Fragment;
import com.ralverel.app.fragment.Home3Fragment;

// Pages of the home ViewPager, titled for its TabLayout
public class MainPagerAdapter extends FragmentPagerAdapter {

    private static final int[] TAB_TITLES = {R.string.tab_text_1, R.string.tab_text_2, R.string.tab_text_3};
    private final Context mContext;

    public MainPagerAdapter(Context context, FragmentManager fm, int behavior) {
        super(fm, behavior);
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Every position after 1 falls to default, so position 2 gets Home3Fragment; only the
        // middle page is built through a factory method.
        switch (position) {
            case 0:
                return new Home1Fragment();
            case 1:
                return Home2Fragment.newInstance();
            default:
                return new Home3Fragment();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mContext.getResources().getString(TAB_TITLES[position]);
    }

    @Override
    public int getCount() {
        return TAB_TITLES.length;
    }
}
