/*
 * Runs WifiActivity against Robolectric's WifiManager shadow. One scanned network is listed, and
 * tapping it opens a password dialog. Join must refuse an empty password and keep the dialog open.
 * With a password, join must save a network configuration, enable it and close the dialog.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.edou.toolschenzhi.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WifiActivityTest {
    @Test
    public void tappedNetworkIsJoinedWithTheTypedPassword() {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // Only SSID is filled in, because the list row needs just the network name.
        ScanResult network = new ScanResult();
        network.SSID = "HomeNet";
        shadowOf(wifi).setScanResults(Collections.singletonList(network));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WifiActivity.class);
        WifiActivity activity = Robolectric.buildActivity(WifiActivity.class, intent).setup().get();
        // Idling lets the scan results reach the list before its first row is read.
        shadowOf(Looper.getMainLooper()).idle();

        View item = activity.rv.getChildAt(0).findViewById(R.id.button1);
        item.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        View join = dialog.findViewById(R.id.button2);
        join.performClick();
        // With no password typed, join sets the str0238 error and leaves the dialog showing.
        assertEquals(activity.getString(R.string.str0238), ((TextInputLayout) dialog.findViewById(R.id.textInputLayout)).getError().toString());
        assertTrue(dialog.isShowing());

        ((TextInputEditText) dialog.findViewById(R.id.textInputEditText)).setText("secret99");
        join.performClick();
        assertFalse(dialog.isShowing());
        WifiConfiguration saved = wifi.getConfiguredNetworks().get(0);
        // WifiConfiguration holds the SSID and the key inside double quotes, so HomeNet is stored
        // as "HomeNet" and secret99 as "secret99".
        assertEquals("\"HomeNet\"", saved.SSID);
        assertEquals("\"secret99\"", saved.preSharedKey);
        // The last enabled network must be the one whose id was given to the saved configuration.
        assertEquals(saved.networkId, (int) shadowOf(wifi).getLastEnabledNetwork().first);
    }
}
