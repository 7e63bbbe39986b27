/*
 * Lets the user pick a solid colour and saves a screen-sized image filled with it. onViewClick
 * opens a ColorPickerDialog that starts on the last colour. Its positive button calls
 * saveColorPicture, which stores the colour, shows the bitmap in img, writes it under the pictures
 * directory and starts a media scan with a ColorPictureScanListener. onImageScanned takes the
 * saved path plus a scanned path and Uri, moves to the UI thread, broadcasts the Uri and shows a
 * success banner.
 */
package com.ralverel.app;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;

import app.color.CodecKind;
import app.color2.ColorPickerDialog;
import app.color2.DialogUtils;
import app.listeners.ActivityLaunchListener;
import app.listeners.ColorPictureScanListener;
import app.listeners.ColorTextClickDispatcher;
import app.listeners.ColorTextIntDispatcher;
import app.ui.alert.Alerter;
import strings.StringDecoder;
import app.listeners.ToolClickListener4;

public class ColorPictureActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public ImageView img;
    public MaterialButton button1;

    /**
     * Starts as opaque black (alpha 0xff, RGB all zero) and then holds the last confirmed pick, so
     * the picker reopens on it.
     */
    private int color = 0xff000000;

    public static void onViewClick(ColorPictureActivity activity, View view) {
        ColorPickerDialog picker = new ColorPickerDialog(activity);
        picker.builder.setTitle(activity.getString(R.string.str01f2));
        picker.setInitialColor(activity.color);
        picker.setRenderer(CodecKind.Kind.WHEEL);
        picker.colorPicker.setDensity(12);
        picker.colorPicker.listeners.add(ColorTextIntDispatcher.COLOR_ACTION);
        // Only the positive button saves; the chosen colour arrives as an ARGB int.
        picker.setPositiveButton(activity.getString(R.string.str01d7), (dialog, selected, all) -> activity.saveColorPicture(selected));
        picker.builder.setNegativeButton(activity.getString(R.string.str0123), ColorTextClickDispatcher.COLOR_ACTION);
        // These flags are set before create(), which builds the dialog, so that the dialog takes
        // them into account.
        picker.showHex = true;
        picker.showAlpha = false;
        picker.colorPicker.setColorEditTextColor(activity.getResources().getColor(R.color.editTextColor));
        picker.create().show();
    }

    private void saveColorPicture(int selected) {
        color = selected;
        // The bitmap matches the display in pixels, at 4 bytes each in ARGB_8888: for 1080 by 2400
        // that is about 10 MB, allocated anew on every save.
        Bitmap bitmap = Bitmap.createBitmap(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        img.setImageBitmap(bitmap);
        // The name is the colour in hex, an underscore, the current millis and .png, such as
        // ff336699_ followed by the millis. An opaque colour is a negative int, so toHexString
        // gives all eight digits including alpha, and the timestamp keeps repeat saves of one
        // colour apart.
        String path = DialogUtils.saveBitmap(bitmap, "/" + Environment.DIRECTORY_PICTURES, Integer.toHexString(color) + "_" + System.currentTimeMillis() + ".png");
        // A null path means the save failed, so no scan and no banner follow.
        if (path != null) {
            MediaScannerConnection.scanFile(this, new String[]{path}, null, new ColorPictureScanListener(this, path, 0));
        }
    }

    public static void onNavigationClick(ColorPictureActivity activity, View view) {
        activity.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_color_picture);
        toolbar = findViewById(R.id.toolbar);
        img = findViewById(R.id.img);
        button1 = findViewById(R.id.button1);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        button1.setOnClickListener(new ActivityLaunchListener(this, 3));
        toolbar.setNavigationOnClickListener(new ToolClickListener4(this, 2));
    }

    /**
     * Media scan callbacks may arrive on a background thread, so every view and broadcast step
     * runs through runOnUiThread.
     */
    public static void onImageScanned(ColorPictureActivity activity, String savedPath, String path, Uri uri) {
        activity.runOnUiThread(() -> {
            // The broadcast action comes from StringDecoder, and the intent carries the scanned
            // Uri as its data.
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.setData(uri);
            activity.sendBroadcast(intent);
            Alerter alerter = Alerter.create(activity);
            alerter.setTitle(R.string.str00f8);
            // The message shows savedPath, the path saveColorPicture got back, not the path
            // argument of the scan.
            alerter.setText(activity.getString(R.string.str015c) + savedPath);
            alerter.setBackgroundColor(activity.getResources().getColor(R.color.success));
            alerter.show();
        });
    }

    public static void onColorDialogClick(DialogInterface dialog, int which) {
    }

    public static void onColorPicked(int color) {
    }
}
