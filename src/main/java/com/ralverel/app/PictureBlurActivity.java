/*
 * Lets the user pick an image, shows a blurred copy of it, and saves that copy to storage. A pick
 * result arrives in onActivityResult, which decodes the first returned path into the bitmap field
 * and blurs it into img, using the seek bar's progress as the radius. Releasing the seek bar
 * re-blurs from that same unblurred bitmap. Saving starts in processImage, which checks a
 * permission and the bitmap, shows a loading dialog and starts a background task. saveBitmap
 * writes what img currently displays, and the static dispatch methods give listener and task
 * classes access to the private handlers.
 */
package com.ralverel.app;

import app.url.Util;

import paths.PathBuilder;

import tasks.MediaScanTask;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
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

import app.listeners.ToolClickListener4;
import app.listeners.ScanDispatchListener;

import app.color2.FileUtils;
import app.color2.DialogUtils;

import app.ui.alert.Alerter;

import blur.IntTriple;
import blur.BlurOptions;

import strings.StringDecoder;

import transition.TransitionHelper;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import app.listeners.ToolClickListener;
import app.listeners.ActivityLaunchListener;

public class PictureBlurActivity extends AppCompatActivity {
	
	/**
	 * The unblurred picture decoded from the last pick. It is null until a pick succeeds, and
	 * every blur starts from it rather than from what img shows, so repeated radius changes do not
	 * stack.
	 */
	private Bitmap bitmap;
	
	@BindView(R.id.root)
	public ViewGroup root;
	
	@BindView(R.id.toolbar)
	public Toolbar toolbar;
	
	@BindView(R.id.img)
	public ImageView img;
	
	@BindView(R.id.button1)
	public MaterialButton button1;
	
	@BindView(R.id.button2)
	public MaterialButton button2;
	
	@BindView(R.id.seekbar1)
	public DiscreteSeekBar seekbar1;

