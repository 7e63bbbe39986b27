/*
 * Hosts six fragments, Txdq1Fragment to Txdq6Fragment, in a tabbed ViewPager. onCreate sets up the
 * toolbar with an up arrow and builds the six pages once. It hands them to a FragmentPagerAdapter
 * that returns them by index, then binds the tab strip to the pager so it reads the page count and
 * titles from it.
 */
package com.ralverel.app;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.edou.toolschenzhi.R;
import com.google.android.material.tabs.TabLayout;
import com.ralverel.app.fragment.Txdq1Fragment;
import com.ralverel.app.fragment.Txdq2Fragment;
import com.ralverel.app.fragment.Txdq3Fragment;
import com.ralverel.app.fragment.Txdq4Fragment;
import com.ralverel.app.fragment.Txdq5Fragment;
import com.ralverel.app.fragment.Txdq6Fragment;

import app.listeners.ToolClickListener;
import strings.StringDecoder;

public class AvatarActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public TabLayout tabs;
    public ViewPager viewPager;

    public static void onNavigationClick(AvatarActivity activity, View view) {
        activity.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_avatar);
        toolbar = findViewById(R.id.toolbar);
        tabs = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.view_pager);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new ToolClickListener(this, 1));
        // The array is built once and getItem returns these same instances, so position must stay
        // within 0 to 5.
        Fragment[] pages = {Txdq1Fragment.newInstance(), Txdq2Fragment.newInstance(), Txdq3Fragment.newInstance(),
                Txdq4Fragment.newInstance(), Txdq5Fragment.newInstance(), Txdq6Fragment.newInstance()};
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page; the other pages are
        // held at the started state.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Every tab gets the same title from StringDecoder, whatever its position.
                return StringDecoder.decode("");
            }
        });
        // A limit equal to the page count keeps all six pages alive instead of destroying those
        // far from the current one, so swiping back never recreates them.
        viewPager.setOffscreenPageLimit(pages.length);
        tabs.setupWithViewPager(viewPager);
    }
}
