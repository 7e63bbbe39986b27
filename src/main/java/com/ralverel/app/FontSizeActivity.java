/*
 * Lets the user choose one of four font scales with a toggle group and write it to the system
 * font-scale setting. onToggleChecked maps the checked button to an entry of SCALES and keeps it
 * in scale. onApplyClick and onResetClick write scale through applyScale, and onActionClick opens
 * the system display settings. Writing the setting needs the write-settings permission, so a
 * refusal sends the user to the screen that grants it.
 */
package com.ralverel.app;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.listeners.MenuClickListener2;
import app.listeners.ToolClickListener;
import app.listeners.ToolClickListener3;
import app.listeners.ToggleGroupListener;
import app.listeners.ToolClickListener4;

public class FontSizeActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public MaterialButton button1;
    public MaterialButton button2;
    public ExtendedFloatingActionButton fab;
    public MaterialButtonToggleGroup toggleGroup;
    /**
     * Indexed by the checked button's position in the toggle group, so the group's buttons must be
     * its first four children, in this order.
     */
    private static final float[] SCALES = {0.85f, 1f, 1.15f, 1.3f};
    /**
     * Starts at 1f, the entry for the second child, until a button is checked.
     */
    private float scale = 1f;

    public static void onActionClick(FontSizeActivity activity, View view) {
        activity.startActivity(new Intent(Settings.ACTION_DISPLAY_SETTINGS));
    }

    public static void onNavigationClick(FontSizeActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void onApplyClick(FontSizeActivity activity, View view) {
        activity.applyScale();
    }

    public static void onResetClick(FontSizeActivity activity, View view) {
        // Checking size2 goes through onToggleChecked, registered in onCreate, which sets scale
        // from that button before applyScale writes it.
        activity.toggleGroup.check(R.id.size2);
        activity.applyScale();
    }

    private void applyScale() {
        try {
            Settings.System.putFloat(getContentResolver(), Settings.System.FONT_SCALE, scale);
        } catch (SecurityException e) {
            // Writing system settings without the permission throws SecurityException; the screen
            // that grants the permission opens instead, and the scale is not written this time.
            startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_font_size);
        toolbar = findViewById(R.id.toolbar);
        button1 = findViewById(R.id.button1);
        button2 = findViewById(R.id.button2);
        fab = findViewById(R.id.fab);
        toggleGroup = findViewById(R.id.toggleGroup);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        fab.setOnClickListener(new MenuClickListener2(this, 7));
        toolbar.setNavigationOnClickListener(new ToolClickListener(this, 10));
        button1.setOnClickListener(new ToolClickListener3(this, 9));
        button2.setOnClickListener(new ToolClickListener4(this, 6));
        toggleGroup.addOnButtonCheckedListener(new ToggleGroupListener(this, 0));
    }

    public static void onToggleChecked(FontSizeActivity activity, MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        if (isChecked) {
            // Unchecks are ignored, so scale follows the newly checked button; for example the
            // third child gives index 2 and scale 1.15f.
            activity.scale = SCALES[group.indexOfChild(group.findViewById(checkedId))];
        }
    }
}
