/*
 * Searches for pictures from text the user enters and shows them in a two-column staggered grid,
 * where each picture can be previewed and saved. searchClick pulls a URL out of the text and posts
 * a request carrying the device's default user agent. The callback scans the returned string with
 * getImagePath and turns each match into a one-entry map in listmap. A new Recyclerview1Adapter
 * wraps that list, and tapping a card leads to a preview dialog built by itemDetailClick.
 * detailButtonClick reloads an image as a bitmap through Glide and passes it to a
 * BitmapSaveRunnable on a new thread.
 */
package com.ralverel.app;

import app.url.Util;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.request.target.SimpleTarget;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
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
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import permission.ActivityUtils;

import immersionbar.ImmersionBar;

import app.sync.ApiHelper;

import app.listeners.ToolClickListener4;
import app.listeners.ActivityLaunchListener;
import app.listeners.GalleryClickListener;
import app.listeners.GifDialogClickListener;
import app.listeners.BitmapSaveRunnable;
import app.listeners.AdapterClickListener;

import app.color2.DialogUtils;

import app.net.request.HttpRequest;

import strings.StringDecoder;

public class GifmakerPictureActivity extends AppCompatActivity {
	/**
	 * Scratch map for one grid item. searchClick replaces it with a fresh map for each image, so
	 * afterwards it points at the last item added.
	 */
	private HashMap<String, Object> map = new HashMap<>();
	/**
	 * Grid rows, one map per image. It is passed by reference to the adapter, so clearing it on a
	 * new search also empties the current adapter's data until the new adapter is set.
	 */
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList();
	
