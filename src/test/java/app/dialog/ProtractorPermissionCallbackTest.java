package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.app.LevelActivity;
import com.ralverel.app.ProtractorActivity;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.listeners.DialogShowListener;
import strings.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class ProtractorPermissionCallbackTest {
    @Test
    public void grantedCameraOpensTheProtractorFromThePromptDialog() {
        LevelActivity activity = Robolectric.buildActivity(LevelActivity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StringDecoder.decode(""));
        AlertDialog dialog = new AlertDialog.Builder(activity).setPositiveButton("ok", null).setNegativeButton("no", null).create();
        dialog.setOnShowListener(new DialogShowListener(dialog, activity));
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(ProtractorActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedPermissionOpensNothing() {
        LevelActivity activity = Robolectric.buildActivity(LevelActivity.class).setup().get();
        new ProtractorPermissionCallback(activity).onGranted(Collections.singletonList("camera"), false);
        new ProtractorPermissionCallback(activity).onDenied(Collections.singletonList("camera"), false);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
