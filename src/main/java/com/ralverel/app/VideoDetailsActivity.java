/*
 * Shows one video's details. The title and a blurred cover come from the launching intent. A page
 * at an intent-supplied URL is then posted to, and its response is cut into two lists of entries,
 * one per tab; each entry becomes a button in the RecyclerView, and selecting a tab swaps which
 * list backs a fresh Recyclerview1Adapter. Tapping a button posts to that entry's URL and reads a
 * JSON object from the reply. It then either offers a dialog with player, browser and copy actions
 * or opens VipVideoBrowserActivity. Both requests are sent only when DialogUtils.isVpnConnected()
 * returns false, and both use DialogUtils' shared loading dialog.
 */
package com.ralverel.app;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.edou.toolschenzhi.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import immersionbar.ImmersionBar;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.color2.DialogUtils;
import app.listeners.BrowserLaunchListener;
import app.listeners.CopyTextDialogListener;
import app.listeners.PlayerLaunchListener;
import app.net.request.HttpRequest;
import app.ui.alert.Alerter;
import app.url.Util;

import transformations.BlurTransformation;

import strings.StringDecoder;

import com.bumptech.glide.request.RequestOptions;

/**
 * Keeps the parsed entry lists in fields because the tab listener reads them long after the
 * request callback that fills them has returned.
 */
public class VideoDetailsActivity extends AppCompatActivity {

	@BindView(R.id.root)
	public ViewGroup root;
	@BindView(R.id.toolbar)
	public Toolbar toolbar;
	@BindView(R.id.imageview)
	public ImageView imageView;
	@BindView(R.id.rv)
	public RecyclerView rv;
	@BindView(R.id.toolbar_layout)
	public CollapsingToolbarLayout collapsingToolbarLayout;
	@BindView(R.id.tabs)
	public TabLayout tabs;
	
