/*
 * Shows a screen that, when DialogUtils.isVpnConnected() returns false, posts one HTTP request
 * during onCreate and turns the plain-text reply into a list of buttons. Each line of the reply is
 * split into two fields kept in a map, and those maps go to the inner adapter, which labels one
 * button per row. Clicking a button starts PlayerActivity with that row's values as extras. The
 * request callback rebuilds the activity's map, list and listmap fields, and the adapter reads
 * listmap directly. Toolbar clicks come back through the static onNavigationClick into
 * onBackPressed.
 */
package com.ralverel.app;

import app.url.Util;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import immersionbar.ImmersionBar;

import app.sync.ApiHelper;

import app.listeners.ToolClickListener;

import app.listeners.AdapterClickListener22;

import app.color2.DialogUtils;

import app.ui.alert.Alerter;

import strings.StringDecoder;

import app.net.request.HttpRequest;

public class LiveChinaActivity extends AppCompatActivity {
	
	@BindView(R.id.toolbar) 
	public Toolbar toolbar;
	@BindView(R.id.root) 
	public ViewGroup root;
	@BindView(R.id.rv) 
	public RecyclerView rv;
	/**
	 * Rebuilt by each successful reply: list holds the raw lines, map the row being built and
	 * listmap every row in order; the adapter keeps this same listmap instance, not a copy.
	 */
	private HashMap<String, Object> map = new HashMap<>();
	private ArrayList<String> list = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_live_china);
		// Fills the @BindView fields; toolbar, root and rv stay null until this call, so it must
		// follow setContentView and come before any use of them.
		ButterKnife.bind(this);
		ImmersionBar _immersionBar_startLivechina = ImmersionBar.with(this);
		_immersionBar_startLivechina.fitsSystemWindows(true);
		_immersionBar_startLivechina.statusBarColor((R.color.appbarColor));
		_immersionBar_startLivechina.navigationBarColor((R.color.backgroundColor));
		_immersionBar_startLivechina.autoDarkModeEnable(true);
		_immersionBar_startLivechina.init();
		toolbar.setTitle(getString(R.string.str01d3));
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		toolbar.setNavigationOnClickListener(new ToolClickListener(this ,14));
		// Keeps up to 9999 off-screen item views cached, so for lists shorter than that, rows that
		// scroll back into view are reused rather than rebound.
		rv.setItemViewCacheSize(9999);
		// When isVpnConnected() returns true, no dialog is shown and no request is sent, so the
		// list stays empty.
		if (!DialogUtils.isVpnConnected()) {
			DialogUtils.showLoadingDialog(LiveChinaActivity.this);
			HttpRequest _request = HttpRequest.create(LiveChinaActivity.this, StringDecoder.decode(""));
			// Sends the WebView default user agent string as a query parameter whose name comes
			// from Util.putAndGetProperty.
			_request.addQueryParam(Util.putAndGetProperty("", _request, StringDecoder.decode(""), ""), WebSettings.getDefaultUserAgent(LiveChinaActivity.this));
			_request.skipSsl = false;
			// Both outcomes arrive through logError: a null exception means body holds the reply,
			// and a non-null one takes the error branch.
			_request.callback = new ApiHelper() {
				@Override
				public void logError(String body, Exception e) {
					if (e==null) {
						// The dialog is dismissed before parsing, so it closes even if parsing
						// throws.
						DialogUtils.loadingDialog.dismiss();
						try {
							map.clear();
							list.clear();
							listmap.clear();
							// One row per newline-separated line; a body of three lines gives
							// three rows, and a trailing newline adds no empty row because
							// String.split drops trailing empty strings.
							list = new ArrayList<>(Arrays.asList(body.split("\n")));
							for (int i = 0; i < list.size(); i++) {
								// A fresh map for each line is needed; reusing one instance would
								// make every entry in listmap point to the last row.
								map = new HashMap<>();
								// Each line is split twice on the same separator, keeping fields 0
								// and 1. A line without the separator throws at index 1, the catch
								// swallows it, and no adapter is set, so nothing is shown.
								map.put(StringDecoder.decode(""), list.get(i).split(StringDecoder.decode(""))[0]);
								map.put(StringDecoder.decode(""), list.get(i).split(StringDecoder.decode(""))[1]);
								listmap.add(map);
							}
							TransitionManager.beginDelayedTransition(root, new AutoTransition());
							// The adapter wraps listmap itself, so each row it shows is one of the
							// maps built above.
							rv.setAdapter(new Recyclerview1Adapter(listmap));
							rv.getAdapter().notifyDataSetChanged();
						} catch (Exception ignored) {
						}
					}
					else {
						// On failure the dialog is closed and an error banner is shown; the list
						// is left as it was.
						DialogUtils.loadingDialog.dismiss();
						Alerter _err = Alerter.create(LiveChinaActivity.this);
						_err.setTitle(R.string.str01bf);
						_err.setText(R.string.str011b);
						_err.setBackgroundColor(getResources().getColor(R.color.error));
						_err.show();
					}
				}
			};
			_request.post();
		}
	}
	
	// Entry point for the shared toolbar click listener.
	public static void onNavigationClick(LiveChinaActivity activity, View v) {
		activity.navigateBack(v);
	}
	
	/**
	 * Delegates to onBackPressed, so the toolbar arrow acts like the system back button.
	 */
	private void navigateBack(View v) {
		onBackPressed();
	}
	
	
	/**
	 * An inner class, so openPlayer can start activities from the enclosing LiveChinaActivity;
	 * each item is one row map from listmap.
	 */
	public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {
		public ArrayList<HashMap<String, Object>> _data;
		
		public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			LayoutInflater _inflater = (LayoutInflater)parent.getContext().getSystemService(StringDecoder.decode(""));
			// Inflated with no parent, the root loses its layout attributes, so the next line sets
			// it to fill the list width and wrap its content height.
			View _v = _inflater.inflate(R.layout.item_button, null);
			_v.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
			return new ViewHolder(_v);
		}
		
		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			View _view = _holder.itemView;
			
			MaterialButton button1 = _view.findViewById(R.id.button1);
			
			// The label is one of the row's two fields; the cast holds because the parser stores
			// only String values.
			button1.setText((CharSequence) _data.get((int)_position).get(StringDecoder.decode("")));
			// The position captured here is the index that openPlayer later reads from _data.
			button1.setOnClickListener(new AdapterClickListener22(Recyclerview1Adapter.this, _position, 0));
		}
		
		// Entry point for the shared item click listener.
		public static void onButtonClick(Recyclerview1Adapter adapter, int _position, View _v) {
			adapter.openPlayer(_position, _v);
		}
		
		private void openPlayer(final int _position, final View _v) {
			Intent i = new Intent();
			// String.valueOf turns a missing value into the text "null" instead of throwing. The
			// intent carries two string fields of the row and a true boolean flag.
			i.putExtra(StringDecoder.decode(""), String.valueOf(_data.get(_position).get(StringDecoder.decode(""))));
			i.putExtra(StringDecoder.decode(""), String.valueOf(_data.get(_position).get(StringDecoder.decode(""))));
			i.putExtra(StringDecoder.decode(""), true);
			i.setClass(LiveChinaActivity.this, PlayerActivity.class);
			LiveChinaActivity.this.startActivity(i);
		}
		

		
		@Override
		public int getItemCount() {
			// Same size as listmap, with one item per parsed line.
			return _data.size();
		}
		
		public class ViewHolder extends RecyclerView.ViewHolder {
			public ViewHolder(View v) {
				super(v);
			}
		}
	}
}
