/*
 * Shows a scrolling list of wallpapers fetched from a remote service. When no VPN is active,
 * onCreate posts one HTTP request behind a loading dialog. The callback parses the JSON reply down
 * through two nested objects into a list of maps and hands that list to Recyclerview1Adapter. Each
 * row shows a title and a Glide-loaded image taken from its map. openWallpaper, reached through
 * the static onItemClick entry, starts Wallpaper1Activity with two string values from the same
 * map.
 */
package com.ralverel.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.edou.toolschenzhi.R;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import immersionbar.ImmersionBar;

import app.sync.ApiHelper;

import app.net.request.HttpRequest;

import app.listeners.HomeFragmentClickListener;
import app.listeners.DonationClickListener;

import app.color2.DialogUtils;

import strings.StringDecoder;

public class WallpaperActivity extends AppCompatActivity {
	
	@BindView(R.id.root)
	public ViewGroup root;
	@BindView(R.id.toolbar)
	public Toolbar toolbar;
	@BindView(R.id.rv)
	public RecyclerView rv;
	/**
	 * Top-level reply object; each parse in the callback replaces it.
	 */
	private HashMap<String, Object> map = new HashMap<>();
	/**
	 * Nested object taken from map by key; one of its entries becomes listmap.
	 */
	private HashMap<String, Object> map1 = new HashMap<>();
	/**
	 * Rows for the adapter. The adapter keeps this same list reference, so assigning a new list to
	 * this field later would not change what is shown.
	 */
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	private ArrayList<String> list = new ArrayList<>();
	
	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.activity_wallpaper);
		// Must follow setContentView, because binding looks up root, toolbar and rv in the
		// inflated layout and every later line uses them.
		ButterKnife.bind(this);
		
		 // The ImmersionBar settings below are only collected; init() applies them, so it has to
		 // stay last.
		 ImmersionBar mImmersionBar = ImmersionBar.with(this);
		mImmersionBar.statusBarDarkFont(true);
		mImmersionBar.statusBarColor(R.color.appbarColor);
		mImmersionBar.navigationBarColor(R.color.backgroundColor);
		mImmersionBar.fitsSystemWindows(true);
		mImmersionBar.init();
		
		toolbar.setTitle(getString(R.string.str0140));
		setSupportActionBar(toolbar);
		// getSupportActionBar returns the toolbar only after the setSupportActionBar call on the
		// line above.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		toolbar.setNavigationOnClickListener(new HomeFragmentClickListener(this, 6));
		
		
		// Keeps up to 9999 off-screen row views cached, so rows scrolled back into view are reused
		// without being rebound and their images reloaded.
		rv.setItemViewCacheSize(9999);
		
		// The request is sent only when no VPN is connected; otherwise no dialog appears and rv
		// never gets an adapter.
		if (!DialogUtils.isVpnConnected()) {
			 DialogUtils.showLoadingDialog(this);
			 HttpRequest request = HttpRequest.create(this, StringDecoder.decode(""));
			request.addQueryParam(StringDecoder.decode(""), StringDecoder.decode(""));
			 request.callback = new ApiHelper() {
		        // The reply body arrives as the first String argument and is parsed as JSON. The
		        // dialog is dismissed first, so it closes even when parsing fails.
		        @Override
		        public void logError(String url, Exception e) {
		        	DialogUtils.loadingDialog.dismiss();
		            try {
		            	map = new Gson().fromJson(url, new TypeToken<HashMap<String, Object>>(){}.getType());
		            	// Serializing the nested value and parsing it again turns Gson's generic
		            	// map into a typed HashMap, and the next line does the same for the list.
		            	// A missing key or malformed reply throws, and the empty catch leaves rv
		            	// without an adapter.
		            	map1 = new Gson().fromJson(new Gson().toJson(map.get(StringDecoder.decode(""))), new TypeToken<HashMap<String, Object>>(){}.getType());
		            	listmap = new Gson().fromJson(new Gson().toJson(map1.get(StringDecoder.decode(""))), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
		            	TransitionManager.beginDelayedTransition(root, new AutoTransition());
		            	rv.setAdapter(new Recyclerview1Adapter(listmap));
				       	rv.getAdapter().notifyDataSetChanged();
		            } catch (Exception ignored) { }  }
		    };
			 // post() runs after the callback is assigned, so the reply always has a handler.
			 request.post(); }
	}
	
        /**
         * Static entry that forwards a navigation click to navigateBack, which acts like the
         * system back button.
         */
        public static void onNavigationClick(WallpaperActivity $this, View v_) {
            $this.navigateBack(v_);
        }
        private void navigateBack(View v_) {
            onBackPressed();
        }
	
	
	
	public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {
		
		public ArrayList<HashMap<String, Object>> _data;
		
		/**
		 * Keeps the caller's list itself, not a copy.
		 */
		public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		/**
		 * Static entry forwarding a row's position and view to openWallpaper.
		 */
		public static void onItemClick(Recyclerview1Adapter adapter, int position, View _view) {
			adapter.openWallpaper(position, _view);
		}
		
		@Override
		public ViewHolder onCreateViewHolder(ViewGroup _viewGroup, int _position) {
			LayoutInflater _inflater = (LayoutInflater)_viewGroup.getContext().getSystemService(StringDecoder.decode(""));
			// Inflating with a null parent drops the root layout params from the XML, so
			// full-width, wrap-height params are set by hand.
			View _v = _inflater.inflate(R.layout.item_bz, null);
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			_v.setLayoutParams(_lp);
			return new ViewHolder(_v);
		}
		
        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            View itemView = holder.itemView;
            final View _view = itemView;
            final int _position = position;
            
            final MaterialCardView cardview1 = (MaterialCardView) _view.findViewById(R.id.cardview1);
            final TextView txt1 = (TextView) _view.findViewById(R.id.txt1);
            final ImageView tp1 = (ImageView) _view.findViewById(R.id.tp1);
            
            // The title value is cast to CharSequence, so a non-string value throws
            // ClassCastException here.
            txt1.setText((CharSequence)_data.get((int)_position).get(StringDecoder.decode("")));
            // Shows a thumbnail at 10% size first, with no crossfade and at high priority. Because
            // the load is tied to the activity, it stops with the activity's lifecycle.
            Glide.with(WallpaperActivity.this).load(_data.get((int)_position).get(StringDecoder.decode(""))).thumbnail(0.1f).dontAnimate().priority(Priority.HIGH).into(tp1);
            
            // Each bind replaces the card's listener, so the position it carries matches the row
            // now shown.
            cardview1.setOnClickListener(new DonationClickListener(this, _position, 4));
        }

        private void openWallpaper(int position, View _view) {
            final Intent intent = new Intent();
            intent.setClass(WallpaperActivity.this, Wallpaper1Activity.class);

            // Both extras are read from the row's map and cast to String; a non-string value
            // throws before the activity starts.
            intent.putExtra(StringDecoder.decode(""), (String)_data.get((int)position).get(StringDecoder.decode("")));
            intent.putExtra(StringDecoder.decode(""), (String)_data.get((int)position).get(StringDecoder.decode("")));
            startActivity(intent);
        }
		
		@Override
		public int getItemCount() {
			return _data.size();
		}
		
		
		
		public class ViewHolder extends RecyclerView.ViewHolder {
			public ViewHolder(View v) {
				super(v);
			}
		}
	}
}