    @Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.activity_picture_blur);
		// Must run after setContentView so the bound views exist, since every field marked with
		// BindView is used below.
		ButterKnife.bind(this);
		
		ImmersionBar systemBars = ImmersionBar.with(this);
		systemBars.statusBarDarkFont(true);
		systemBars.statusBarColor(R.color.appbarColor);
		systemBars.navigationBarColor(R.color.backgroundColor);
		systemBars.fitsSystemWindows(true);
		systemBars.init();
		
		toolbar.setTitle(getString(R.string.str01b4));
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		toolbar.setNavigationOnClickListener(new ActivityLaunchListener(this, 17));
		
		// image is built by a field initializer, so it already exists when onCreate runs even
		// though it is declared further down. The type and the boolean extra set here configure
		// the intent before openImagePicker launches it.
		image.setType(StringDecoder.decode(""));
		image.putExtra(StringDecoder.decode(""), true);
		
		button1.setOnClickListener(new ToolClickListener4(this, 15));
		
		button2.setOnClickListener(new ToolClickListener(this, 19));
		
		seekbar1.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
				@Override
				public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
					// With no picture picked yet there is nothing to blur, so releasing the bar
					// does nothing.
					if (bitmap != null) {
						int tag = IntTriple.TAG;
						new View(PictureBlurActivity.this).setTag("");
						BlurOptions options = new BlurOptions();
						// The radius comes from the bar's current value, the same source
						// onActivityResult uses, so both paths give the same blur for a given bar
						// position.
						options.radius = seekbar1.getProgress();
						new IntTriple.Composer(PictureBlurActivity.this, bitmap, options, true).apply(img);
					}
				}

				@Override
				public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
					
				}

				@Override
				public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
					
				}
			});
	}
	
	private void goBack(View view){
		onBackPressed();
	}
	
	private Intent image = new Intent(StringDecoder.decode(""));
	/**
	 * Ties the result handled in onActivityResult back to openImagePicker; results with other
	 * request codes are ignored there.
	 */
	public final int REQ_CD_IMAGE = 101;
	private void openImagePicker(View view){
		startActivityForResult(image, REQ_CD_IMAGE);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQ_CD_IMAGE) {
			if (resultCode == Activity.RESULT_OK) {
				ArrayList<String> filePath = new ArrayList<>();
				// Only RESULT_OK with a non-null data Intent leads to decoding, so a cancelled
				// pick leaves the previous bitmap and image as they were.
				if (data != null) {
					// Multi-selection results carry ClipData; otherwise PathBuilder reads the
					// paths from the Intent itself.
					if (data.getClipData() != null) {
						// collectUri returns the index to continue from
						for(int index = 0; index < data.getClipData().getItemCount();) {
							ClipData.Item item = data.getClipData().getItemAt(index);
							index = Util.collectUri(item, getApplicationContext(), filePath, index, 1);
						}
					}
					else {
						PathBuilder.collectPaths(data, getApplicationContext(), filePath);
					}
					TransitionHelper.beginTransition(root);
					img.setVisibility(View.VISIBLE);
				   // Only the first collected path is used, even after a multi-selection, and 1024
				   // is passed for both size arguments.
				   bitmap = FileUtils.decodeSampledBitmap(filePath.get((int)(0)), 1024, 1024);
					int tag = IntTriple.TAG;
					new View(this).setTag("");
					BlurOptions options = new BlurOptions();
					options.radius = seekbar1.getProgress();
					new IntTriple.Composer(this, bitmap, options, true).apply(img);
				}
			}
		}
	}
	
	/**
	 * Sends a broadcast carrying the saved file's Uri, closes the loading dialog opened by
	 * processImage, and shows a success alert whose text ends with the saved path.
	 */
	private void notifySaveSuccess(final String path, final String name, Uri uri){
		Intent scanIntent = new Intent(StringDecoder.decode(""));
		scanIntent.setData(uri);
		sendBroadcast(scanIntent);
		DialogUtils.loadingDialog.dismiss();
		final Alerter alerter = Alerter.create(this);
		alerter.setTitle(R.string.str00f8);
		alerter.setText(getString(R.string.str015c) + path);
		alerter.setBackgroundColor(getResources().getColor(R.color.success));
		alerter.show();
	}
	
	private void processImage(View view){
        // Without the permission only the permission dialog appears. With it, a missing bitmap
        // gives an error alert instead of starting the save.
        if (!ActivityUtils.hasPermission(this, StringDecoder.decode(""))) {
            DialogUtils.showPermissionDialog(this);
        } else {
            if (bitmap == null) {
                final Alerter alerter = Alerter.create(this);
                alerter.setTitle(R.string.str01bf);
                alerter.setText(R.string.str0212);
                alerter.setBackgroundColor(getResources().getColor(R.color.error));
                alerter.show();
            } else {
                // This dialog is dismissed by saveBitmap when saving fails, or by
                // notifySaveSuccess.
                DialogUtils.showLoadingDialog(this);
                new Thread(new MediaScanTask(this, 4)).start();
            }
        }
	}
	
	private void saveBitmap(){
		// Saves what img displays, which is the blurred result, not the bitmap field. The cast
		// expects img to hold a BitmapDrawable.
		Bitmap bmp = ((BitmapDrawable)img.getDrawable()).getBitmap();
		String saveDirectory = StringDecoder.decode("");
		StringBuilder fileNameBuilder = new StringBuilder().append(StringDecoder.decode(""));
		String savePath = android.support.v4.media.session.SharedSteps.saveDated(new SimpleDateFormat(StringDecoder.decode("")),
				fileNameBuilder, "", bmp, saveDirectory);
		// A null path means nothing was written, so the loading dialog is closed here. Otherwise
		// the file goes to the media scanner, and its listener receives the same path.
		if (savePath != null){
			MediaScannerConnection.scanFile(this,
									new String[]{savePath}, null,
									new ScanDispatchListener(this, savePath, 1));
		} else {
			DialogUtils.loadingDialog.dismiss();
		}
	}
	
	// Entry points called by the listener and task classes.
	public static void dispatchNotifySaveSuccess(PictureBlurActivity activity, String path, String name, Uri uri) {
		activity.notifySaveSuccess(path, name, uri);
	}
	
	public static void dispatchGoBack(PictureBlurActivity activity, View view) {
		activity.goBack(view);
	}
	
	public static void dispatchOpenImagePicker(PictureBlurActivity activity, View view) {
		activity.openImagePicker(view);
	}
	
	public static void dispatchSaveBitmap(PictureBlurActivity activity) {
		activity.saveBitmap();
	}
	
	public static void dispatchProcessImage(PictureBlurActivity activity, View view) {
		activity.processImage(view);
	}
}
