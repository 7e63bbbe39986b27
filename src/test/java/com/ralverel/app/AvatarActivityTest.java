/*
 * Checks that AvatarActivity has six tabs whose fragments reach resumed state when their page is
 * shown, and that none of their lists gets an adapter. It also checks that a click on a gallery
 * item starts Avatar1Activity with that item's address as an extra.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.edou.toolschenzhi.R;
import com.ralverel.app.fragment.Txdq1Fragment;
import com.ralverel.app.fragment.Txdq6Fragment;

@RunWith(RobolectricTestRunner.class)
public class AvatarActivityTest {
    @Test
    public void sixGalleryTabsEachLoadWhenShownUpToTheirHiddenAddress() {
        AvatarActivity activity = Robolectric.buildActivity(AvatarActivity.class, new Intent(RuntimeEnvironment.getApplication(), AvatarActivity.class)).setup().get();
        assertEquals(6, activity.tabs.getTabCount());
        for (int i = 0; i < 6; i++) {
            // Each page is selected in turn and the looper idled, so each fragment is created and
            // its loading runs before the next page.
            activity.viewPager.setCurrentItem(i);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Index 5 of the fragment manager's list must be the sixth gallery fragment, and it must
        // be resumed after the last page is selected.
        Fragment last = activity.getSupportFragmentManager().getFragments().get(5);
        assertTrue(last instanceof Txdq6Fragment && last.isResumed());
        // every gallery address is hidden (""), so no list arrives: each list stays without items
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            assertNull(((RecyclerView) page.getView().findViewById(R.id.rv)).getAdapter());
        }
    }

    @Test
    public void galleryItemOpensTheAvatarListWithItsExtras() {
        AvatarActivity activity = Robolectric.buildActivity(AvatarActivity.class, new Intent(RuntimeEnvironment.getApplication(), AvatarActivity.class)).setup().get();
        // The first fragment is used directly; the adapter below is an inner class, so it is
        // created through this fragment instance.
        Txdq1Fragment page = (Txdq1Fragment) activity.getSupportFragmentManager().getFragments().get(0);
        ArrayList<HashMap<String, Object>> list = new ArrayList<>();
        HashMap<String, Object> item = new HashMap<>();
        item.put("", "http://127.0.0.1:1/a");
        list.add(item);
        // invokeItemClick runs the adapter's click handling for position 0 on a plain View,
        // without needing a laid-out row.
        Txdq1Fragment.Recyclerview1Adapter.invokeItemClick(page.new Recyclerview1Adapter(list), 0, new View(activity));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Avatar1Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1:1/a", next.getStringExtra(""));
    }
}
