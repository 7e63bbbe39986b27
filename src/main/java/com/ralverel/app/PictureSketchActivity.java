/*
 * Turns a picked image into a grey pencil-style sketch and saves it. The picked file is decoded in
 * onActivityResult, and showImage runs sketch on a worker thread, stores result, and posts a
 * DispatchRunnable to img so follow-up work runs on the UI thread. runPosted displays result and,
 * when the permission is granted, shows a loading dialog and saves on another thread. After the
 * media scan, onImageScanned broadcasts the file's uri, dismisses the dialog and shows a success
 * banner with the path.
 */
package com.ralverel.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.edou.toolschenzhi.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import app.color2.DialogUtils;
import app.color2.FileUtils;
import app.listeners.DispatchRunnable;
import app.listeners.MenuClickListener2;
import app.listeners.PictureSketchScanListener;
import app.listeners.ToolClickListener3;
import app.ui.alert.Alerter;
import app.url.Util;
import paths.PathBuilder;
import permission.ActivityUtils;
import strings.StringDecoder;

public class PictureSketchActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public ImageView img;
    public ExtendedFloatingActionButton fab;
    /**
     * Written on the worker thread in showImage, then read by runPosted and saveResult.
     */
    public Bitmap result;
    private final Intent image = new Intent(StringDecoder.decode(""));
    public final int REQ_CD_IMAGE = 101;

    public static void onActionClick(PictureSketchActivity activity, View view) {
        activity.startActivityForResult(activity.image, activity.REQ_CD_IMAGE);
    }

    public static void onNavigationClick(PictureSketchActivity activity, View view) {
        activity.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_sketch);
        toolbar = findViewById(R.id.toolbar);
        img = findViewById(R.id.img);
        fab = findViewById(R.id.fab);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        fab.setOnClickListener(new MenuClickListener2(this, 19));
        toolbar.setNavigationOnClickListener(new ToolClickListener3(this, 22));
        image.setType(StringDecoder.decode(""));
        image.putExtra(StringDecoder.decode(""), true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CD_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> filePath = new ArrayList<>();
            if (data.getClipData() != null) {
                for (int index = 0; index < data.getClipData().getItemCount();) {
                    index = Util.collectUri(data.getClipData().getItemAt(index), getApplicationContext(), filePath, index, 1);
                }
            } else {
                PathBuilder.collectPaths(data, getApplicationContext(), filePath);
            }
            showImage(FileUtils.decodeSampledBitmap(filePath.get(0), 1024, 1024));
        }
    }

    public void showImage(Bitmap bitmap) {
        // A null bitmap, such as from a failed decode, is ignored without any message.
        if (bitmap != null) {
            new Thread(() -> {
                // Runs off the main thread because sketch reads up to 25 neighbours per pixel; for
                // a 1024 by 1024 image that is about 26 million additions.
                result = sketch(bitmap);
                // Posted only after result is assigned, so the UI-thread step always sees the new
                // sketch.
                img.post(new DispatchRunnable(this, 1));
            }).start();
        }
    }

    /**
     * A colour dodge of the greyscale image against a blurred copy of its inverse. Flat areas turn
     * white and edges stay dark. The output has the same size as the input.
     */
    private static Bitmap sketch(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] grey = new int[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            // Integer luma with weights 0.299, 0.587 and 0.114 scaled by 1000, and alpha is
            // dropped. Pure red (255, 0, 0) gives 255 * 299 / 1000 = 76.
            grey[i] = (Color.red(pixels[i]) * 299 + Color.green(pixels[i]) * 587 + Color.blue(pixels[i]) * 114) / 1000;
        }
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int sum = 0;
                int count = 0;
                // A 5 by 5 window clamped at the borders, so a corner pixel averages 3 by 3 = 9
                // samples and an interior pixel averages 25.
                for (int dy = Math.max(0, y - 2); dy <= Math.min(height - 1, y + 2); dy++) {
                    for (int dx = Math.max(0, x - 2); dx <= Math.min(width - 1, x + 2); dx++) {
                        // Sums the inverted grey, so blur is the local mean of 255 minus grey.
                        sum += 255 - grey[dy * width + dx];
                        count++;
                    }
                }
                int blur = sum / count;
                // Dodge formula grey * 255 / (255 - blur), capped at 255. The blur == 255 case
                // covers an all-black neighbourhood, where the divisor would be 0. In a flat
                // region of grey 100, blur is 155 and the value is 100 * 255 / 100 = 255, which is
                // white. A grey-60 pixel among neighbours averaging 200 has blur 55 and gives 60 *
                // 255 / 200 = 76.
                int value = blur == 255 ? 255 : Math.min(255, grey[y * width + x] * 255 / (255 - blur));
                // Overwriting pixels in place is fine because neighbourhood reads come only from
                // grey, which holds the untouched luma.
                pixels[y * width + x] = Color.rgb(value, value, value);
            }
        }
        // A new ARGB_8888 bitmap; every pixel is opaque because Color.rgb sets alpha to 255.
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * The sketch is shown before the permission check, so it stays visible even when saving is
     * refused.
     */
    public static void runPosted(PictureSketchActivity activity) {
        activity.img.setImageBitmap(activity.result);
        if (!ActivityUtils.hasPermission(activity, StringDecoder.decode(""))) {
            DialogUtils.showPermissionDialog(activity);
        } else {
            DialogUtils.showLoadingDialog(activity);
            new Thread(activity::saveResult).start();
        }
    }

    private void saveResult() {
        String savePath = android.support.v4.media.session.SharedSteps.saveDated(new SimpleDateFormat(StringDecoder.decode("")),
                new StringBuilder().append(StringDecoder.decode("")), "", result, StringDecoder.decode(""));
        if (savePath != null) {
            // Same listener class as PicturePixelActivity, here with 0.
            MediaScannerConnection.scanFile(this, new String[]{savePath}, null, new PictureSketchScanListener(this, savePath, 0));
        } else {
            DialogUtils.loadingDialog.dismiss();
        }
    }

    /**
     * Runs after the scan. It broadcasts an intent carrying the scanned uri, closes the loading
     * dialog opened in runPosted, and names savedPath in the success banner.
     */
    public static void onImageScanned(PictureSketchActivity activity, String savedPath, String path, Uri uri) {
        Intent scanIntent = new Intent(StringDecoder.decode(""));
        scanIntent.setData(uri);
        activity.sendBroadcast(scanIntent);
        DialogUtils.loadingDialog.dismiss();
        Alerter.create(activity).setTitle(R.string.str00f8).setText(activity.getString(R.string.str015c) + savedPath).setBackgroundColor(activity.getResources().getColor(R.color.success)).show();
    }
}
