/*
 * Sends the typed text as a web query and shows each string in the reply as a button in a
 * two-column grid. Long-pressing a button copies its text to the clipboard. onCreate binds the
 * views, styles the system bars and attaches listeners to the toolbar and the floating button. The
 * static onSubmitClick and onBackClick forward to the private submit and goBack, so code holding
 * the activity can trigger them. submit checks the input, opens a loading dialog and sends a
 * request. Its callback parses the reply into listmap, which the nested adapter reads, so each
 * reply clears and refills that list before a new adapter is set.
 */
package com.ralverel.app;

import ui.TextUtil;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import immersionbar.ImmersionBar;

import app.sync.ApiHelper;

import app.net.request.HttpRequest;

import app.color2.DialogUtils;

import app.ui.alert.Alerter;

import app.listeners.ToolClickListener;

import app.listeners.ToolClickListener2;

import strings.StringDecoder;

public class AbbreviatedActivity extends AppCompatActivity {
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
	 * Scratch row, replaced by a fresh map for every string, so each entry in listmap is a
	 * distinct object.
	 */
	private HashMap<String, Object> map = new HashMap<>();
	/**
	 * Shared by reference with the adapter: one map per string of the reply, each holding that
	 * string under one key.
	 */
	private final ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

	/**
	 * Runs the private submit handler with the clicked view.
	 */
	public static void onSubmitClick(AbbreviatedActivity activity, View view) {
		activity.submit(view);
	}

	public static void onBackClick(AbbreviatedActivity activity, View view) {
		activity.goBack(view);
	}

	/**
	 * Empty input sets an error on the layout and sends nothing. Otherwise the request is sent
	 * only while DialogUtils reports no VPN; with a VPN, nothing is shown or sent. Any exception
	 * while building or sending is swallowed.
	 */
	private void submit(View view) {
		if (TextUtils.isEmpty(textInputEditText.getText())) {
			textInputLayout.setError(getString(R.string.str0234));
			textInputLayout.setErrorEnabled(true);
		} else {
			try {
				if (!DialogUtils.isVpnConnected()) {
					// The dialog opened here is dismissed first thing in the callback.
					DialogUtils.showLoadingDialog(this);
					HttpRequest request = HttpRequest.create(this, StringDecoder.decode(""));
					request.addQueryParam(StringDecoder.decode(""), StringDecoder.decode(""));
					// The typed text goes into the body as a string.
					request.addBodyParam(StringDecoder.decode(""), String.valueOf(textInputEditText.getText()));
					// The reply text arrives in logError as its first argument, and this handler
					// parses it.
					request.callback = new ApiHelper() {
						@Override
						public void logError(String reqUrl, Exception e) {
							DialogUtils.loadingDialog.dismiss();
							// Cleared first so a repeated query replaces the earlier rows instead
							// of adding to them; the old adapter shares listmap, so it is emptied
							// too.
							map.clear();
							listmap.clear();
							try {
								// Drop the first and last characters around the result object before parsing
								HashMap<String, Object> response = new Gson().fromJson(
									reqUrl.substring(1, reqUrl.length() - 1
									), new TypeToken<HashMap<String, Object>>() {
									}.getType());
								// Gson gives nested map values back as generic objects, so the
								// value under one key is turned back into JSON and reparsed as a
								// list of strings. For example, a value holding three strings
								// gives three rows.
								ArrayList<String> strlist = new Gson().fromJson(
									new Gson().toJson(
										response.get(StringDecoder.decode(""))),
									new TypeToken<ArrayList<String>>() {
									}.getType());
								for (String str : strlist.toArray(new String[strlist.size()])) {
									map = new HashMap<>();
									map.put(StringDecoder.decode(""), str);
									listmap.add(map);
								}
								// Animates the root's layout change as the grid is filled.
								TransitionManager.beginDelayedTransition(root, new AutoTransition());
								// Two vertical columns whose items may differ in height.
								rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
								rv.setAdapter(new Recyclerview1Adapter(listmap));
								rv.getAdapter().notifyDataSetChanged();
							} catch (Exception ignored) {
								// the shown list was cleared above: tell its adapter, and say that the query failed
								if (rv.getAdapter() != null) rv.getAdapter().notifyDataSetChanged();
								// The failure alert uses the error color.
								Alerter alerter = TextUtil.openDialog(AbbreviatedActivity.this, R.string.str01bf, R.string.str018b);
								alerter.setBackgroundColor(getResources().getColor(R.color.error));
								alerter.show();
							}
						}
					};
					// Sends the request; the reply is handled by the callback set above.
					request.get();
				}
			} catch (Exception ignored) {
			}
		}
	}

