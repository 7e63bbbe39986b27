package com.ralverel.app;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.edou.toolschenzhi.R;
import com.google.android.material.tabs.TabLayout;

import binding.ViewFinder;

import strings.StringDecoder;

public class MainActivity_ViewBinding implements Unbinder {

    @UiThread
    public MainActivity_ViewBinding(final MainActivity mainActivity, View view) {
        mainActivity.toolbar = ViewFinder.findViewAsType(view, R.id.toolbar, StringDecoder.decode(""), Toolbar.class);
        mainActivity.drawerLayout = ViewFinder.findViewAsType(view, R.id.drawer_layout, StringDecoder.decode(""), DrawerLayout.class);
        mainActivity.drawer_root = ViewFinder.findViewAsType(view, R.id.drawer_root, StringDecoder.decode(""), LinearLayout.class);
        mainActivity.tabs = ViewFinder.findViewAsType(view, R.id.tabs, StringDecoder.decode(""), TabLayout.class);
        mainActivity.viewPager = ViewFinder.findViewAsType(view, R.id.view_pager, StringDecoder.decode(""), ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
