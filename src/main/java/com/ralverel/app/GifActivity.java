/*
 * Lets the user pick one image through a chooser intent and remembers the first returned file
 * path. On save, GifDecoder splits that file into frame bitmaps, and each frame is written out and
 * passed to the media scanner. onActivityResult sets path and the lj label together, and saveClick
 * treats a non-empty lj as the sign that path is set, so a pick must come before a save. The
 * static on*Click methods are the entry points the listener objects use to reach the private
 * handlers. The save work runs inside an ActivityTask whose execute step closes the loading dialog
 * opened before it and reports where the frames went.
 */
package com.ralverel.app;

import app.url.Util;

import paths.PathBuilder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import permission.ActivityUtils;

import immersionbar.ImmersionBar;

import app.listeners.ToolClickListener3;
import app.listeners.GifScanListener;
import app.listeners.ActivityClickListener;
import app.listeners.ToolClickListener2;

import app.color2.ActivityTask;
import app.color2.DialogUtils;

import app.ui.alert.Alerter;

import app.gif.GifDecoder;

import strings.StringDecoder;

import transition.TransitionHelper;

public class GifActivity extends AppCompatActivity {
	
	/**
	 * Path of the picked file. It stays empty until a pick returns RESULT_OK with data, and the
	 * save task reads it when decoding the GIF.
	 */
	private String path = "";
	
	/**
	 * One chooser intent reused for every pick. Its type and one boolean extra are set once in
	 * onCreate, so each pick sends the same request.
	 */
	private Intent image = new Intent(StringDecoder.decode(""));
	/**
	 * Request code matched in onActivityResult; any other code falls to the default branch and is
	 * ignored.
	 */
	public final int REQ_CD_IMAGE = 101;
	
	@BindView(R.id.root) public ViewGroup root;
	@BindView(R.id.toolbar) public Toolbar toolbar;
	@BindView(R.id.button1) public MaterialButton button1;
	@BindView(R.id.button2) public MaterialButton button2;
	@BindView(R.id.card) public MaterialCardView card;
	@BindView(R.id.card1) public MaterialCardView card1;
	@BindView(R.id.card3) public MaterialCardView card3;
	@BindView(R.id.lj) public TextView lj;
	@BindView(R.id.textView) public AutoCompleteTextView textView;
	
	@Override
    public void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        setContentView(R.layout.activity_gif);
		ButterKnife.bind(this);
		
		ImmersionBar systemBars = ImmersionBar.with(this);
		systemBars.statusBarDarkFont(true);
		systemBars.statusBarColor(R.color.appbarColor);
		systemBars.navigationBarColor(R.color.backgroundColor);
		systemBars.fitsSystemWindows(true);
		systemBars.init();
		
		toolbar.setTitle(getString(R.string.str0005));
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		toolbar.setNavigationOnClickListener(new ToolClickListener2(this, 9));
		
		image.setType(StringDecoder.decode(""));
		image.putExtra(StringDecoder.decode(""), true);
		
		button1.setOnClickListener(new ActivityClickListener(this, 7));
		
		button2.setOnClickListener(new ToolClickListener3(this, 10));
	}
	
	// Entry points called by the click listener classes
	public static void onBackClick(GifActivity activity, View view) {
		activity.backClick(view);
		
	}
	
	public static void onImagePickClick(GifActivity activity, View view) {
		activity.imagePickClick(view);
		
	}
	
	public static void onSaveClick(GifActivity activity, View view) {
		activity.saveClick(view);
		
	}
	
	private void backClick(View view) {
		onBackPressed();
		
	}
	
	
	private void imagePickClick(View view) {
		startActivityForResult(image, REQ_CD_IMAGE);
		
	}
	
	
	@Override
	public void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
		
		switch (_requestCode) {
			case REQ_CD_IMAGE:
			if (_resultCode == Activity.RESULT_OK) {
				ArrayList<String> _filePath = new ArrayList<>();
				if (_data != null) {
					if (_data.getClipData() != null) {
						// collectUri returns the index of the next item to read
						for (int _index = 0; _index < _data.getClipData().getItemCount(); ) {
							_index = Util.collectUri(_data.getClipData().getItemAt(_index), getApplicationContext(), _filePath, _index, 1);
						}
					}
					else {
						// Single-result case: with no clip data, paths are collected from the
						// intent itself into the same list.
						PathBuilder.collectPaths(_data, getApplicationContext(), _filePath);
					}
					// Only the first collected path is kept, even when several items came back.
					// The label shows the same path, which is what saveClick tests before saving.
					path = _filePath.get((int)(0));
					// The transition starts on root before the card becomes visible, so the card's
					// appearance is animated.
					TransitionHelper.beginTransition(root);
					card.setVisibility(View.VISIBLE);
					lj.setText(_filePath.get((int)(0)));
				}
			}
			break;
			default:
			break;
		}
	}
	
	
	
	private void saveClick(View view) {
		// Saving needs a runtime permission first. Without it a permission dialog is shown and
		// nothing else happens.
		if (!ActivityUtils.hasPermission(this, StringDecoder.decode(""))) {
			DialogUtils.showPermissionDialog(this);
			return;
		}
		// An empty label means nothing has been picked yet, so an error alert replaces the save
		// work.
		if (TextUtils.isEmpty(lj.getText().toString())) {
			Alerter alerter = Alerter.create(this);
			alerter.setTitle(R.string.str01bf);
			alerter.setText(R.string.str0212);
			alerter.setBackgroundColor(getResources().getColor(R.color.error));
			alerter.show();
		}else {
			DialogUtils.showLoadingDialog(this);
			// Formatted once, before the task, so every frame gets the same timestamp in its
			// location argument and the success message names that same value.
			final String timestamp = new SimpleDateFormat(StringDecoder.decode("")).format(new Date());
			final ActivityTask task = new ActivityTask(this) {
				
				@Override
				public void prepare() {
					
					GifDecoder gif = new GifDecoder();
					try {
						ArrayList<Bitmap> list = (ArrayList<Bitmap>) gif.decode(new FileInputStream(GifActivity.this.path));
						for (int i = 0, size = list.size(); i < size; i++) {
							// Each frame is saved under the picked file's name plus its index,
							// followed by a fixed suffix. For example, frames of a.gif become
							// a.gif0, a.gif1 and so on, each with the same timestamp-based
							// location argument.
							String savedPath = DialogUtils.saveBitmap(list.get(i), StringDecoder.decode("") + timestamp + StringDecoder.decode(""), new File(GifActivity.this.path).getName() + i + StringDecoder.decode(""));
							// Each saved path goes to the media scanner on its own, with a
							// GifScanListener built around the task.
							MediaScannerConnection.scanFile(GifActivity.this, new String[]{savedPath}, null, new GifScanListener(this));
						}
					}catch(IOException e) {
						e.printStackTrace();
					}
				}
				
				@Override
				public void execute() {
					// Closes the loading dialog that saveClick opened before the task was started.
					DialogUtils.loadingDialog.dismiss();
					Alerter alerter = Alerter.create(GifActivity.this);
					// The message joins two string resources with the timestamp so the user can
					// locate the saved frames.
					alerter.setText(PathBuilder.newBuilder(alerter, R.string.str00f8).append(GifActivity.this.getString(R.string.str015c)).append(StringDecoder.decode("")).append(timestamp).append(StringDecoder.decode("")).toString());
					alerter.setBackgroundColor(GifActivity.this.getResources().getColor(R.color.success));
					alerter.show();
				}
			};
			
			task.runAsync();
		}
	}
	
}
