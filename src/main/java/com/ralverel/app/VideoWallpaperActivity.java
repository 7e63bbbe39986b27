/*
 * Lets the user pick a file through a system chooser, shows the chosen path in a card, and
 * launches a live-wallpaper request for one of two wallpaper services. Settings are kept in a
 * private SharedPreferences file. A toggle group writes a boolean and broadcasts a code, 111 or
 * 110. Picking must come before applying: `path` stays empty until `onActivityResult` fills it,
 * and applying with an empty path only shows an error alert.
 */
package com.ralverel.app;

import app.url.Util;

import paths.PathBuilder;

import transition.TransitionHelper;

import android.content.ClipData;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.ralverel.app.utils.VideoLiveWallpaper;
import com.ralverel.app.utils.VideoLiveWallpaper2;

import java.util.ArrayList;

import immersionbar.ImmersionBar;

import app.listeners.VideoActivityClickListener;
import app.listeners.Home1FragmentClickListener;
import app.listeners.ViewClickRouter;

import app.ui.alert.Alerter;

import strings.StringDecoder;

public class VideoWallpaperActivity extends AppCompatActivity {
	
	@BindView(R.id.root)
	public ViewGroup root;
	@BindView(R.id.toolbar)
	public Toolbar toolbar;
	@BindView(R.id.card)
	public MaterialCardView card;
	@BindView(R.id.lj)
	public TextView lj;
	@BindView(R.id.button1)
	public MaterialButton button1;
	@BindView(R.id.button2)
	public MaterialButton button2;
	@BindView(R.id.toggle)
	public MaterialButtonToggleGroup toggle;
	/**
	 * Built once with an action; onCreate sets its type and a boolean extra, and the same intent
	 * is reused for every pick.
	 */
	private Intent intent = new Intent(StringDecoder.decode(""));
	/**
	 * Matched in `onActivityResult` to recognise the result of a pick.
	 */
	public final int REQ_CD_IMAGE = 101;
	private SharedPreferences video;
	/**
	 * Empty until a pick returns a path; `applyWallpaper` checks its length.
	 */
	private String path = "";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_wallpaper);
		ButterKnife.bind(this);
		ImmersionBar immersionBar = ImmersionBar.with(this);
		immersionBar.statusBarDarkFont(true);
		immersionBar.statusBarColor(R.color.appbarColor);
		immersionBar.navigationBarColor(R.color.backgroundColor);
		immersionBar.fitsSystemWindows(true);
		immersionBar.init();
		
		toolbar.setTitle(getString(R.string.str01b0));
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		
		toolbar.setNavigationOnClickListener(new VideoActivityClickListener(VideoWallpaperActivity.this, 1));
		
		intent.setType(StringDecoder.decode(""));
		intent.putExtra(StringDecoder.decode(""), true);
		video = getSharedPreferences(StringDecoder.decode(""), MODE_PRIVATE);
		// A boolean is written as true every time this screen is created.
		video.edit().putBoolean(StringDecoder.decode(""), true).apply();
		
			// The listener fires for both checking and unchecking. Only `isChecked` events act, so
			// `b1` writes true and broadcasts 111, and `b2` writes false and broadcasts 110.
			toggle.addOnButtonCheckedListener((group, checkedId, isChecked)  -> {
				if (checkedId == R.id.b1 && isChecked) {
					
						video.edit().putBoolean(StringDecoder.decode(""), true).apply();
						sendBroadcast(new Intent(StringDecoder.decode("")).putExtra(StringDecoder.decode(""), 111));
				}
				if (checkedId == R.id.b2 && isChecked) {
					
						video.edit().putBoolean(StringDecoder.decode(""), false).apply();
						sendBroadcast(new Intent(StringDecoder.decode("")).putExtra(StringDecoder.decode(""), 110));
				}
		});
		
		button1.setOnClickListener(new ViewClickRouter(this, 2));
		button2.setOnClickListener(new Home1FragmentClickListener(this, 0));
	}
	
	// Entry point for the shared click listener of the toolbar navigation button.
	public static void onBackClick(VideoWallpaperActivity vw, View v) {
		vw.goBack(v);
	}
	
	private void goBack(View _view) {
		onBackPressed();
	}
	
public static void onPickClick(VideoWallpaperActivity vw, View v) {
	vw.pickWallpaper(v);
}
	
private void pickWallpaper(View v) {
	startActivityForResult(intent, REQ_CD_IMAGE);
	
}
	
public static void onApplyClick(VideoWallpaperActivity vw, View v) {
	vw.applyWallpaper(v);
}
	
private void applyWallpaper(View v) {
		// A zero-length path means nothing has been picked yet, which leads to the error alert
		// below.
		if (path.length() != 0) {
		try {
			// The chosen path is stored before a stored marker is read to choose which of the two
			// wallpaper services to request; each branch then writes a new marker.
			video.edit().putString(StringDecoder.decode(""), path).apply();
			if (video.getString(StringDecoder.decode(""), StringDecoder.decode("")).equals(StringDecoder.decode(""))) {
				Intent intentVideo = new Intent(StringDecoder.decode(""));
				intentVideo.putExtra(StringDecoder.decode(""),
				new ComponentName(this, VideoLiveWallpaper.class));
				startActivity(intentVideo);
				video.edit().putString(StringDecoder.decode(""), StringDecoder.decode("")).apply();
		    } else {
				Intent intentVideo = new Intent(StringDecoder.decode(""));
						intentVideo.putExtra(StringDecoder.decode(""),
						new ComponentName(this, VideoLiveWallpaper2.class));
						startActivity(intentVideo);
						video.edit().putString(StringDecoder.decode(""), StringDecoder.decode("")).apply();
		    }
		    
		} catch(Exception e){
			
		    } }else {
				Alerter b = Alerter.create(VideoWallpaperActivity.this);
				b.setTitle(R.string.str01bf);
				b.setText(R.string.str0215);
				b.setBackgroundColor(getResources().getColor(R.color.error));
				b.show();
			}
} 
@Override
	public void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		// Runs for every request code; only `REQ_CD_IMAGE` with `RESULT_OK` is handled, so a
		// cancelled pick leaves `path` unchanged.
		super.onActivityResult(_requestCode, _resultCode, _data);
		
		switch (_requestCode) {
			case REQ_CD_IMAGE:
			if (_resultCode == RESULT_OK) {
				ArrayList<String> uri_list = new ArrayList<>();
				if (_data != null) {
					if (_data.getClipData() != null) {
						// The item count is read again on each pass, and the loop ends once the
						// index returned by `collectUri` reaches it.
						for (int _index = 0; _index < _data.getClipData().getItemCount(); ) {
							ClipData.Item _item = _data.getClipData().getItemAt(_index);
							// collectUri returns the index of the next item to read
							_index = Util.collectUri(_item, getApplicationContext(), uri_list, _index, 1);
						}
					}
					else {
						// A single result without clip data is turned into paths by
						// `PathBuilder.collectPaths`.
						PathBuilder.collectPaths(_data, getApplicationContext(), uri_list);
					}
					
					// Only the first collected path is used; an empty `uri_list` would make
					// `get(0)` throw `IndexOutOfBoundsException`.
					path = uri_list.get(0);
					// Starts a transition so that showing the card is animated.
					TransitionHelper.beginTransition(root);
					card.setVisibility(View.VISIBLE);
					lj.setText(uri_list.get(0));
				}
			}
			break;
			default:
			break;
		}
	}
	
}
