package app.color2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.edou.toolschenzhi.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.app.LevelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.listeners.WifiInputDialogListener;
import app.ui.alert.DialogViews;

@RunWith(RobolectricTestRunner.class)
public class ShellExecutorTest {
    @Test
    public void noCommandsRunNothingAndNoRootShellMeansNoRoot() {
        assertEquals(-1, ShellExecutor.runCommands(new String[0], true, true).exitCode);
        assertFalse(ShellExecutor.isRootAvailable());
        assertEquals(-1, ShellExecutor.runCommand("id", true).exitCode);
    }

    @Test
    public void numericTweakChecksItsInputThenNeedsRoot() {
        LevelActivity activity = Robolectric.buildActivity(LevelActivity.class).setup().get();
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.show();
        TextInputLayout layout = new TextInputLayout(activity);
        TextInputEditText input = new TextInputEditText(activity);
        View.OnClickListener confirm = new WifiInputDialogListener(input, layout, activity, dialog);

        confirm.onClick(null);
        assertEquals(activity.getString(R.string.str0232), layout.getError().toString());
        input.setText("0");
        confirm.onClick(null);
        assertEquals(activity.getString(R.string.str01d0), layout.getError().toString());

        input.setText("320");
        confirm.onClick(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        assertTrue(decor.getChildAt(decor.getChildCount() - 1) instanceof DialogViews);
    }
}
