/*
 * Installs a fake package into Robolectric's package manager and opens AppActivity. It then clicks
 * that package's entry in the list and checks that the started AppInfoActivity shows the package
 * name, version, label and a one-item list. It also checks that AppInfoActivity finishes when
 * opened without any package.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Looper;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    @Test
    public void listedAppOpensItsDetails() {
        PackageInfo info = new PackageInfo();
        info.packageName = "org.demo.tool";
        info.versionName = "2.5";
        info.requestedPermissions = new String[]{"android.permission.CAMERA"};
        // The SigningInfo is created through ReflectionHelpers, and its signatures are then set
        // through the Robolectric shadow.
        info.signingInfo = ReflectionHelpers.callConstructor(SigningInfo.class);
        shadowOf(info.signingInfo).setSignatures(new Signature[]{new Signature("0a1b")});
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.nonLocalizedLabel = "Demo Tool";
        // The source path points at a file that does not exist; the test only needs the remaining
        // fields to be shown.
        info.applicationInfo.sourceDir = "/nonexistent.apk";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppActivity.class);
        AppActivity activity = Robolectric.buildActivity(AppActivity.class, intent).setup().get();
        // Idling the main looper runs the work the activity posted, so the list has its rows
        // before they are searched.
        shadowOf(Looper.getMainLooper()).idle();
        Button item = null;
        // Searches the laid-out rows for the button labelled with the fake label. If no row
        // matches, item stays null and the click below throws.
        for (int i = 0; i < activity.rv.getChildCount(); i++) {
            Button b = activity.rv.getChildAt(i).findViewById(com.edou.toolschenzhi.R.id.button1);
            if ("Demo Tool".contentEquals(b.getText())) item = b;
        }
        item.performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppInfoActivity.class.getName(), started.getComponent().getClassName());
        // The intent the click started is passed to a real AppInfoActivity, so the details are
        // checked through the activity that actually reads them.
        AppInfoActivity info2 = Robolectric.buildActivity(AppInfoActivity.class, started).setup().get();
        assertEquals("org.demo.tool", info2.packName.getText().toString());
        assertEquals("2.5", info2.verName.getText().toString());
        assertEquals("Demo Tool", info2.toolbar.getTitle().toString());
        assertEquals(1, info2.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void detailsWithoutAnAppClose() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppInfoActivity.class);
        AppInfoActivity activity = Robolectric.buildActivity(AppInfoActivity.class, intent).setup().get();
        // An intent without extras makes the activity finish during setup.
        assertTrue(activity.isFinishing());
    }
}
