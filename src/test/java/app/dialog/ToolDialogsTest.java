/*
 * Drives PlayerHolder.openTool on a LevelActivity under Robolectric and clicks through the
 * AlertDialog each tool shows. open idles the main looper so the dialog is actually shown, then
 * takes the latest dialog; confirm types into the dialog's text field, presses button2 and returns
 * the field's error text, with null meaning the input was accepted. refused looks for a
 * DialogViews view added last to the window's decor and removes it, so each call sees only what
 * the preceding action produced. The tests cover the vibrator pattern, the protractor prompt and
 * its permission request, shell tools without root, input checks, links and a stream played on the
 * shared PlayerHolder.player.
 */
package app.dialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.edou.toolschenzhi.R;
import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.app.HiddenColorShadow;
import com.ralverel.app.LevelActivity;
import com.ralverel.app.ProtractorActivity;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.shadows.util.DataSource;

import app.ui.alert.DialogViews;
import permission.PermissionRequest;

// The tool dialogs as PlayerHolder opens them, through to what their listeners do
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColorShadow.class)
public class ToolDialogsTest {
    /**
     * JUnit builds a new test instance for each test method, so each test starts with a fresh
     * activity.
     */
    private final LevelActivity activity = Robolectric.buildActivity(LevelActivity.class).setup().get();

    private AlertDialog open(int tool) {
        PlayerHolder.openTool(activity, tool);
        // The dialog is shown through posted work, which runs only when the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        // The cast assumes the tool shows an AlertDialog; getLatestDialog returns the most
        // recently shown dialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private String confirm(AlertDialog dialog, String text) {
        ((EditText) dialog.findViewById(R.id.textInputEditText)).setText(text);
        dialog.findViewById(R.id.button2).performClick();
        // Idled after the click so the input check and anything it posts have run before the error
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        TextInputLayout layout = dialog.findViewById(R.id.textInputLayout);
        return layout.isErrorEnabled() ? String.valueOf(layout.getError()) : null;
    }

    private boolean refused() {
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Without removing the banner, the second tool in a loop would find the first tool's
        // banner and report a refusal that did not happen.
        View last = decor.getChildAt(decor.getChildCount() - 1);
        if (!(last instanceof DialogViews)) {
            return false;
        }
        decor.removeView(last);
        return true;
    }

    @Test
    public void vibratorRunsUntilStoppedOrClosed() {
        ShadowVibrator vibrator = shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
        AlertDialog dialog = open(PlayerHolder.VIBRATOR);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(vibrator.isVibrating());
        // In an Android vibration pattern the first value is the delay before starting, then on
        // and off times alternate: wait 100 ms, buzz 100, pause 100, buzz 1000.
        assertArrayEquals(new long[]{100, 100, 100, 1000}, vibrator.getPattern());
        // The negative button stops the vibration without closing the dialog, so these buttons do
        // not dismiss on their own.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(vibrator.isVibrating());
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        dialog.dismiss();
        // Idled so the work set off by dismissing the dialog runs; the vibration then stops, as it
        // did with the negative button.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(vibrator.isVibrating());
    }

    @Test
    public void protractorOpensThroughItsPrompt() {
        AlertDialog dialog = open(PlayerHolder.PROTRACTOR_PROMPT);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(dialog.isShowing());
        // Declining the prompt starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(activity.getApplication()).grantPermissions("");
        open(PlayerHolder.PROTRACTOR_PROMPT).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With the permission granted, accepting the prompt starts ProtractorActivity.
        assertEquals(ProtractorActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        new ProtractorPermissionCallback(activity).onGranted(Collections.singletonList("camera"), false);
        new ProtractorPermissionCallback(activity).onDenied(Collections.singletonList("camera"), false);
        // getNextStartedActivity removes the intent it returns, so null here means neither direct
        // callback call started another activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void pendingPermissionRequestSurvivesRecreation() {
        ActivityController<LevelActivity> controller = Robolectric.buildActivity(LevelActivity.class).setup();
        PlayerHolder.openTool(controller.get(), PlayerHolder.PROTRACTOR_PROMPT);
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The pending request lives in a fragment added to the activity, seen here as its first
        // fragment.
        assertTrue(controller.get().getSupportFragmentManager().getFragments().get(0) instanceof PermissionRequest.RequestFragment);

        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // The restored request has no callback to answer, so it leaves.
        assertTrue(controller.get().getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void shellTweaksRefuseWithoutRoot() {
        for (int tool : new int[]{PlayerHolder.SHELL_SEVEN, PlayerHolder.SHELL_FOUR, PlayerHolder.SHELL_SIX}) {
            AlertDialog dialog = open(tool);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            assertFalse(refused());
            dialog = open(tool);
            // Selects the list's last entry before accepting; without a selection the accept above
            // was not refused.
            dialog.getListView().performItemClick(null, dialog.getListView().getCount() - 1, 0);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            assertTrue(refused());
        }
        open(PlayerHolder.SHELL_COMMAND).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(refused());
        AlertDialog dialog = open(PlayerHolder.SHELL_CONFIRM);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The confirm dialog closes on accept and the action is then refused.
        assertFalse(dialog.isShowing());
        assertTrue(refused());
    }

    @Test
    public void typedShellTweaksCheckTheirInputThenRefuseWithoutRoot() {
        AlertDialog dialog = open(PlayerHolder.SHELL_INPUT);
        assertEquals(activity.getString(R.string.str021b), confirm(dialog, ""));
        // "60" passes the check, so no error is returned and the dialog closes.
        assertNull(confirm(dialog, "60"));
        assertFalse(dialog.isShowing());
        assertTrue(refused());
        dialog = open(PlayerHolder.NUMBER_INPUT);
        assertEquals(activity.getString(R.string.str0232), confirm(dialog, ""));
        // Both 0 and 99999999999 get the same range error; the latter is also past
        // Integer.MAX_VALUE (2147483647), while 320 below is accepted.
        assertEquals(activity.getString(R.string.str01d0), confirm(dialog, "0"));
        assertEquals(activity.getString(R.string.str01d0), confirm(dialog, "99999999999"));
        assertNull(confirm(dialog, "320"));
        assertTrue(refused());
    }

    @Test
    public void typedLinksOpenElsewhere() {
        for (int tool : new int[]{PlayerHolder.LINK_INPUT, PlayerHolder.LINK_ENTRY}) {
            AlertDialog dialog = open(tool);
            assertEquals(activity.getString(R.string.str021e), confirm(dialog, ""));
            assertNull(shadowOf(activity).getNextStartedActivity());
            confirm(dialog, "tel:12345");
            assertFalse(dialog.isShowing());
            // The typed text becomes the started intent's data Uri unchanged.
            assertEquals(Uri.parse("tel:12345"), shadowOf(activity).getNextStartedActivity().getData());
        }
    }

    @Test
    public void typedStreamPlaysOnTheSharedPlayer() {
        String stream = "http://127.0.0.1:9/say.mp3";
        // Registers a 1000 ms duration and zero preparation delay for this source, so the shadow
        // player prepares without contacting the address.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(stream), new ShadowMediaPlayer.MediaInfo(1000, 0));
        AlertDialog dialog = open(PlayerHolder.AUDIO_INPUT);
        assertEquals(activity.getString(R.string.str0238), confirm(dialog, ""));
        confirm(dialog, stream);
        assertTrue(PlayerHolder.player.isPlaying());
        // The loading dialog has been closed again once playback starts.
        assertFalse(app.color2.DialogUtils.loadingDialog.isShowing());
    }
}