	/**
	 * Behaves like the system back button.
	 */
	private void goBack(View view) {
		onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_abbreviated);
		// Must follow setContentView so the views it looks up already exist.
		ButterKnife.bind(this);

		// Dark status-bar icons on the app bar color, and the content fits inside the system
		// windows.
		ImmersionBar immersionBar = ImmersionBar.with(this);
		immersionBar.statusBarDarkFont(true);
		immersionBar.statusBarColor(R.color.appbarColor);
		immersionBar.navigationBarColor(R.color.backgroundColor);
		immersionBar.fitsSystemWindows(true);
		immersionBar.init();
		toolbar.setTitle(getString(R.string.str01e8));
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		toolbar.setNavigationOnClickListener(new ToolClickListener(this, 0));
		// A large cache keeps bound item views instead of rebinding them while scrolling.
		rv.setItemViewCacheSize(9999);
		textInputEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				// Clears the empty-input error as soon as the user edits.
				textInputLayout.setErrorEnabled(false);
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		fab.setOnClickListener(new ToolClickListener2(this, 0));
	}

	/**
	 * Holds the same list object as listmap, not a copy, so clearing listmap empties it.
	 */
	public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {

		public ArrayList<HashMap<String, Object>> _data;

		public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}

		@Override
		public Recyclerview1Adapter.ViewHolder onCreateViewHolder(ViewGroup _viewGroup, int _viewType) {
			// The cast needs the service named by the decoded string to be a LayoutInflater.
			LayoutInflater layoutInflater = (LayoutInflater) _viewGroup.getContext().getSystemService(
					StringDecoder.decode(""));
			// Inflated with no parent, so its layout params are set by hand below: full width,
			// with height wrapping the button.
			View view = layoutInflater.inflate(R.layout.item_button, null);
			RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			view.setLayoutParams(layoutParams);
			return new Recyclerview1Adapter.ViewHolder(view);
		}

		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			View _view = _holder.itemView;

			final MaterialButton button = _view.findViewById(R.id.button1);
			// The label is the string stored in the row's map; the cast fails if that value is not
			// a CharSequence.
			button.setText((CharSequence) _data.get(_position).get(StringDecoder.decode("")));
			// _position is captured at bind time, so the copied text is that of the row as it was
			// bound.
			button.setOnLongClickListener(v -> {
				ClipboardManager clipboard = (ClipboardManager) v.getContext().getSystemService(
					StringDecoder.decode(""));
				ClipData clip = ClipData.newPlainText(StringDecoder.decode(""), (CharSequence) _data.get(_position).get(StringDecoder.decode("")));
				clipboard.setPrimaryClip(clip);
				Alerter alerter = TextUtil.openDialog((Activity) v.getContext(), R.string.str0146, R.string.str015e);
				alerter.setBackgroundColor(getResources().getColor(R.color.success));
				alerter.show();
				// Returning false reports the long press as not consumed.
				return false;
			});
		}

		@Override
		public int getItemCount() {
			// One item per row in the shared list.
			return _data.size();
		}

		public class ViewHolder extends RecyclerView.ViewHolder {
			public ViewHolder(View v) {
				super(v);
			}
		}
	}
}
