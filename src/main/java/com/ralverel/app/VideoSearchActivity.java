/*
 * Runs a video search screen. The search button checks that the query is not empty, shows a
 * loading dialog and posts an HTTP request built from the query text. In the request callback, the
 * response text is cut into chunks, each chunk is sliced into a five-field map, and the maps are
 * shown in a RecyclerView. Tapping a result card opens VideoDetailsActivity with three of those
 * fields. The fields `map`, `list` and `listmap` are shared between the callback and the adapter,
 * and each search rebuilds them. Toolbar, search button and item cards get their clicks from
 * listener classes built with this activity and an integer selector.
 */
package com.ralverel.app;

import app.listeners.HistoryClickListener;
import app.listeners.HomeFragmentClickListener;
import app.listeners.VideoSearchClickListener;
import app.net.request.HttpRequest;
import app.sync.ApiHelper;


import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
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
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import immersionbar.ImmersionBar;

import app.ui.alert.Alerter;

import app.color2.DialogUtils;

import strings.StringDecoder;

public class VideoSearchActivity extends AppCompatActivity {
	
	/**
	 * ButterKnife fills these public fields in onCreate; they stay null until `ButterKnife.bind`
	 * runs.
	 */
	@BindView(R.id.root)
	public ViewGroup root;
	@BindView(R.id.toolbar)
	public Toolbar toolbar;
	@BindView(R.id.textInputLayout)
	public TextInputLayout textInputLayout;
	@BindView(R.id.textInputEditText)
	public TextInputEditText textInputEditText;
	@BindView(R.id.fab)
	public ExtendedFloatingActionButton fab;
	@BindView(R.id.rv)
	public RecyclerView rv;
	/**
	 * Working record for one result; each parsed chunk gets a newly assigned map.
	 */
	private HashMap<String, Object> map = new HashMap<>();
	/**
	 * Raw chunks cut from the response body; each search replaces this list.
	 */
	private ArrayList<String> list = new ArrayList<>();
	/**
	 * Rows for the adapter; the adapter keeps this same list instance, so clearing or filling it
	 * changes what the adapter shows.
	 */
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_search);
		
		// Must come after `setContentView`, because the bound views are looked up in the inflated
		// layout.
		ButterKnife.bind(this);
		ImmersionBar immersionBar = ImmersionBar.with(this);
		immersionBar.statusBarDarkFont(true);
		immersionBar.statusBarColor(R.color.appbarColor);
		immersionBar.navigationBarColor(R.color.backgroundColor);
		immersionBar.fitsSystemWindows(true);
		immersionBar.init();
		
		toolbar.setTitle(getString(R.string.str0167));
		setSupportActionBar(toolbar);
		// `getSupportActionBar()` is non-null here only because `setSupportActionBar` ran on the
		// line before.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		
		toolbar.setNavigationOnClickListener(new HomeFragmentClickListener(this, 3));

		// Keeps up to 9999 scrolled-off item views cached, so returning to a row reuses the view
		// instead of binding it again and reloading its image.
		rv.setItemViewCacheSize(9999);
		
		textInputEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(final CharSequence charSequence, final int n, final int i, final int n2) {
                }

                @Override
                public void beforeTextChanged(final CharSequence charSequence, final int n, final int i, final int n2) {
                    // Clears the empty-query error as soon as the user edits the field, so the
                    // error only shows until the next keystroke.
                    textInputLayout.setErrorEnabled(false);
                }

                @Override
                public void afterTextChanged(final Editable editable) {
                }
            });
		
		fab.setOnClickListener(new VideoSearchClickListener(this, 0));
		
	}
	
	// Entry point for the shared click listener of the toolbar navigation button.
	public static void onBackClick(VideoSearchActivity vs, View v) {
		vs.goBack(v);
	}
	
	private void goBack(View _view) {
		onBackPressed();
	}
	
	// Entry point for the shared click listener of the search button.
	public static void onSearchClick(VideoSearchActivity vs, View v) {
		vs.searchVideos(v);
	}
	
	private void searchVideos(View v) {
		// `TextUtils.isEmpty` is true for null or zero length; a query made only of spaces passes
		// and is sent.
		if (TextUtils.isEmpty(textInputEditText.getText())) {
                textInputLayout.setError(getString(R.string.str022c));
                textInputLayout.setErrorEnabled(true);
            }
			else {
				try {
					// The request is built and sent only when `isVpnConnected()` returns false;
					// otherwise nothing happens: no dialog, no request and no message.
					if (!DialogUtils.isVpnConnected()) {
						// Both branches of the callback dismiss this dialog through
						// `DialogUtils.loadingDialog`, so it must be shown before `post()`.
						DialogUtils.showLoadingDialog(this);
						// The URL is the query text placed between two fixed fragments; this code
						// inserts the text as typed, with no encoding.
						HttpRequest requestVideo = HttpRequest.create(VideoSearchActivity.this, StringDecoder.decode("")+textInputEditText.getText()+StringDecoder.decode(""));
                        requestVideo.addQueryParam(StringDecoder.decode(""), StringDecoder.decode(""));
                        requestVideo.addQueryParam(StringDecoder.decode(""), WebSettings.getDefaultUserAgent(this));
                        // `logError` carries the response: `_tag` holds the body and `_e` is null
                        // on success, so a null exception selects the parsing branch.
                        requestVideo.callback = new ApiHelper() {
                            @Override
                            public void logError(String _tag, Exception _e) {
								if (_e == null) {
									DialogUtils.loadingDialog.dismiss();
									try {
										// Clears the old results first; `listmap` is also held by
										// the current adapter, so its rows empty along with it.
										map.clear();
										list.clear();
										listmap.clear();
										
										// Keeps only the part of the body between two markers,
										// then splits it into one chunk per result. `String.split`
										// takes a regex and drops trailing empty strings; for
										// example, a section with three chunks gives three maps.
										list = new ArrayList<>(Arrays.asList(DialogUtils.substringBetween(_tag, StringDecoder.decode(""), StringDecoder.decode("")).split(StringDecoder.decode(""))));
	
	
										for(int i=0;i<list.size();i++) {
											// A fresh map per chunk keeps every row distinct;
											// reusing one map would make every entry of `listmap`
											// the same object.
											map = new HashMap<>();
                      						map.put(StringDecoder.decode(""), DialogUtils.substringBetween(list.get(i), StringDecoder.decode(""), StringDecoder.decode("")));
                      						// Unlike the other four fields, this one gets a fixed
                      						// prefix before the sliced value.
                      						map.put(StringDecoder.decode(""), StringDecoder.decode("")+DialogUtils.substringBetween(list.get(i), StringDecoder.decode(""), StringDecoder.decode("")));
											map.put(StringDecoder.decode(""), DialogUtils.substringBetween(list.get(i), StringDecoder.decode(""), StringDecoder.decode("")));
											map.put(StringDecoder.decode(""), DialogUtils.substringBetween(list.get(i), StringDecoder.decode(""), StringDecoder.decode("")));
											map.put(StringDecoder.decode(""), DialogUtils.substringBetween(list.get(i), StringDecoder.decode(""), StringDecoder.decode("")));
											listmap.add(map);
										}
										// Animates the layout change caused by attaching the new
										// rows.
										TransitionManager.beginDelayedTransition(root, new AutoTransition());
										// Each successful search attaches a new adapter over the
										// shared `listmap`.
										rv.setAdapter(new Recyclerview1Adapter(listmap));
										rv.getAdapter().notifyDataSetChanged();
									} catch (Exception e) {
										// If parsing fails partway, the rows added before the
										// failure stay in `listmap`, and the existing adapter is
										// refreshed to show them, or the emptied list.
										if (rv.getAdapter() != null) rv.getAdapter().notifyDataSetChanged();
									}
								} else {
									// A non-null exception means the request failed: the dialog
									// closes and an alert with the error colour is shown.
									DialogUtils.loadingDialog.dismiss();
									Alerter b = Alerter.create(VideoSearchActivity.this);
			                        b.setTitle(R.string.str01bf);
			                        b.setText(R.string.str018b);
			                        b.setBackgroundColor(getResources().getColor(R.color.error));
			                        b.show();
								}
							}
                        };
                        // Sends the request; the callback above runs later, after the response or
                        // failure.
                        requestVideo.post();
					}

				} catch (Exception e) {

				}
			}
	}

