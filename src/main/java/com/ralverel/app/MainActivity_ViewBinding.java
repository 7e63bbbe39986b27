/*
 * Assigns MainActivity's toolbar, drawer, drawer root, tabs and pager fields from the given root
 * view, one lookup per field. Each lookup is required, so a missing or mistyped view fails at bind
 * time instead of leaving a null field.
 */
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

import butterknife.internal.Utils;

import strings.StringDecoder;

public class MainActivity_ViewBinding implements Unbinder {

    @UiThread
    public MainActivity_ViewBinding(final MainActivity mainActivity, View view) {
        // findRequiredViewAsType looks up the id, casts the view to the given class, and uses the
        // decoded string to describe the target in its error.
        mainActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, StringDecoder.decode(""), Toolbar.class);
        mainActivity.drawerLayout = Utils.findRequiredViewAsType(view, R.id.drawer_layout, StringDecoder.decode(""), DrawerLayout.class);
        mainActivity.drawer_root = Utils.findRequiredViewAsType(view, R.id.drawer_root, StringDecoder.decode(""), LinearLayout.class);
        mainActivity.tabs = Utils.findRequiredViewAsType(view, R.id.tabs, StringDecoder.decode(""), TabLayout.class);
        mainActivity.viewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, StringDecoder.decode(""), ViewPager.class);
    }

    /**
     * Unbinding does nothing, so the activity's fields stay assigned after this is called.
     */
    @Override
    @CallSuper
    public void unbind() {
    }
}
