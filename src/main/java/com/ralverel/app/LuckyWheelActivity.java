/*
 * Runs a prize wheel whose segment names the user types in. onViewClick opens an edit dialog, and
 * its confirm button gets an InputConfirmListener holding the same activity, field, layout and
 * dialog that onConfirmClick takes. onConfirmClick splits the text and hands the names to
 * rotatePan. The start view and button2 are given equal listener arguments, and the layout reports
 * animation end back to this activity through setAnimationEndListener.
 */
package com.ralverel.app;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.edou.toolschenzhi.R;
import com.ralverel.app.widget.LuckPanLayout;
import com.ralverel.app.widget.RotatePan;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;

import app.listeners.ActivityLaunchListener;
import app.listeners.InputConfirmListener;
import app.listeners.MenuClickListener;
import app.listeners.MenuClickListener2;
import app.listeners.ToolClickListener;

public class LuckyWheelActivity extends AppCompatActivity implements LuckPanLayout.AnimationEndListener {

    public Toolbar toolbar;
    public LuckPanLayout luckPanLayout;
    public RotatePan rotatePan;
    public MaterialButton button1;
    public MaterialButton button2;

    public static void onActionClick(LuckyWheelActivity activity, View view) {
        activity.onBackPressed();
    }

    // Opens the dialog where the prizes are typed, split by spaces or commas
    public static void onViewClick(LuckyWheelActivity activity, View view) {
        AlertDialog dialog = new MaterialAlertDialogBuilder(activity).create();
        // The dialog body is inflated on its own and attached with setView, so its buttons and
        // field are found under content, not under the activity.
        View content = View.inflate(activity, R.layout.dialog_edit, null);
        dialog.setView(content);
        MaterialButton cancel = content.findViewById(R.id.button1);
        MaterialButton confirm = content.findViewById(R.id.button2);
        // The layout's two buttons are relabelled here as cancel and confirm.
        cancel.setText(R.string.str0123);
        confirm.setText(R.string.str00fc);
        cancel.setOnClickListener(new MenuClickListener(dialog, 1));
        confirm.setOnClickListener(new InputConfirmListener(activity, content.findViewById(R.id.textInputEditText), content.findViewById(R.id.textInputLayout), dialog));
        dialog.show();
    }

    public static void onSpinClick(LuckyWheelActivity activity, View view) {
        activity.luckPanLayout.rotate(-1, 100);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lucky_wheel);
        toolbar = findViewById(R.id.toolbar);
        button1 = findViewById(R.id.button1);
        button2 = findViewById(R.id.button2);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new MenuClickListener2(this, 10));
        button1.setOnClickListener(new ActivityLaunchListener(this, 12));
        button2.setOnClickListener(new ToolClickListener(this, 15));
        luckPanLayout = findViewById(R.id.luckPanLayout);
        rotatePan = findViewById(R.id.rotatePan);
        // The start view gets LuckPanLayout.startTag as its tag before its listener is set, and
        // that listener has the same arguments as button2's.
        findViewById(R.id.start).setTag(LuckPanLayout.startTag);
        findViewById(R.id.start).setOnClickListener(new ToolClickListener(this, 15));
        luckPanLayout.setAnimationEndListener(this);
    }

    public static void onDialogButtonClick(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onConfirmClick(LuckyWheelActivity activity, TextInputEditText textInputEditText, TextInputLayout textInputLayout, AlertDialog dialog, View view) {
        String text = String.valueOf(textInputEditText.getText()).trim();
        // Blank or whitespace-only input keeps the dialog open with an error on its layout.
        if (TextUtils.isEmpty(text)) {
            textInputLayout.setError(activity.getString(R.string.str0238));
            textInputLayout.setErrorEnabled(true);
            return;
        }
        dialog.dismiss();
        // Runs of whitespace, ASCII commas and full-width commas all split, so "a, b，c" gives [a,
        // b, c]. Trimming removed outer spaces, but a leading comma still yields an empty first
        // name: ",a" gives ["", "a"]. Arrays.asList returns a fixed-size list backed by the split
        // array.
        activity.rotatePan.setNames(Arrays.asList(text.split("[\\s,，]+")));
    }

    public static void onRotateEnd(int position) {
    }
}