/**
 * Inner, non-static adapter: it uses the enclosing activity for Glide, for `startActivity` and for
 * reading `listmap`.
 */
public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {

		public ArrayList<HashMap<String, Object>> _data;

	public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
		_data = _arr;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The inflater is looked up by service name and cast.
		LayoutInflater _inflater = (LayoutInflater) parent.getContext().getSystemService(StringDecoder.decode(""));
		// The item is inflated without a parent, so its layout params are set on the next lines:
		// full width, height wrapping its content.
		View _v = _inflater.inflate(R.layout.item_video, null);
		RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		_v.setLayoutParams(_lp);
		return new ViewHolder(_v);
	}

	@Override
	public void onBindViewHolder(ViewHolder _holder, final int _position) {
		View _view = _holder.itemView;

		// Child views are looked up again on every bind, because the ViewHolder stores only the
		// item view.
		final MaterialCardView cardview1 = (MaterialCardView) _view.findViewById(R.id.cardview1);
		final MaterialCardView cardview2 = (MaterialCardView) _view.findViewById(R.id.cardview2);
		final ImageView imageview1 = (ImageView) _view.findViewById(R.id.imageview1);
		final TextView textview1 = (TextView) _view.findViewById(R.id.textview1);
		final TextView textview2= (TextView) _view.findViewById(R.id.textview2);
		final TextView textview3= (TextView) _view.findViewById(R.id.textview3);

		
		// Reads the image source from the activity's `listmap` rather than `_data`; these are the
		// same list for adapters made in `searchVideos`. `thumbnail(0.1f)` first shows a copy at
		// 10% size.
		Glide.with(VideoSearchActivity.this)
		    .load(listmap.get((int)_position).get(StringDecoder.decode("")))
		    .thumbnail(0.1f)
			.centerCrop()
			.priority(Priority.HIGH)
			.into(imageview1);
			
			textview1.setText((CharSequence) _data.get((int)_position).get(StringDecoder.decode("")));
			textview2.setText((CharSequence) _data.get((int)_position).get(StringDecoder.decode("")));
			textview3.setText((CharSequence) _data.get((int)_position).get(StringDecoder.decode("")));
		
		// The card listener gets this adapter, the row position and a selector value.
		cardview1.setOnClickListener(new HistoryClickListener(this, _position, 2));
	}

	// Entry point for the shared click listener of an item card.
	public static void onItemClick(final Recyclerview1Adapter recyclerView1Adapter,int _position, View input) {
		recyclerView1Adapter.openDetails(_position,input);
	}
	
	/**
	 * Copies three values of the tapped row into string extras. Each value must be present,
	 * because a missing one makes `toString()` throw.
	 */
	private void openDetails(int _position, View internal) {
		Intent intent = new Intent();
		intent.setClass(VideoSearchActivity.this, VideoDetailsActivity.class);
		intent.putExtra(StringDecoder.decode(""), _data.get((int)_position).get(StringDecoder.decode("")).toString());
		intent.putExtra(StringDecoder.decode(""), _data.get((int)_position).get(StringDecoder.decode("")).toString());
		intent.putExtra(StringDecoder.decode(""), _data.get((int)_position).get(StringDecoder.decode("")).toString());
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
