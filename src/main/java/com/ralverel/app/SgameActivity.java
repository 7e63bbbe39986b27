/*
 * Shows two linked lists of images. On start, unless a VPN is detected, it posts one request and
 * parses the JSON array reply into the upper list (rv). It then splits a field of the first entry
 * into pieces that become the rows of the lower list (rv1). Tapping an upper card rebuilds the
 * lower list from that entry the same way, reusing the shared map, listmap and skin_name fields.
 * Tapping a lower card opens a preview dialog whose save button, if a permission check passes,
 * loads the full bitmap and hands it to a background thread.
 */
package com.ralverel.app;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.request.target.SimpleTarget;


import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import permission.ActivityUtils;

import immersionbar.ImmersionBar;

import app.sync.ApiHelper;

import app.net.request.HttpRequest;

import app.listeners.BitmapSaveRunnable;

import app.color2.DialogUtils;

import strings.StringDecoder;

public class SgameActivity extends AppCompatActivity {
	
	/**
	 * map is reassigned for each built row; listmap holds the rows of the lower list and is the
	 * very list handed to Recyclerview2Adapter, so clearing it also empties that adapter's data.
	 */
	private HashMap<String, Object> map = new HashMap<>();
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	
	@Override
	public void onCreate( Bundle  _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.activity_sgame);
		// Must run before the toolbar and lists are touched, since those fields are only filled by
		// the binding.
		ButterKnife.bind(this);
		ImmersionBar immersionBar = ImmersionBar.with(this);
		immersionBar.statusBarDarkFont(true);
		immersionBar.statusBarColor(R.color.appbarColor);
		immersionBar.navigationBarColor(R.color.backgroundColor);
		immersionBar.fitsSystemWindows(true);
		immersionBar.init();
		toolbar.setTitle(getString(R.string.str01c4));
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		toolbar.setNavigationOnClickListener(v -> onBackPressed());
		// Lets each list keep up to 9999 off-screen item views cached so they are not rebound
		// while scrolling.
		rv.setItemViewCacheSize(9999);
		rv1.setItemViewCacheSize(9999);
		
		// When a VPN is reported the request is skipped, and both lists stay without adapters.
		if (!DialogUtils.isVpnConnected()) {
			
			// The loading dialog opened here is dismissed as the first step of the callback,
			// before parsing can fail.
			DialogUtils.showLoadingDialog(this);
			HttpRequest http2 = HttpRequest.create(this, StringDecoder.decode(""));
			http2.addQueryParam(StringDecoder.decode(""), StringDecoder.decode(""));
			http2.callback = new ApiHelper() {
				
				// Fills the top list from the response and the bottom list from its first entry
				@Override
				public void logError( String result,  Exception e) {
					DialogUtils.loadingDialog.dismiss();
					// Any exception, such as an empty reply making list.get(0) throw, is caught
					// and ignored; the upper list may then be shown while the lower one is not.
					try {
						final ArrayList<HashMap<String, Object>> list = new Gson().fromJson(result, new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
						TransitionManager.beginDelayedTransition(rv, new AutoTransition());
						rv.setAdapter(new Recyclerview1Adapter(list));
						rv.getAdapter().notifyDataSetChanged();
						// Example: if the field splits into three pieces, the loop adds three
						// rows, each pairing one piece with a string that embeds its 1-based
						// number 1, 2 or 3.
						skin_name = list.get((int)0).get(StringDecoder.decode("")).toString().split(StringDecoder.decode(""));
						for(int _repeat18 = 0; _repeat18 < (int)(skin_name.length); _repeat18++) {
							// A fresh map per row is needed because listmap stores references;
							// reusing one map would make every row show the last values.
							map = new HashMap<>();
							map.put(StringDecoder.decode(""), StringDecoder.decode("") + String.valueOf(list.get((int)0).get(StringDecoder.decode(""))).replace(StringDecoder.decode(""), "") + StringDecoder.decode("") + String.valueOf(list.get((int)0).get(StringDecoder.decode(""))).replace(StringDecoder.decode(""), "") + StringDecoder.decode("") + ((_repeat18 + 1)) + StringDecoder.decode(""));
							map.put(StringDecoder.decode(""), skin_name[(int)_repeat18]);
							listmap.add(map);
						}
						TransitionManager.beginDelayedTransition(rv1, new AutoTransition());
						rv1.setAdapter(new Recyclerview2Adapter(listmap));
						rv1.getAdapter().notifyDataSetChanged();
						
					} catch (Exception e1) {
						
					}
				}
			};
			http2.post();
			
		}
		
	}

