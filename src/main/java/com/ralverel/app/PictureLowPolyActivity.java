/*
 * Lets the user pick an image, shows it, and hands it to a low-poly renderer or an export task,
 * then saves the displayed result and runs the media scanner on it. The picked image is decoded
 * into the bitmap field, which gates both processing and export. isDone records whether the
 * current bitmap has already been sent to the renderer, and each new pick clears it. The seek bar
 * writes the static Config.pointCount, which starts at 1200 in onCreate. Public static call
 * methods forward to the private handlers, so listener objects built with this activity can reach
 * them.
 */
package com.ralverel.app;

import config.Config;

import app.url.Util;

import paths.PathBuilder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import permission.ActivityUtils;

import immersionbar.ImmersionBar;

import app.listeners.ToolClickListener3;
import app.listeners.MenuClickListener2;
import app.listeners.ActivityClickListener;
import app.listeners.ScanCompleteNotifier;

import triangulation.LowPolyRenderer;

import app.color2.FileUtils;
import app.color2.DialogUtils;

import app.ui.alert.Alerter;

import strings.StringDecoder;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import app.listeners.ToolClickListener2;

import tasks.TaskRunnable;

import transition.TransitionHelper;

public class PictureLowPolyActivity extends AppCompatActivity {
	
	@BindView(R.id.root) public ViewGroup root;
	@BindView(R.id.toolbar) public Toolbar toolbar;
	@BindView(R.id.img) public ImageView img;
	@BindView(R.id.button1) public MaterialButton button1;
	@BindView(R.id.button2) public MaterialButton button2;
	@BindView(R.id.button3) public MaterialButton button3;
	@BindView(R.id.seekbar1) public DiscreteSeekBar seekbar1;
	/**
	 * Request code checked in onActivityResult; a result is read only when it carries this code
	 * and RESULT_OK.
	 */
	public final int REQ_CD_IMAGE=101;

/**
 * Starts false. The first processImage call on a bitmap sets it true, so a second tap shows a
 * notice instead of running the renderer again, and onActivityResult resets it.
 */
private boolean isDone;

/**
 * Picker intent reused for every pick; onCreate fills in its type and extra before any button is
 * wired to launch it.
 */
private Intent image=new Intent(StringDecoder.decode(""));
/**
 * Null until an image is picked; processImage and exportBitmap both stop with an alert while it is
 * null.
 */
private Bitmap bitmap=null;

/**
 * These static forwarders take the activity as an argument, letting other classes call its private
 * handlers.
 */
public static void callBackPressed(PictureLowPolyActivity m, View node) {
	m.backPressed(node);
}
public static void callSaveImageToGallery(PictureLowPolyActivity m){
	m.saveImageToGallery();
}


public static void callFinishScan(PictureLowPolyActivity m, String n1, String n2, Uri n3){
	m.finishScan(n1, n2, n3);
}

public static void callExportBitmap(PictureLowPolyActivity m, View node){
	m.exportBitmap(node);
}


public static void callProcessImage(PictureLowPolyActivity m, View node){
	m.processImage(node);
}


public static void callPickImage(PictureLowPolyActivity m, View node){
	m.pickImage(node);
}

private void pickImage(View view) {
    startActivityForResult(image, REQ_CD_IMAGE);
}


	
	private void backPressed(View view) { onBackPressed(); }

// 图片处理
private void processImage(View view) {
    // Permission is checked first, so without it the user sees the permission dialog even when no
    // image has been picked yet.
    boolean granted = ActivityUtils.hasPermission(this, StringDecoder.decode(""));
    if (!granted) {
        DialogUtils.showPermissionDialog(this);
        return;
    }
    if (bitmap == null) {
        Alerter alert = Alerter.create(this);
        alert.setTitle(R.string.str01bf);
        alert.setText(R.string.str0212);
        alert.setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
        alert.show();
        return;
    }
    // The loading dialog is shown before the renderer starts; finishScan is one place that
    // dismisses it.
    if (!isDone) {
        DialogUtils.showLoadingDialog(this);
        new LowPolyRenderer(this).start();
    } else {
        Alerter alert = Alerter.create(this);
        alert.setTitle(R.string.str01bf);
        alert.setText(R.string.str023d);
        alert.setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
        alert.show();
    }
    // Reached on both branches, so after one run every later tap lands in the else branch until a
    // new image is picked.
    isDone = true;
}

// 扫描完成回调
private void finishScan(String scannedPath, String callbackPath, Uri uri) {
    // Broadcasts the scanned file's Uri with the intent built here, then closes the loading dialog
    // and shows the saved path in a success alert.
    Intent intent = new Intent(StringDecoder.decode(""));
    intent.setData(uri);
    sendBroadcast(intent);
    // Relies on DialogUtils.loadingDialog having been set by an earlier showLoadingDialog call.
    DialogUtils.loadingDialog.dismiss();
    Alerter alert = Alerter.create(this);
    alert.setTitle(R.string.str00f8);
    alert.setText(getString(R.string.str015c) + scannedPath);
    alert.setBackgroundColor(getResources().getColor(R.color.success));
    alert.show();
}

// 保存图片到相册
private void saveImageToGallery() {
    // Saves what the image view displays rather than the bitmap field, so the view must hold a
    // BitmapDrawable or the cast fails.
    Bitmap bmp = ((BitmapDrawable) img.getDrawable()).getBitmap();
    String folder = StringDecoder.decode("");
    StringBuilder nameBuilder = new StringBuilder().append(StringDecoder.decode(""));
    // 保存 Bitmap 并返回路径，失败时为 null
    String path = android.support.v4.media.session.SharedSteps.saveDated(
        new SimpleDateFormat(StringDecoder.decode("")),
        nameBuilder,
        "",
        bmp,
        folder
    );
    // A non-null path means the file was written, and the path is also handed to the
    // scan-completion notifier. On null, the loading dialog is closed with no alert.
    if (path != null) {
        MediaScannerConnection.scanFile(
            this,
            new String[] { path },
            null,
            new ScanCompleteNotifier(this, path, 0)
        );
    } else {
        DialogUtils.loadingDialog.dismiss();
    }
}

// 导出 Bitmap
private void exportBitmap(View view) {
    // Export needs a picked image; unlike processImage, this check has no permission step and uses
    // the error color.
    if (bitmap == null) {
        Alerter alert = Alerter.create(this);
        alert.setTitle(R.string.str01bf);
        alert.setText(R.string.str0213);
        alert.setBackgroundColor(getResources().getColor(R.color.error));
        alert.show();
        return;
    }
    DialogUtils.showLoadingDialog(this);
    // The export work runs on its own thread, off the UI thread, after the loading dialog is
    // shown.
    new Thread(new TaskRunnable(this, 5)).start();
}

@Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_picture_lowpoly);
    ButterKnife.bind(this);

    // 状态栏配置
    ImmersionBar bar = ImmersionBar.with(this);
    bar.statusBarDarkFont(true);
    bar.statusBarColor(R.color.appbarColor);
    bar.navigationBarColor(R.color.backgroundColor);
    bar.fitsSystemWindows(true);
    bar.init();

    // Toolbar
    toolbar.setTitle(getString(R.string.str000c));
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeButtonEnabled(true);
    toolbar.setNavigationOnClickListener(new ToolClickListener2(this, 19));

    // 默认值，拖动 SeekBar 时更新
    Config.pointCount = 1200;

    // 图片选择
    image.setType(StringDecoder.decode(""));
    image.putExtra(StringDecoder.decode(""), true);

    // 按钮事件
    button1.setOnClickListener(new ActivityClickListener(this, 16));
    button2.setOnClickListener(new ToolClickListener3(this, 21));
    button3.setOnClickListener(new MenuClickListener2(this, 18));

    // SeekBar 进度更新
    seekbar1.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
        @Override
        public void onStopTrackingTouch(DiscreteSeekBar seekBar) {}

        @Override
        public void onStartTrackingTouch(DiscreteSeekBar seekBar) {}

        @Override
        public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
            // Every change, whether from the user or not, overwrites the static Config.pointCount,
            // replacing the 1200 default.
            Config.pointCount = value;
        }
    });
}

@Override
public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == REQ_CD_IMAGE && resultCode == Activity.RESULT_OK) {
        ArrayList<String> paths = new ArrayList<>();
        // This check comes before any use of the data, so a successful result without data leaves
        // the current bitmap and isDone untouched.
        if (data == null) return;
        if (data.getClipData() != null) {
            int i = 0;
            // Util.collectUri returns the next index to read, so the loop advances only through
            // what it returns. For three clip items starting at 0, the loop ends once the returned
            // index reaches 3.
            while (i < data.getClipData().getItemCount()) {
                i = Util.collectUri(
                    data.getClipData().getItemAt(i),
                    getApplicationContext(),
                    paths,
                    i,
                    1
                );
            }
        } else {
            PathBuilder.collectPaths(data, getApplicationContext(), paths);
        }

        TransitionHelper.beginTransition(root);
        img.setVisibility(View.VISIBLE);

        // Only the first collected path is decoded, with 1024 and 1024 passed as the size
        // arguments, even when several images were chosen.
        bitmap = FileUtils.decodeSampledBitmap(
            paths.get(0),
            1024,
            1024
        );
        img.setImageBitmap(bitmap);

        // A new image clears isDone so processImage will run the renderer on it.
        isDone = false;
    }
}

}
