/*
 * Shows typed text as a scrolling full-screen banner in colours the user picks. Two int fields
 * hold the state. Each colour handler opens a wheel picker seeded with the current value, and only
 * its positive button overwrites the field. onActionClick reads both fields when it builds the
 * banner, so a pick affects only banners shown afterwards. The banner is a MarqueeView set as the
 * whole content of a full-screen Dialog, and its scrolling stops when that dialog is dismissed.
 */
package com.ralverel.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.edou.toolschenzhi.R;
import com.ralverel.app.widget.MarqueeView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.color.CodecKind;
import app.color2.ColorPickerDialog;
import app.listeners.ActivityClickListener;
import app.listeners.ActivityDialogClickListener;
import app.listeners.ActivityLaunchListener;
import app.listeners.DialogClickListener3;
import app.listeners.IntDispatcher;
import app.listeners.ToolClickListener;
import app.listeners.ToolClickListener2;

public class LedActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public TextInputLayout textInputLayout;
    public TextInputEditText textInputEditText;
    public MaterialButton button2;
    public MaterialButton button3;
    public ExtendedFloatingActionButton fab;
    /**
     * These defaults, red text on black, apply until a picker's positive button stores a colour.
     */
    public int textColor = Color.RED;
    public int backgroundColor = Color.BLACK;

    // Shows the typed text scrolling full screen in the chosen colours
    public static void onActionClick(LedActivity activity, View view) {
        String text = String.valueOf(activity.textInputEditText.getText());
        // Empty input sets an error on the layout and shows no dialog.
        if (TextUtils.isEmpty(text)) {
            activity.textInputLayout.setError(activity.getString(R.string.str021f));
            activity.textInputLayout.setErrorEnabled(true);
            return;
        }
        // A plain Dialog with the platform's black, no-title, full-screen theme lets the marquee
        // cover the whole screen.
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        MarqueeView marqueeView = new MarqueeView(activity, null);
        marqueeView.setBackgroundColor(activity.backgroundColor);
        // Colours are read at click time, so each banner uses whatever the pickers last stored.
        marqueeView.setTextColor(activity.textColor);
        marqueeView.setTextSize(120);
        marqueeView.setContent(text);
        dialog.setContentView(marqueeView);
        // Dismissal by any path, the back key included, stops the marquee's scroll.
        dialog.setOnDismissListener(d -> marqueeView.stopScroll());
        dialog.show();
    }

    public static void onViewClick(LedActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void onTextColorClick(LedActivity activity, View view) {
        // The picker opens at the current text colour. Only the positive button's lambda writes
        // textColor, so any other way of closing leaves the field unchanged.
        ColorPickerDialog picker = activity.colorPicker(R.string.str0116, activity.textColor);
        picker.setPositiveButton(activity.getString(R.string.str01d7), (dialog, color, colors) -> activity.textColor = color);
        picker.builder.setNegativeButton(R.string.str0123, ActivityDialogClickListener.LED);
        picker.create().show();
    }

    public static void onBackgroundColorClick(LedActivity activity, View view) {
        // This is the same flow as the text colour, but the confirmed colour goes to
        // backgroundColor.
        ColorPickerDialog picker = activity.colorPicker(R.string.str01f2, activity.backgroundColor);
        picker.setPositiveButton(activity.getString(R.string.str01d7), (dialog, color, colors) -> activity.backgroundColor = color);
        picker.builder.setNegativeButton(R.string.str0123, DialogClickListener3.ledListener);
        picker.create().show();
    }

    /**
     * Builds the picker both colour handlers share. It sets the title from a string resource, the
     * given starting colour, the wheel renderer with density 12, visible hex entry, and
     * IntDispatcher.LED in the picker's listeners. The caller adds the buttons and calls
     * create().show().
     */
    private ColorPickerDialog colorPicker(int title, int color) {
        ColorPickerDialog picker = new ColorPickerDialog(this);
        picker.builder.setTitle(title);
        picker.setInitialColor(color);
        picker.setRenderer(CodecKind.Kind.WHEEL);
        picker.colorPicker.setDensity(12);
        picker.colorPicker.listeners.add(IntDispatcher.LED);
        picker.showHex = true;
        // Resources.getColor(int) is the overload that takes no theme.
        picker.colorPicker.setColorEditTextColor(getResources().getColor(R.color.editTextColor));
        return picker;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_led);
        toolbar = findViewById(R.id.toolbar);
        textInputLayout = findViewById(R.id.textInputLayout);
        textInputEditText = findViewById(R.id.textInputEditText);
        button2 = findViewById(R.id.button2);
        button3 = findViewById(R.id.button3);
        fab = findViewById(R.id.fab);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        fab.setOnClickListener(new ActivityClickListener(this, 9));
        toolbar.setNavigationOnClickListener(new ActivityLaunchListener(this, 11));
        button2.setOnClickListener(new ToolClickListener(this, 13));
        button3.setOnClickListener(new ToolClickListener2(this, 13));
    }

    public static void onColorDialogClick(DialogInterface dialog, int which) {
    }

    public static void onDialogButtonClick(DialogInterface dialog, int which) {
    }

    public static void onColorPicked(int color) {
    }
}