	@BindView(R.id.root) public ViewGroup root;;;
	@BindView(R.id.toolbar) public Toolbar toolbar;;;
	@BindView(R.id.rv) public RecyclerView rv;;;
	@BindView(R.id.rv1) public RecyclerView rv1;;;
	
	private String[] skin_name;;;
	
	/**
	 * Static form of the toolbar's back action.
	 */
	public static void onNavigationClick(SgameActivity activity, View view) {
		activity.onBackPressed();
	}

	 public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {
		
		public ArrayList<HashMap<String, Object>> _data;
		
		  public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		 public Recyclerview1Adapter.ViewHolder onCreateViewHolder( ViewGroup  _viewGroup,  int  _viewType) {
			// The view is inflated with no parent, so its layout params are set by hand; upper
			// items wrap their content in both directions.
			LayoutInflater _inflater = (LayoutInflater) _viewGroup.getContext().getSystemService(StringDecoder.decode(""));
			View _v = _inflater.inflate(R.layout.item_wz2, null);
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			_v.setLayoutParams(_lp);
			return new ViewHolder(_v);
		}
		
		@Override
		 public void onBindViewHolder( ViewHolder _holder,  final int _position) {
			View _view = _holder.itemView;
			
			final com.google.android.material.card.MaterialCardView cardview1 = (com.google.android.material.card.MaterialCardView) _view.findViewById(R.id.cardview1);
			final android.widget.ImageView tp1 = (android.widget.ImageView) _view.findViewById(R.id.tp1);
			
			// The image address is assembled from two fields of the row, each with a substring
			// removed; thumbnail(0.1F) shows a tenth-size version first.
			Glide.with(SgameActivity.this).load(StringDecoder.decode("") + String.valueOf(_data.get((int)_position).get(StringDecoder.decode(""))).replace(StringDecoder.decode(""), "") + StringDecoder.decode("") + String.valueOf(_data.get((int)_position).get(StringDecoder.decode(""))).replace(StringDecoder.decode(""), "") + StringDecoder.decode("")).thumbnail(0.1F).dontAnimate().priority(Priority.HIGH).into(tp1);
			
			// Rebuilds the bottom list from the selected entry
			cardview1.setOnClickListener(_v -> onItemClick(_position, _v));
		}

		/**
		 * Static entry point that forwards to the private click handler.
		 */
		public static void onItemClick(Recyclerview1Adapter adapter, int position, View view) {
			adapter.onItemClick(position, view);
		}

		private void onItemClick(final int _position, View _v) {
				try {
					// Reads the tapped row at _position instead of the first row; the rest repeats
					// the loop in the request callback.
					skin_name = _data.get((int)_position).get(StringDecoder.decode("")).toString().split(StringDecoder.decode(""));
					map.clear();
					// Emptying listmap first keeps rows from the previously selected entry from
					// piling up in the lower list.
					listmap.clear();
					for(int _repeat = 0; _repeat < (int)(skin_name.length); _repeat++) {
						map = new HashMap<>();
						map.put(StringDecoder.decode(""), StringDecoder.decode("") + String.valueOf(_data.get((int)_position).get(StringDecoder.decode(""))).replace(StringDecoder.decode(""), "") + StringDecoder.decode("") + String.valueOf(_data.get((int)_position).get(StringDecoder.decode(""))).replace(StringDecoder.decode(""), "") + StringDecoder.decode("") + ((_repeat + 1)) + StringDecoder.decode(""));
						map.put(StringDecoder.decode(""), skin_name[(int)_repeat]);
						listmap.add(map);
					}
					TransitionManager.beginDelayedTransition(rv1, new AutoTransition());
					// A new adapter is set on each tap even though it wraps the same listmap
					// object.
					rv1.setAdapter(new Recyclerview2Adapter(listmap));
					rv1.getAdapter().notifyDataSetChanged();
				} catch (Exception e) {
				}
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
	 public class Recyclerview2Adapter extends RecyclerView.Adapter<Recyclerview2Adapter.ViewHolder> {
		
		public ArrayList<HashMap<String, Object>> _data;
		/**
		 * Holds the enclosing activity.
		 */
		public final SgameActivity activity = SgameActivity.this;
		
		  public Recyclerview2Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		 public Recyclerview2Adapter.ViewHolder onCreateViewHolder( ViewGroup  _viewGroup,  int  _viewType) {
			LayoutInflater _inflater = (LayoutInflater) _viewGroup.getContext().getSystemService(StringDecoder.decode(""));
			View _v = _inflater.inflate(R.layout.item_wz1, null);
			// Lower-list items fill the parent's width and wrap their height.
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			_v.setLayoutParams(_lp);
			return new ViewHolder(_v);
		}
		
		@Override
		 public void onBindViewHolder( ViewHolder _holder,  final int _position) {
			View _view = _holder.itemView;
			
			final com.google.android.material.card.MaterialCardView cardview1 = (com.google.android.material.card.MaterialCardView) _view.findViewById(R.id.cardview1);
			final android.widget.TextView txt1 = (android.widget.TextView) _view.findViewById(R.id.txt1);
			final android.widget.ImageView tp1 = (android.widget.ImageView) _view.findViewById(R.id.tp1);
			
			// The value is cast to CharSequence, so a non-text value at that key throws
			// ClassCastException while binding.
			txt1.setText((CharSequence) _data.get((int)_position).get(StringDecoder.decode("")));
			Glide.with(SgameActivity.this).load(_data.get((int)_position).get(StringDecoder.decode(""))).thumbnail(0.1F).dontAnimate().priority(Priority.HIGH).into(tp1);
			
			// Shows a preview dialog with a close button and a save button
			cardview1.setOnClickListener(_v -> onItemClick(_position, _v));
		}

		/**
		 * Static helper that only dismisses the given dialog.
		 */
		public static void dismissDialog(AlertDialog dialog, View view) {
			dialog.dismiss();
		}

		public static void onItemClick(Recyclerview2Adapter adapter, int position, View view) {
			adapter.onItemClick(position, view);
		}

		private void onItemClick(final int _position, View _v) {
				// The dialog is shown before its views are looked up and before its window width
				// is changed.
				final AlertDialog dialog = new MaterialAlertDialogBuilder(SgameActivity.this).create();
				View dialogView = View.inflate(SgameActivity.this, R.layout.dialog_tp, null);
				dialog.setView(dialogView);
				dialog.show();
				final ImageView imageView = (ImageView) dialogView.findViewById(R.id.imageView);
				final MaterialButton button1 = (MaterialButton) dialogView.findViewById(R.id.button1);
				final MaterialButton button2 = (MaterialButton) dialogView.findViewById(R.id.button2);
				button1.setText(R.string.str0123);
				button1.setBackgroundColor(SgameActivity.this.getResources().getColor(R.color.itemBackColor));
				button1.setTextColor(SgameActivity.this.getResources().getColor(R.color.editTextColor));
				button2.setText(R.string.str00f3);
				button2.setBackgroundColor(SgameActivity.this.getResources().getColor(R.color.zts));
				button2.setTextColor(SgameActivity.this.getResources().getColor(R.color.white));
				Glide.with(SgameActivity.this).load(_data.get((int)_position).get(StringDecoder.decode(""))).thumbnail(0.1F).dontAnimate().priority(Priority.HIGH).into(imageView);
				button1.setOnClickListener(_close -> dialog.dismiss());
				button2.setOnClickListener(_button -> {
					dialog.dismiss();
					// Without the permission a prompt is shown and nothing is loaded, so the
					// loading dialog is never opened on that path.
					if (!ActivityUtils.hasPermission(SgameActivity.this, StringDecoder.decode(""))) {
						DialogUtils.showPermissionDialog(SgameActivity.this);
						return;
					}
					try {
						DialogUtils.showLoadingDialog(SgameActivity.this);
						// asBitmap makes Glide deliver a Bitmap, which is why onResourceReady can
						// cast its Object resource.
						RequestBuilder bitmapRequest = Glide.with(SgameActivity.this).asBitmap().load(_data.get((int)_position).get(StringDecoder.decode("")));
						bitmapRequest.into(new SaveTarget() {
							@Override
							public void onResourceReady(@NonNull Object resource, @Nullable Transition loadInfo) {
								Bitmap bitmap = (Bitmap) resource;
								// Saving runs on a new thread, off the main thread; the target,
								// the pressed button and the value 1 are passed along with the
								// bitmap.
								new Thread(new BitmapSaveRunnable(this, _button, bitmap, 1)).start();
							}
						});
					} catch (Exception e) {
					}
				});
				WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
				// Width is nine tenths of the screen, divided in integers first: 1080 px gives 108
				// * 9 = 972, and 1085 px also gives 972.
				attributes.width = SgameActivity.this.getResources().getDisplayMetrics().widthPixels / 10 * 9;
				dialog.getWindow().setAttributes(attributes);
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
		 * Base target for the save download: subclasses supply onResourceReady, while a failed
		 * load closes the loading dialog opened before the request.
		 */
		public abstract class SaveTarget extends SimpleTarget {
			public final Recyclerview2Adapter adapter = Recyclerview2Adapter.this;

			@Override
			public void onLoadFailed(@Nullable Drawable errorDrawable) {
				DialogUtils.loadingDialog.dismiss();
			}
		}
	}
}