	/**
	 * list and listmap hold the raw segments and parsed rows for the first tab; list1 and listmap1
	 * play the same roles for the second tab.
	 */
	private ArrayList<String> list = new ArrayList<>();
	/**
	 * Rebound to a new HashMap for each row in the parse loop, so every row in listmap is a
	 * distinct object and this field ends up holding only the last row.
	 */
	private HashMap<String, Object> map = new HashMap<>();
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	private ArrayList<String> list1 = new ArrayList<>();
	private HashMap<String, Object> map1 = new HashMap<>();
	private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_details);
		// The @BindView fields are null until this call, so it must come before any use of them
		// below.
		ButterKnife.bind(this);
		ImmersionBar.with(this)
			.titleBar(toolbar)
			.statusBarColor(R.color.backgroundColor)
			.statusBarDarkFont(true)
			.autoDarkModeEnable(false, 0.2f)
			.init();

		toolbar.setTitle(getIntent().getStringExtra(StringDecoder.decode("")));
		setSupportActionBar(toolbar);
		// getSupportActionBar() returns this toolbar only after setSupportActionBar, so the order
		// of these calls matters.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Navigation clicks go through onNavigationClicked, which simply calls
					// onBackPressed.
					onNavigationClicked(v);
				}
		});
		toolbar.getOverflowIcon().setColorFilter(Color.parseColor(StringDecoder.decode("")), PorterDuff.Mode.SRC_IN);
		// Tinted after setDisplayHomeAsUpEnabled, which supplies the up icon that
		// getNavigationIcon returns.
		toolbar.getNavigationIcon().setColorFilter(Color.parseColor(StringDecoder.decode("")), PorterDuff.Mode.SRC_IN);
		// A view cache of 9999 keeps off-screen item views rather than recycling them, so shorter
		// lists are not rebound while scrolling.
		rv.setItemViewCacheSize(9999);
		collapsingToolbarLayout.setExpandedTitleColor(Color.parseColor(StringDecoder.decode("")));
		collapsingToolbarLayout.setCollapsedTitleTextColor(Color.parseColor(StringDecoder.decode("")));
		// Two tabs are added, and the listener below maps position 0 to listmap and position 1 to
		// listmap1.
		tabs.addTab(tabs.newTab().setText(StringDecoder.decode("")));
		tabs.addTab(tabs.newTab().setText(StringDecoder.decode("")));
		TransitionManager.beginDelayedTransition(root, new AutoTransition());
		// The cover URL comes from another intent extra and is blurred with radius 25 before it
		// fills the header image.
		Glide.with(this).asBitmap().load(getIntent().getStringExtra(StringDecoder.decode("")))
				.apply(new RequestOptions().transform(new BlurTransformation(25)))
				.into(imageView);
		// Dismissed in both branches of the request callback.
		DialogUtils.showLoadingDialog(this);
		if (!DialogUtils.isVpnConnected()) {
			HttpRequest req = HttpRequest.create(this, 
				getIntent().getStringExtra(StringDecoder.decode("")));
			// Sends the device's default WebView user agent as a query parameter whose name is
			// whatever Util.putAndGetProperty returns for this request.
			req.addQueryParam(Util.putAndGetProperty("", req, StringDecoder.decode(""), ""), 
				WebSettings.getDefaultUserAgent(this));
			// The callback is assigned before post() so that it is in place when the response
			// arrives.
			req.callback = (response, error) -> {
				if (error == null) {
					DialogUtils.loadingDialog.dismiss();
					try {
						map.clear();
						list.clear();
						listmap.clear();
						// Narrows the response twice with substringBetween, first to a section and
						// then within it, and splits what remains into one segment per entry. For
						// example, an inner slice holding three delimited entries gives three
						// segments and three rows in listmap.
						list = new ArrayList<>(Arrays.asList(DialogUtils.substringBetween(DialogUtils.substringBetween(response, StringDecoder.decode(""), StringDecoder.decode("")), StringDecoder.decode(""), StringDecoder.decode("")).split(StringDecoder.decode(""))));
						for (int _repeat42 = 0; _repeat42 < list.size(); _repeat42++) {
							map = new HashMap<>();
							// Each row stores two values cut from its segment, and the second is
							// prefixed with a fixed string. onBindViewHolder reads one key for the
							// button label, and onItemClicked reads one key for the URL to post
							// to.
							map.put(StringDecoder.decode(""), DialogUtils.substringBetween(list.get((int)(_repeat42)), StringDecoder.decode(""), StringDecoder.decode("")));
							map.put(StringDecoder.decode(""), StringDecoder.decode("") + DialogUtils.substringBetween(list.get((int)(_repeat42)), StringDecoder.decode(""), StringDecoder.decode("")));
							listmap.add(map);
						}
						map1.clear();
						list1.clear();
						listmap1.clear();
						// Parses the second tab in the same way, except that a fixed string is
						// appended to the outer slice before the inner cut.
						list1 = new ArrayList<>(Arrays.asList(DialogUtils.substringBetween(DialogUtils.substringBetween(response, StringDecoder.decode(""), StringDecoder.decode("")) + StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")).split(StringDecoder.decode(""))));
						for (int _repeat62 = 0; _repeat62 < list1.size(); _repeat62++) {
							map1 = new HashMap<>();
							map1.put(StringDecoder.decode(""), DialogUtils.substringBetween(list1.get((int)(_repeat62)), StringDecoder.decode(""), StringDecoder.decode("")));
							map1.put(StringDecoder.decode(""), StringDecoder.decode("") + DialogUtils.substringBetween(list1.get((int)(_repeat62)), StringDecoder.decode(""), StringDecoder.decode("")));
							listmap1.add(map1);
						}
						// Only the first tab's rows are shown at first; listmap1 is displayed only
						// once tab 1 is selected.
						TransitionManager.beginDelayedTransition(rv, new AutoTransition());
						rv.setAdapter(new Recyclerview1Adapter(listmap));
						rv.getAdapter().notifyDataSetChanged();
					} catch (Exception e) { }
				} else {
					// On a failed request a titled alert in the error colour is shown, and no list
					// is built.
					DialogUtils.loadingDialog.dismiss();
					{
						Alerter _alerter = Alerter.create(VideoDetailsActivity.this);
						_alerter.setTitle(R.string.str01bf);
						_alerter.setText(R.string.str011b);
						_alerter.setBackgroundColor(getResources().getColor(R.color.error));
						_alerter.show();
					}
				}
			};
			req.post();
		}
		// Registered whether or not the request was sent. Reselecting the current tab does
		// nothing, so tapping it again does not rebuild the list.
		tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
				@Override
				public void onTabReselected(TabLayout.Tab tab) {
					
				}
				@Override
				public void onTabUnselected(TabLayout.Tab tab) {
					
				}

				@Override
				public void onTabSelected(TabLayout.Tab tab) {
					if (tab.getPosition() == 0) {
						TransitionManager.beginDelayedTransition(rv, new AutoTransition());
						// A new adapter is built over the shared field list each time, so the rows
						// shown are whatever the last parse left in it.
						rv.setAdapter(new Recyclerview1Adapter(listmap));
						rv.getAdapter().notifyDataSetChanged();
					}
					if (tab.getPosition() == 1) {
						TransitionManager.beginDelayedTransition(rv, new AutoTransition());
						rv.setAdapter(new Recyclerview1Adapter(listmap1));
						rv.getAdapter().notifyDataSetChanged();
					}
				}
		});
	}

	private void onNavigationClicked(View view) {
		{
				onBackPressed();
		}
	}

	// Static entry point for the navigation click handler.
	public static void handleNavigationClick(VideoDetailsActivity activity, View view) {
		// Delegates to the private handler, so code outside the instance can trigger the same back
		// navigation.
		activity.onNavigationClicked(view);
	}

	/**
	 * _data keeps the list passed in rather than a copy, so the adapter reads the activity's field
	 * list directly.
	 */
	public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {
		
		public ArrayList<HashMap<String, Object>> _data;
		public final VideoDetailsActivity activity = VideoDetailsActivity.this;
		
		public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public ViewHolder onCreateViewHolder(ViewGroup _viewGroup, int _viewType) {
			LayoutInflater _inflater = (LayoutInflater) _viewGroup.getContext().getSystemService(StringDecoder.decode(""));
			// Inflated with no parent, so the layout's own root parameters are dropped; the next
			// lines replace them.
			View _v = _inflater.inflate(R.layout.item_button, null);
			// MATCH_PARENT width makes each button span the full list, and its height wraps the
			// content.
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			_v.setLayoutParams(_lp);
			return new ViewHolder(_v);
		}
		
		@Override
		public void onBindViewHolder(ViewHolder _holder, @SuppressLint("RecyclerView") final int _position) {
			View _view = _holder.itemView;
			
			final MaterialButton button1 = (MaterialButton) _view.findViewById(R.id.button1);
			
			button1.setText((CharSequence)_data.get((int)_position).get(StringDecoder.decode("")));
			
			// Captures the bound position, which handleItemClick passes to onItemClicked to select
			// the row whose URL is posted to.
			button1.setOnClickListener(v -> handleItemClick(this, _position, v));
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

		/**
		 * Wraps the adapter so the dialog listener classes can reach it; a new holder is made for
		 * each listener.
		 */
		public class ItemHolder {
			public final Recyclerview1Adapter adapter = Recyclerview1Adapter.this;
		}
		
		private void onItemClicked(int position, View view) {{
					// Runs only when DialogUtils.isVpnConnected() returns false, and the loading
					// dialog is shown only in that case.
					if (!DialogUtils.isVpnConnected()) {
						DialogUtils.showLoadingDialog(VideoDetailsActivity.this);
						HttpRequest req = HttpRequest.create(VideoDetailsActivity.this, 
							(String) _data.get((int)position).get(StringDecoder.decode("")));
						req.addQueryParam(Util.putAndGetProperty("", req, StringDecoder.decode(""), ""), 
							WebSettings.getDefaultUserAgent(VideoDetailsActivity.this));
						
						req.callback = (response, error) -> {
							if (error == null) {
								DialogUtils.loadingDialog.dismiss();
								try {
									// Parses the JSON object found between two markers in the
									// response into a map; any exception here is caught and the
									// tap has no visible result.
									HashMap<String, Object> map = new Gson().fromJson(DialogUtils.substringBetween(response, StringDecoder.decode(""), StringDecoder.decode("")), new TypeToken<HashMap<String, Object>>() {}.getType());
									// If the value ends with either of two suffixes, a dialog
									// offers play, browse and copy; otherwise the in-app browser
									// opens directly.
									if (String.valueOf(map.get(StringDecoder.decode(""))).endsWith(StringDecoder.decode("")) || String.valueOf(map.get(StringDecoder.decode(""))).endsWith(StringDecoder.decode(""))) {
										MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(VideoDetailsActivity.this);
										// The player listener also receives the row position,
										// while the browser and copy listeners get only the holder
										// and the map.
										dialog.setPositiveButton(R.string.str010a, new PlayerLaunchListener(new ItemHolder(),map,position));
										dialog.setNegativeButton(R.string.str01bc, new BrowserLaunchListener(new ItemHolder(),map));
										dialog.setNeutralButton(R.string.str0141, new CopyTextDialogListener(new ItemHolder(),map));
										final AlertDialog dialog1 = dialog.create();
										dialog1.setTitle(getString(R.string.str018f));
										dialog1.setMessage(String.valueOf(map.get(StringDecoder.decode(""))));
										dialog1.show();
										WindowManager.LayoutParams wmlp = dialog1.getWindow().getAttributes();
										// Integer division comes first, so a 1080 px screen gives
										// 1080/10*9 = 972, and 1085 px gives 108*9 = 972 too.
										wmlp.width = getResources().getDisplayMetrics().widthPixels / 10 * 9;
										dialog1.getWindow().setAttributes(wmlp);
									} else {
										Intent intent = new Intent();
										// Passes the same map value the dialog would show, as a
										// string extra for the browser activity.
										intent.putExtra(StringDecoder.decode(""), String.valueOf(map.get(StringDecoder.decode(""))));
										intent.setClass(VideoDetailsActivity.this, VipVideoBrowserActivity.class);startActivity(intent);
									}
								} catch (Exception e) { }
								
							} else {
								// Unlike the first request in onCreate, a failure here only
								// dismisses the loading dialog and shows no alert.
								DialogUtils.loadingDialog.dismiss();
								
							}
						};
						req.post();
					}
				}};

		// Static entry point for the item click handler.
		public static void handleItemClick(Recyclerview1Adapter adapter, int position, View view) {
			adapter.onItemClicked(position, view);
		}
	}
}
