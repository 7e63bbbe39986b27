/*
 * Lets the user pick an image, turns it into coarse square blocks and writes the result to
 * storage. A picked image comes back through onActivityResult, is decoded at a reduced size, and
 * is stored in bitmap by showImage. onPixelateClick checks the permission and that an image is
 * loaded, builds result with BitmapMosaic, shows it, then saves it on a new thread. saveResult
 * either hands the saved path to a media scan listener or dismisses the loading dialog when saving
 * fails.
 */
package com.ralverel.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import app.color2.BitmapMosaic;
import app.color2.DialogUtils;
import app.color2.FileUtils;
import app.listeners.PictureSketchScanListener;
import app.listeners.ToolClickListener;
import app.listeners.ToolClickListener2;
import app.listeners.ToolClickListener4;
import app.ui.alert.Alerter;
import app.url.Util;
import paths.PathBuilder;
import permission.ActivityUtils;
import strings.StringDecoder;

public class PicturePixelActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public ImageView img;
    public MaterialButton button1;
    public MaterialButton button2;
    public Bitmap bitmap;
    public Bitmap result;
    /**
     * Built once per activity and set up in onCreate with a type and an extra; every pick request
     * relaunches this same intent.
     */
    private final Intent image = new Intent(StringDecoder.decode(""));
    /**
     * onActivityResult treats a result as a pick only when it carries this request code.
     */
    public final int REQ_CD_IMAGE = 101;

    public static void onPixelateClick(PicturePixelActivity activity, View view) {
        // The permission is checked before the image, so without the permission the dialog appears
        // even when nothing has been picked yet.
        if (!ActivityUtils.hasPermission(activity, StringDecoder.decode(""))) {
            DialogUtils.showPermissionDialog(activity);
        } else if (activity.bitmap == null) {
            Alerter.create(activity).setTitle(R.string.str01bf).setText(R.string.str0212).setBackgroundColor(activity.getResources().getColor(R.color.error)).show();
        } else {
            // The block size is one 32nd of the width, with a floor of 1. A 1024-pixel-wide image
            // gives 32-pixel blocks, and a 20-pixel-wide image gives 0, which Math.max raises to
            // 1.
            activity.result = BitmapMosaic.mosaic(activity.bitmap, Math.max(1, activity.bitmap.getWidth() / 32));
            activity.img.setImageBitmap(activity.result);
            DialogUtils.showLoadingDialog(activity);
            // saveResult reads the result field, so result must be assigned before the thread
            // starts, as it is above.
            new Thread(activity::saveResult).start();
        }
    }

    public static void onNavigationClick(PicturePixelActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void onPickImageClick(PicturePixelActivity activity, View view) {
        activity.startActivityForResult(activity.image, activity.REQ_CD_IMAGE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_pixel);
        toolbar = findViewById(R.id.toolbar);
        img = findViewById(R.id.img);
        button1 = findViewById(R.id.button1);
        button2 = findViewById(R.id.button2);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        button1.setOnClickListener(new ToolClickListener(this, 22));
        toolbar.setNavigationOnClickListener(new ToolClickListener2(this, 20));
        button2.setOnClickListener(new ToolClickListener4(this, 18));
        image.setType(StringDecoder.decode(""));
        image.putExtra(StringDecoder.decode(""), true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CD_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> filePath = new ArrayList<>();
            if (data.getClipData() != null) {
                // The loop header never increments index; Util.collectUri returns the next index,
                // so the loop advances only through that return value.
                for (int index = 0; index < data.getClipData().getItemCount();) {
                    index = Util.collectUri(data.getClipData().getItemAt(index), getApplicationContext(), filePath, index, 1);
                }
            } else {
                PathBuilder.collectPaths(data, getApplicationContext(), filePath);
            }
            // Only the first collected path is used, decoded with a 1024 by 1024 request.
            showImage(FileUtils.decodeSampledBitmap(filePath.get(0), 1024, 1024));
        }
    }

    public void showImage(Bitmap bitmap) {
        // Replaces the source image only; result keeps any earlier pixelated output until the next
        // pixelate click.
        this.bitmap = bitmap;
        img.setImageBitmap(bitmap);
    }

    private void saveResult() {
        // saveDated gets a date formatter, a prefix builder, an empty string, the bitmap and a
        // suffix, and returns the written path. Null marks a failed save.
        String savePath = android.support.v4.media.session.SharedSteps.saveDated(new SimpleDateFormat(StringDecoder.decode("")),
                new StringBuilder().append(StringDecoder.decode("")), "", result, StringDecoder.decode(""));
        if (savePath != null) {
            // The same listener class is used by PictureSketchActivity with 0; this screen passes
            // 1.
            MediaScannerConnection.scanFile(this, new String[]{savePath}, null, new PictureSketchScanListener(this, savePath, 1));
        } else {
            DialogUtils.loadingDialog.dismiss();
        }
    }
}
