package com.ralverel.app;

import app.url.Util;

import files.PathBuilder;

import views.MathUtils;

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

import o000oo00.o000OOo_2;

import app.listeners.VideoActivityClickListener;
import app.listeners.Home1FragmentClickListener;
import app.listeners.ViewClickRouter;

import app.ui.alert.OooOOOO_2;

import strings.StringDecoder;

public class VideoWallpaperActivity extends AppCompatActivity {
	
	@BindView
	public ViewGroup root;
	@BindView
	public Toolbar toolbar;
	@BindView
	public MaterialCardView card;
	@BindView
	public TextView lj;
	@BindView
	public MaterialButton button1;
	@BindView
	public MaterialButton button2;
	@BindView
	public MaterialButtonToggleGroup toggle;
	private Intent intent = new Intent(StringDecoder.decode(""));
	public final int REQ_CD_IMAGE = 101;
	private SharedPreferences video;
	private String path = "";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_wallpaper);
		ButterKnife.OooO00o(this);
		o000OOo_2 immersionBar = o000OOo_2.OooOOoo(this);
		immersionBar.OooO0o0(true);
		immersionBar.OooOOOo(R.color.appbarColor);
		immersionBar.OooOO0O(R.color.backgroundColor);
		immersionBar.OooO0O0(true);
		immersionBar.OooO0oo();
		
		toolbar.setTitle(getString(R.string.str01b0));
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		
		toolbar.setNavigationOnClickListener(new VideoActivityClickListener(VideoWallpaperActivity.this, 1));
		
		intent.setType(StringDecoder.decode(""));
		intent.putExtra(StringDecoder.decode(""), true);
		video = getSharedPreferences(StringDecoder.decode(""), MODE_PRIVATE);
		video.edit().putBoolean(StringDecoder.decode(""), true).apply();
		
			toggle.OooOOO.add((group, checkedId, isChecked)  -> {
				if (checkedId == R.id.b1 && isChecked) {
					
						video.edit().putBoolean(StringDecoder.decode(""), true).apply();
				}
				if (checkedId == R.id.b2 && isChecked) {
					
						video.edit().putBoolean(StringDecoder.decode(""), false).apply();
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
		if (path.length() != 0) {
		try {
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
				OooOOOO_2 b = OooOOOO_2.OooO00o(VideoWallpaperActivity.this);
				b.OooO0o0(R.string.str01bf);
				b.OooO0OO(R.string.str0215);
				b.OooO0O0(getResources().getColor(R.color.error));
				b.OooO0oO();
			}
} 
@Override
	public void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
		
		switch (_requestCode) {
			case REQ_CD_IMAGE:
			if (_resultCode == RESULT_OK) {
				ArrayList<String> uri_list = new ArrayList<>();
				if (_data != null) {
					if (_data.getClipData() != null) {
						for (int _index = 0; _index < _data.getClipData().getItemCount(); ) {
							ClipData.Item _item = _data.getClipData().getItemAt(_index);
							// collectUri returns the index of the next item to read
							_index = Util.collectUri(_item, getApplicationContext(), uri_list, _index, 1);
						}
					}
					else {
						PathBuilder.addUrisFromIntent(_data, getApplicationContext(), uri_list);
					}
					
					path = uri_list.get(0);
					MathUtils.refreshRoot(root);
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