	@BindView(R.id.root) public ViewGroup root;
	@BindView(R.id.toolbar) public Toolbar toolbar;
	@BindView(R.id.rv) public RecyclerView rv;
	@BindView(R.id.text_input_layout) public TextInputLayout textInputLayout;
	@BindView(R.id.text_input_edittext) public TextInputEditText textInputEditText;
	@BindView(R.id.fab) public ExtendedFloatingActionButton fab;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gifmaker_picture);
		ButterKnife.bind(this);
		ImmersionBar systemBars = ImmersionBar.with(this);
		systemBars.statusBarDarkFont(true);
		systemBars.statusBarColor(R.color.appbarColor);
		systemBars.navigationBarColor(R.color.backgroundColor);
		systemBars.fitsSystemWindows(true);
		systemBars.init();
		
		toolbar.setTitle(getString(R.string.str016a));
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		toolbar.setNavigationOnClickListener(new ActivityLaunchListener(this, 8));
		// Keeps up to 9999 off-screen item views cached, so scrolling back shows existing views
		// instead of rebinding them and loading the image through Glide again.
		rv.setItemViewCacheSize(9999);
		textInputEditText.addTextChangedListener(new TextWatcher(){
			@Override
			public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
			}
			@Override
			public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
				// Any edit clears the error that searchClick shows when the field is empty.
				textInputLayout.setErrorEnabled(false);
			}
			@Override
			public void afterTextChanged(Editable editable) {
			}
		});
		fab.setOnClickListener(new ToolClickListener4(this, 7));
		
	}
	
	// Entry points called by the click listener classes
	public static void onBackClick(GifmakerPictureActivity activity, View view) {
		activity.backClick(view);
		
	}
	
	public static void onSearchClick(GifmakerPictureActivity activity, View view) {
		activity.searchClick(view);
		
	}
	
	
	private void backClick(View view) {
		onBackPressed();
		
	}
	
	/**
	 * Collects one path per case-insensitive pattern match in content; input with no matches
	 * yields an empty list.
	 */
	public static List<String> getImagePath(String content) {
		List<String> pics = new ArrayList<String>();
		Pattern pattern = Pattern.compile(StringDecoder.decode(""), Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(content);
		while (matcher.find()) {
			String prefix = matcher.group(1);
			String imgPath = "";
			// When group 1 is null or blank, group 2 is cut at the first separator and only the
			// part before it is kept: x, the separator and y gives x. When a prefix is present,
			// group 2 is kept whole.
			if (prefix == null || prefix.trim().length() == 0) {
				imgPath = matcher.group(2).split(StringDecoder.decode(""))[0];
				
				} else {
				imgPath = matcher.group(2);
			}
			pics.add(imgPath);
		}
		return pics;
	}
	
	/**
	 * Joins every match in order with nothing between them. Two matches give one combined string,
	 * and no match gives an empty string, which is then used as the request URL.
	 */
	public static String getUrl(String text) {
		Pattern p = Pattern.compile(StringDecoder.decode(""));
		Matcher m = p.matcher(text);
		StringBuffer urlStr = new StringBuffer();
		while (m.find()) {
			urlStr.append(m.group());
		}
		return urlStr.toString();
	}
	
	private void searchClick(View view) {
		// Empty input shows the error on the layout and sends no request.
		if (TextUtils.isEmpty(textInputEditText.getText())) {
			textInputLayout.setError(getString(R.string.str0223));
			textInputLayout.setErrorEnabled(true);
			
			} else {
			// The request is made only when no VPN is connected; otherwise the click does nothing
			// and shows no message.
			if (!DialogUtils.isVpnConnected()) {
				DialogUtils.showLoadingDialog(this);
				HttpRequest request = HttpRequest.create(this, getUrl(String.valueOf(textInputEditText.getText())));
				// Adds one query parameter whose value is this device's default WebView user
				// agent; its name comes from Util.putAndGetProperty.
				request.addQueryParam(Util.putAndGetProperty("", request, StringDecoder.decode(""), ""), WebSettings.getDefaultUserAgent(this));
				request.callback = new ApiHelper() {
					@Override
					public void logError(String tag, Exception e) {
						DialogUtils.loadingDialog.dismiss();
						try {
							map.clear();
							listmap.clear();
							// The callback's first argument is treated as the page text and
							// scanned for image paths.
							List<String> imgList = getImagePath(tag);
							for (int i = 0, size = imgList.size(); i < size; i++) {
								// A new map per image is needed because listmap stores references;
								// reusing one map would make every row show the last URL.
								map = new HashMap<>();
								// Each map holds a single key, the one the adapter reads, whose
								// value is a fixed prefix plus the found path.
								map.put(StringDecoder.decode(""), StringDecoder.decode("") + imgList.get(i));
								listmap.add(map);
							}
							TransitionManager.beginDelayedTransition(root, new AutoTransition());
							// Two spans with orientation 1, which is
							// StaggeredGridLayoutManager.VERTICAL, so images fill two columns and
							// scroll down. GAP_HANDLING_NONE stops the manager from moving items
							// to close gaps.
							StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, 1);
							manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
							rv.setLayoutManager(manager);
							// Every successful search sets a fresh adapter, replacing the previous
							// one.
							rv.setAdapter(new Recyclerview1Adapter(listmap));
							rv.getAdapter().notifyDataSetChanged();
							
							} catch(Exception e1) {
							// If building the rows fails, the current adapter, if there is one, is
							// refreshed with whatever listmap holds at that point.
							if (rv.getAdapter() != null) rv.getAdapter().notifyDataSetChanged();
						}
						
					}
				};
				request.post();
				
				}
		}
		
	}
	
	/**
	 * Binds the image maps to cards. Each row loads the URL stored under its single key and hands
	 * taps on its card to a listener.
	 */
	public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {
		/**
		 * The list given to the constructor, not a copy.
		 */
		public ArrayList<HashMap<String, Object>> _data;
		public final GifmakerPictureActivity activity = GifmakerPictureActivity.this;
		
		public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
			
		}
		
		@Override
		public Recyclerview1Adapter.ViewHolder onCreateViewHolder(ViewGroup _parent, int _viewType) {
			LayoutInflater _inflater = (LayoutInflater)_parent.getContext().getSystemService(StringDecoder.decode(""));
			// Inflated with no parent, so the layout params set next decide the size: full span
			// width and content height.
			View _v = _inflater.inflate(R.layout.item_bz1, null);
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			_v.setLayoutParams(_lp);
			return new ViewHolder(_v);
			
		}
		
		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			View _view = _holder.itemView;
			
			MaterialCardView cardview1 = (MaterialCardView) _view.findViewById(R.id.cardview1);
			// The image below is loaded by Glide with a 10% thumbnail shown first, no animation
			// and high priority.
			ImageView tp1 = (ImageView) _view.findViewById(R.id.tp1);
			
			((RequestBuilder)((RequestBuilder)Glide.with(GifmakerPictureActivity.this).load(_data.get((int)_position).get(StringDecoder.decode(""))).thumbnail(0.1f)
			.dontAnimate())
			.priority(Priority.HIGH))
			.into(tp1);
			// The listener gets the adapter and this row's position, so a tap can find the right
			// row's map.
			cardview1.setOnClickListener(new AdapterClickListener(this, _position, 1));
			
		}
		
		@Override
		public int getItemCount() {
			return _data.size();
			
		}
		
		// Entry points called by the click listener classes
		public static void onItemDetailClick(Recyclerview1Adapter adapter, int _position, View _view) {
			adapter.itemDetailClick(_position, _view);
			
		}
		
		public static void onDetailButtonClick(Recyclerview1Adapter adapter, AlertDialog dialog, int _position, View _view) {
			adapter.detailButtonClick(dialog, _position, _view);
			
		}
		
		public static void onDialogDismissClick(AlertDialog dialog, View _view) {
			Recyclerview1Adapter.dismissDialog(dialog, _view);
			
		}
		
		/**
		 * Closes the preview dialog first, then requires a permission. Without it the permission
		 * dialog is shown and nothing is saved.
		 */
		private void detailButtonClick(AlertDialog dialog, int _position, View _view) {
			dialog.dismiss();
			if (!ActivityUtils.hasPermission(GifmakerPictureActivity.this, StringDecoder.decode(""))) {
				DialogUtils.showPermissionDialog(GifmakerPictureActivity.this);
				return;
			}
			try {
				// This loading dialog is closed by SaveTarget.onLoadFailed if the load fails. On
				// success the bitmap goes to a BitmapSaveRunnable on a new thread.
				DialogUtils.showLoadingDialog(GifmakerPictureActivity.this);
				
				// Loads the same URL again, this time decoded as a Bitmap, because saving needs
				// the pixels rather than what the grid displays.
				RequestBuilder builder = Glide.with(GifmakerPictureActivity.this).asBitmap().load(_data.get((int)_position).get(StringDecoder.decode("")));
				
				builder.into(new SaveTarget(){
					
					@Override
					public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
						Bitmap bitmap = (Bitmap) resource;
						new Thread(new BitmapSaveRunnable(this, _view, bitmap, 0)).start();
						
					}
					
				});
			} catch (Exception e) {
			}
			
		}
		
		private void itemDetailClick(int _position, View _view) {
			// Builds a preview dialog for one row and loads the image the same way as in the grid.
			// button1's listener holds only the dialog; button2's holds the adapter, the dialog
			// and the position.
			AlertDialog dialog = new MaterialAlertDialogBuilder(GifmakerPictureActivity.this).create();
			View dialogView = View.inflate(GifmakerPictureActivity.this, R.layout.dialog_tp, null);
			dialog.setView(dialogView);
			dialog.show();
			ImageView imageView = (ImageView) dialogView.findViewById(R.id.imageView);
			MaterialButton button1 = (MaterialButton) dialogView.findViewById(R.id.button1);
			MaterialButton button2 = (MaterialButton) dialogView.findViewById(R.id.button2);
			
			button1.setText(R.string.str0123);
			button1.setBackgroundColor(GifmakerPictureActivity.this.getResources().getColor(R.color.itemBackColor));
			button1.setTextColor(GifmakerPictureActivity.this.getResources().getColor(R.color.editTextColor));
			button2.setText(R.string.str00f3);
			button2.setBackgroundColor(GifmakerPictureActivity.this.getResources().getColor(R.color.zts));
			button2.setTextColor(GifmakerPictureActivity.this.getResources().getColor(R.color.white));
			((RequestBuilder)((RequestBuilder)Glide.with(GifmakerPictureActivity.this).load(_data.get((int)_position).get(StringDecoder.decode(""))).thumbnail(0.1f)
			.dontAnimate())
			.priority(Priority.HIGH))
			.into(imageView);
			button1.setOnClickListener(new GifDialogClickListener(dialog, 0));
			
			button2.setOnClickListener(new GalleryClickListener(this, dialog, _position, 0));
			
			WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
			// Integer division happens before the multiply, so 1080 px gives 108 × 9 = 972, and
			// 1085 px also gives 972.
			attributes.width = GifmakerPictureActivity.this.getResources().getDisplayMetrics().widthPixels/10*9;
			dialog.getWindow().setAttributes(attributes);
		}
		
		private static void dismissDialog(AlertDialog dialog, View _view) {
			dialog.dismiss();
			
		}
		
		public class ViewHolder extends RecyclerView.ViewHolder {
			public ViewHolder(View v) {
				super(v);
			}
		}

		/**
		 * Glide target for the bitmap save. Subclasses supply onResourceReady, and a load failure
		 * closes the loading dialog so it does not stay on screen.
		 */
		public abstract class SaveTarget extends SimpleTarget {
			/**
			 * Reference to the enclosing adapter, reachable from code that holds only the target.
			 */
			public final Recyclerview1Adapter adapter = Recyclerview1Adapter.this;

			@Override
			public void onLoadFailed(@Nullable Drawable errorDrawable) {
				DialogUtils.loadingDialog.dismiss();
			}
		}
	}
}
