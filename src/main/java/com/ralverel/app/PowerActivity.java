/*
 * Shows a list loaded from a web endpoint and lets the user request details for one entry.
 * onCreate styles the system bars and makes the toolbar a back-navigating action bar. When
 * DialogUtils.isVpnConnected() is false, it shows the shared loading dialog, sends an HttpRequest,
 * and in the callback parses the JSON array into a list of maps that backs Recyclerview1Adapter.
 * Each row shows a Glide-loaded image and two text fields. showChoiceDialog offers two choices,
 * and confirming either sends a second request keyed by a field of that row and shows the parsed
 * result in an alert. Every request shows the loading dialog, executes, then dismisses the dialog
 * first thing in its callback.
 */
package com.ralverel.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import immersionbar.ImmersionBar;

import app.sync.ApiHelper;

import app.listeners.AdapterClickListener22;
import app.listeners.ToolClickListener;

import app.color2.DialogUtils;

import app.net.request.HttpRequest;

import strings.StringDecoder;

public class PowerActivity extends AppCompatActivity {
	
	
	private HashMap<String, Object> map = new HashMap<>();
	private HashMap<String, Object> map1 = new HashMap<>();
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	
	private ArrayList<String> list = new ArrayList<>();
	
	/**
	 * Filled by PowerActivity_ViewBinding, which assigns these fields directly, so they cannot be
	 * made private.
	 */
	@BindView(R.id.root)
	public ViewGroup root;
	@BindView(R.id.toolbar)
	public Toolbar toolbar;
	@BindView(R.id.rv)
	public RecyclerView rv;
	
	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.activity_power);
		// Must follow setContentView: the binding searches the inflated layout, and a missing id
		// makes the required lookup throw.
		ButterKnife.bind(this);
		ImmersionBar immersionBar = ImmersionBar.with(this);
		immersionBar.statusBarDarkFont(true);
		immersionBar.statusBarColor(R.color.appbarColor);
		immersionBar.navigationBarColor(R.color.backgroundColor);
		immersionBar.fitsSystemWindows(true);
		// Comes last so that every setting made on the builder above is applied together.
		immersionBar.init();
		
		toolbar.setTitle(getString(R.string.str01c5));
		setSupportActionBar(toolbar);
		// getSupportActionBar() only returns the toolbar-backed bar after setSupportActionBar
		// above, so these two calls must stay after it.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		toolbar.setNavigationOnClickListener(new ToolClickListener(PowerActivity.this, 25));
		// Keeps up to 9999 off-screen item views instead of recycling them, so rows scrolled back
		// into view are usually not rebound and their images are not reloaded.
		rv.setItemViewCacheSize(9999);
		// When this check is true, no request is made and the list never gets an adapter, so it
		// stays empty.
		if(!DialogUtils.isVpnConnected()){
			// Shown before the request because the callback dismisses it through the static
			// DialogUtils.loadingDialog.
			DialogUtils.showLoadingDialog(PowerActivity.this);
			HttpRequest request  = HttpRequest.create(PowerActivity.this,StringDecoder.decode("")
			);
			request.addQueryParam(StringDecoder.decode(""),StringDecoder.decode(""));
			request.callback = new ApiHelper(){
				@Override
				public void onResponse(String paramString,Exception paramError){
					// Dismissed before parsing and regardless of paramError, so the spinner closes
					// even when parsing fails.
					DialogUtils.loadingDialog.dismiss();
					try{
						// Gson maps each array element to a HashMap and turns JSON numbers stored
						// as Object into Double, so a value 5 later prints as "5.0". A parse
						// failure jumps to the catch and leaves the list without an adapter.
						ArrayList<HashMap<String, Object>> result = new Gson().fromJson(paramString, new TypeToken<ArrayList<HashMap<String,Object>>>(){}.getType());
						// Started before setAdapter so the layout change caused by the new rows is
						// animated.
						TransitionManager.beginDelayedTransition(rv, new AutoTransition());
						rv.setAdapter(new Recyclerview1Adapter(result));
						rv.getAdapter().notifyDataSetChanged();
					}catch(Exception e){
					}
				}
			};
			request.execute();
		}
	}
	
	private void navigateBack(View v) {
		onBackPressed();
	}
	
	/**
	 * Static entry point to the private navigateBack, for callers outside this class.
	 */
	public static void onToolbarNavClick(PowerActivity activity, View view) {
		activity.navigateBack(view);
	}
	
	/**
	 * Stores the given list itself, so row i always shows element i of the parsed response.
	 */
	public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {
		
		public ArrayList<HashMap<String, Object>> _data;
		
		public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public ViewHolder onCreateViewHolder(ViewGroup _viewGroup, int _viewType) {
			LayoutInflater _inflater = (LayoutInflater) _viewGroup.getContext().getSystemService(StringDecoder.decode(""));
			// Inflating with a null parent drops the root layout parameters from the item layout,
			// so full width and wrap-content height are set explicitly below.
			View _v = _inflater.inflate(R.layout.item_wzzl, null);
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			_v.setLayoutParams(_lp);
			return new ViewHolder(_v);
		}
		
		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			// The ViewHolder keeps no view references, so each bind looks the child views up
			// again.
			View _view = _holder.itemView;
			
			MaterialCardView cardview1 = (MaterialCardView)_view.findViewById(R.id.cardview1);
			ImageView tp1 = (ImageView)_view.findViewById(R.id.tp1);
			TextView name = (TextView)_view.findViewById(R.id.name);
			TextView title = (TextView)_view.findViewById(R.id.title);
			
			((RequestBuilder) ((RequestBuilder) Glide.with(PowerActivity.this)
					.load(StringDecoder.decode("")
							+ String.valueOf(_data.get((int)_position).get(StringDecoder.decode(""))).replace(StringDecoder.decode(""), "")
							+ StringDecoder.decode("")
							+ String.valueOf(_data.get((int)_position).get(StringDecoder.decode(""))).replace(StringDecoder.decode(""), "")
							+ StringDecoder.decode(""))
					.thumbnail(0.1f).dontAnimate()).priority(Priority.HIGH)).into(tp1);
			// String.valueOf renders a missing key as "null" and a numeric value with a decimal
			// part, as in "5.0".
			name.setText(String.valueOf(_data.get((int)_position).get(StringDecoder.decode(""))));
			title.setText(String.valueOf(_data.get((int)_position).get(StringDecoder.decode(""))));
			// The listener receives this adapter, the position as it was at bind time, and the
			// constant 1.
			cardview1.setOnClickListener(new AdapterClickListener22(this, _position, 1));
		}
		
		/**
		 * Static entry point to the private showChoiceDialog for callers outside the adapter.
		 */
		public static void onCardClick(Recyclerview1Adapter adapter, int position, View view) {
			adapter.showChoiceDialog(position, view);
		}
		
		/**
		 * Builds a two-item single-choice dialog with the first item preselected; the network
		 * request only starts when the positive button is pressed.
		 */
		private void showChoiceDialog(int position,View v) {
			CharSequence[] mtrlAlertDialogTheme = new CharSequence[] {
				StringDecoder.decode(""),
				StringDecoder.decode("")
			};
			AlertDialog myDialogBuilder = new MaterialAlertDialogBuilder(PowerActivity.this)
								.setPositiveButton(R.string.str01d7, (dialog, which) -> {
									// The item listener passed to setSingleChoiceItems is null, so
									// the choice is read from the dialog's ListView at confirm
									// time. With the preselection it is normally 0 or 1;
									// INVALID_POSITION does nothing.
									int currentCheckedPosition = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
									if (currentCheckedPosition == AdapterView.INVALID_POSITION) {
										//没有选择
									} else if (currentCheckedPosition == 0) {
										if(!DialogUtils.isVpnConnected()){
											DialogUtils.showLoadingDialog(PowerActivity.this);
											// The URL is a prefix, the row's field and a suffix
											// joined by concatenation. A missing field becomes the
											// text "null" in the URL.
											HttpRequest request  = HttpRequest.create(PowerActivity.this,StringDecoder.decode("") + _data.get((int)position).get(StringDecoder.decode("")) + StringDecoder.decode(""));
											request.addQueryParam(StringDecoder.decode(""),StringDecoder.decode(""));
											request.callback = new ApiHelper(){
												@Override
												public void onResponse(String paramString,Exception paramError){
													DialogUtils.loadingDialog.dismiss();
													try{
														HashMap<String, Object> map = new Gson().fromJson(paramString, new TypeToken<HashMap<String,Object>>(){}.getType());
														// The nested value is serialized back to JSON and
														// reparsed to get a HashMap. If that value is
														// absent, it round-trips to null, map1.get throws,
														// and the catch below shows no alert.
														HashMap<String, Object> map1 = new Gson().fromJson(new Gson().toJson(map.get(StringDecoder.decode(""))), new TypeToken<HashMap<String,Object>>(){}.getType());
														// The title is one field of the nested object, and
														// the message alternates fixed labels with field
														// values.
														DialogUtils.showAlertDialog(PowerActivity.this, String.valueOf(map1.get(StringDecoder.decode(""))),
																StringDecoder.decode("")
																+ map1.get(StringDecoder.decode(""))
																+ StringDecoder.decode("")
																+ map1.get(StringDecoder.decode("")) + StringDecoder.decode("")
																+ map1.get(StringDecoder.decode(""))
																+ StringDecoder.decode("")
																+ map1.get(StringDecoder.decode("")) + StringDecoder.decode("")
																+ map1.get(StringDecoder.decode(""))
																+ StringDecoder.decode("")
																+ map1.get(StringDecoder.decode("")) + StringDecoder.decode("")
																+ map1.get(StringDecoder.decode(""))
																+ StringDecoder.decode(""));
													}catch(Exception e){
													}
												}
											};
											request.execute();
										}
									} else if (currentCheckedPosition == 1) {
										// Mirrors the branch above in structure: same
										// loading-dialog order, URL built around the row's field,
										// and nested-object parsing.
										if(!DialogUtils.isVpnConnected()){
											DialogUtils.showLoadingDialog(PowerActivity.this);
											HttpRequest request  = HttpRequest.create(PowerActivity.this,StringDecoder.decode("") + _data.get((int)position).get(StringDecoder.decode("")) + StringDecoder.decode(""));
											request.addQueryParam(StringDecoder.decode(""),StringDecoder.decode(""));
											request.callback = new ApiHelper(){
												@Override
												public void onResponse(String paramString,Exception paramError){
													DialogUtils.loadingDialog.dismiss();
													try{
														HashMap<String, Object> map = new Gson().fromJson(paramString, new TypeToken<HashMap<String,Object>>(){}.getType());
														HashMap<String, Object> map1 = new Gson().fromJson(new Gson().toJson(map.get(StringDecoder.decode(""))), new TypeToken<HashMap<String,Object>>(){}.getType());
														DialogUtils.showAlertDialog(PowerActivity.this, String.valueOf(map1.get(StringDecoder.decode(""))),
																StringDecoder.decode("")
																+ map1.get(StringDecoder.decode(""))
																+ StringDecoder.decode("")
																+ map1.get(StringDecoder.decode("")) + StringDecoder.decode("")
																+ map1.get(StringDecoder.decode(""))
																+ StringDecoder.decode("")
																+ map1.get(StringDecoder.decode("")) + StringDecoder.decode("")
																+ map1.get(StringDecoder.decode(""))
																+ StringDecoder.decode("")
																+ map1.get(StringDecoder.decode("")) + StringDecoder.decode("")
																+ map1.get(StringDecoder.decode(""))
																+ StringDecoder.decode(""));
													}catch(Exception e){
													}
												}
											};
											request.execute();
										}
									}
								})
								.setNegativeButton(R.string.str0123, null)
								.setSingleChoiceItems(mtrlAlertDialogTheme, 0, null)
								.create();
			// Set on the created dialog before show, so it is visible from the first frame.
			myDialogBuilder.setTitle(getString(R.string.str024a));
			myDialogBuilder.show();
			
			// Adjusted after show so the displayed window takes the width. Integer division: a
			// 1080 px screen gives 108 * 9 = 972 px, and so does 1085 px.
			WindowManager.LayoutParams lp = myDialogBuilder.getWindow().getAttributes();
			lp.width = getResources().getDisplayMetrics().widthPixels / 10 * 9;
			myDialogBuilder.getWindow().setAttributes(lp);
		}
		
		@Override
		public int getItemCount() {
			return _data.size();
		}
		
		/**
		 * Holds only the item view; onBindViewHolder finds the children itself.
		 */
		public class ViewHolder extends RecyclerView.ViewHolder {
			
			public ViewHolder(View v) {
				super(v);
			}
		}
	}
}
