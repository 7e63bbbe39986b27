/*
 * Starts the app the way the launcher does and checks the home screen. The launch intent must
 * resolve to MainActivity, the view pager and the tab strip must both hold three pages and move
 * together, and a consent dialog must be showing on the first start.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.edou.toolschenzhi.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.color2.PrefsManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void freshPreferences() {
        // PrefsManager keeps a static instance, so clearing it makes each test read preferences
        // afresh and see a first start.
        PrefsManager.instance = null;
    }

    @Test
    public void launcherShowsHomePagesAndConsent() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();

        ViewPager pager = activity.findViewById(R.id.view_pager);
        TabLayout tabs = activity.findViewById(R.id.tabs);
        // The pager and the tabs must agree on the page count, or the tab selection checked below
        // could not follow the page.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, tabs.getTabCount());
        assertEquals(activity.getString(R.string.tab_text_2), tabs.getTabAt(1).getText().toString());
        // Changing the page must move the selected tab, which shows that the two are linked.
        pager.setCurrentItem(1);
        assertEquals(1, tabs.getSelectedTabPosition());
        // The first start asks for consent.
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
