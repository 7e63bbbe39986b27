/*
 * Turns a picked image into a white image whose alpha at each pixel is that pixel's weighted
 * luminance, shows it, and saves it on request. bitmap holds the decoded pick and result holds the
 * converted image. onHideClick runs WorkerThread to build result from bitmap, and onActionClick
 * saves result on a new thread behind the loading dialog, which saveResult or the scan listener
 * closes. Both actions fall back to showError while their input is still null.
 */
package com.ralverel.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import app.color2.DialogUtils;
import app.color2.FileUtils;
import app.listeners.ActivityClickListener;
import app.listeners.PictureSketchScanListener;
import app.listeners.ToolClickListener;
import app.listeners.ToolClickListener2;
import app.listeners.ToolClickListener3;
import app.ui.alert.Alerter;
import app.url.Util;
import paths.PathBuilder;
import permission.ActivityUtils;
import strings.StringDecoder;

public class PictureHideActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public ImageView img;
    public MaterialButton button1;
    public MaterialButton button2;
    public ExtendedFloatingActionButton fab;
    public Bitmap bitmap;
    public Bitmap result;
    /**
     * Picker intent whose type and extra are set in onCreate, so it is launched only after
     * onCreate.
     */
    private final Intent image = new Intent(StringDecoder.decode(""));
    public final int REQ_CD_IMAGE = 101;

    /**
     * Permission is checked before anything else. If no converted image exists yet, the shared
     * error alert is shown. Only then does saving start off the UI thread.
     */
    public static void onActionClick(PictureHideActivity activity, View view) {
        if (!ActivityUtils.hasPermission(activity, StringDecoder.decode(""))) {
            DialogUtils.showPermissionDialog(activity);
        } else if (activity.result == null) {
            activity.showError();
        } else {
            DialogUtils.showLoadingDialog(activity);
            new Thread(activity::saveResult).start();
        }
    }

    /**
     * Conversion needs a picked bitmap. WorkerThread is an inner class, so activity.new binds the
     * new thread to this activity and its fields.
     */
    public static void onHideClick(PictureHideActivity activity, View view) {
        if (activity.bitmap == null) {
            activity.showError();
        } else {
            activity.new WorkerThread().start();
        }
    }

    public static void onPickImageClick(PictureHideActivity activity, View view) {
        activity.startActivityForResult(activity.image, activity.REQ_CD_IMAGE);
    }

    public static void onNavigationClick(PictureHideActivity activity, View view) {
        activity.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_hide);
        toolbar = findViewById(R.id.toolbar);
        img = findViewById(R.id.img);
        button1 = findViewById(R.id.button1);
        button2 = findViewById(R.id.button2);
        fab = findViewById(R.id.fab);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        fab.setOnClickListener(new ActivityClickListener(this, 15));
        button1.setOnClickListener(new ToolClickListener(this, 21));
        button2.setOnClickListener(new ToolClickListener2(this, 18));
        toolbar.setNavigationOnClickListener(new ToolClickListener3(this, 20));
        image.setType(StringDecoder.decode(""));
        image.putExtra(StringDecoder.decode(""), true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and null data are ignored.
        if (requestCode == REQ_CD_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> filePath = new ArrayList<>();
            if (data.getClipData() != null) {
                // index advances only by the value Util.collectUri returns.
                for (int index = 0; index < data.getClipData().getItemCount();) {
                    index = Util.collectUri(data.getClipData().getItemAt(index), getApplicationContext(), filePath, index, 1);
                }
            } else {
                PathBuilder.collectPaths(data, getApplicationContext(), filePath);
            }
            // Only the first selected path is decoded.
            showImage(FileUtils.decodeSampledBitmap(filePath.get(0), 1024, 1024));
        }
    }

    public void showImage(Bitmap bitmap) {
        // A null decode is stored too, which clears bitmap so that onHideClick then shows the
        // error. An earlier result is kept until the next conversion.
        this.bitmap = bitmap;
        img.setImageBitmap(bitmap);
    }

    private void showError() {
        Alerter.create(this).setTitle(R.string.str01bf).setText(R.string.str0212).setBackgroundColor(getResources().getColor(R.color.error)).show();
    }

    /**
     * Runs on the worker thread from onActionClick. A null save path closes the loading dialog;
     * otherwise the path goes to the scan listener and the dialog stays open.
     */
    private void saveResult() {
        String savePath = android.support.v4.media.session.SharedSteps.saveDated(new SimpleDateFormat(StringDecoder.decode("")),
                new StringBuilder().append(StringDecoder.decode("")), "", result, StringDecoder.decode(""));
        if (savePath != null) {
            MediaScannerConnection.scanFile(this, new String[]{savePath}, null, new PictureSketchScanListener(this, savePath, 1));
        } else {
            DialogUtils.loadingDialog.dismiss();
        }
    }

    public class WorkerThread extends Thread {

        /**
         * Explicit handle on the enclosing activity, used to post the view update.
         */
        public final PictureHideActivity activity = PictureHideActivity.this;

        @Override
        public void run() {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // One int per pixel, read row by row with a stride equal to width, so rows sit back to
            // back in the array.
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            for (int i = 0; i < pixels.length; i++) {
                // Integer luminance weighted 299, 587 and 114 per thousand, giving a value from 0
                // to 255. For example, pure green (0,255,0) gives 255*587/1000 = 149.
                int grey = (Color.red(pixels[i]) * 299 + Color.green(pixels[i]) * 587 + Color.blue(pixels[i]) * 114) / 1000;
                // The grey value becomes alpha and the color is fixed white, so dark source pixels
                // become transparent and bright ones opaque white. The source alpha is discarded.
                pixels[i] = Color.argb(grey, 255, 255, 255);
            }
            // result is assigned on this worker thread before the view update is posted.
            result = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
            activity.runOnUiThread(() -> img.setImageBitmap(result));
        }
    }
}
