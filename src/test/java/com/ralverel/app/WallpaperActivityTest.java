/*
 * Checks WallpaperActivity. Setup starts loading categories and shows the loading dialog, but no
 * list is bound. A click on a category card must start Wallpaper1Activity with that category's
 * value. The click is sent through a DonationClickListener built on the activity's own adapter.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.color2.DialogUtils;
import app.listeners.DonationClickListener;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColorShadow.class)
public class WallpaperActivityTest {
    @Test
    public void categoriesStopAtTheHiddenAddressAndACategoryOpensItsWallpapers() {
        WallpaperActivity activity = Robolectric.buildActivity(WallpaperActivity.class, new Intent(RuntimeEnvironment.getApplication(), WallpaperActivity.class)).setup().get();
        // the category address is hidden (""): the request is never sent, so no list arrives
        assertTrue(DialogUtils.loadingDialog.isShowing());
        assertNull(activity.rv.getAdapter());
        // A single category row whose value is 7. The started intent must pass that value on
        // unchanged.
        ArrayList<HashMap<String, Object>> list = new ArrayList<>();
        HashMap<String, Object> item = new HashMap<>();
        item.put("", "7");
        list.add(item);
        // the card inflater is fetched by a hidden service name, so the card's own listener is clicked here
        new DonationClickListener(activity.new Recyclerview1Adapter(list), 0, 4).onClick(new View(activity));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Wallpaper1Activity.class.getName(), next.getComponent().getClassName());
        // The category value travels to Wallpaper1Activity as a string extra.
        assertEquals("7", next.getStringExtra(""));
    }
}
