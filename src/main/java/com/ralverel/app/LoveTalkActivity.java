/*
 * Takes user text and, when the floating button is pressed, sends it in an HTTP form request, then
 * shows the parsed results as cards. The JSON reply is unwrapped in three Gson steps (object,
 * nested object, then an array of row maps), and the rows go to the inner adapter. Each row holds
 * its own array: the first entry becomes the card title, and the remaining entries are joined into
 * the body, both rendered as HTML. Toolbar and button clicks reach the private navigateBack and
 * submit methods through static entry points.
 */
package com.ralverel.app;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.edou.toolschenzhi.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import immersionbar.ImmersionBar;

import app.sync.ApiHelper;

import app.listeners.ToolClickListener3;
import app.listeners.ActivityClickListener;

import app.color2.DialogUtils;

import app.ui.alert.Alerter;

import strings.StringDecoder;

import app.net.request.HttpRequest;

public class LoveTalkActivity extends AppCompatActivity {
	
	@BindView(R.id.toolbar)
	public Toolbar toolbar;
	@BindView(R.id.root)
	public ViewGroup root;
	@BindView(R.id.rv)
	public RecyclerView rv;
	@BindView(R.id.textInputLayout)
	public TextInputLayout textInputLayout;
	@BindView(R.id.textInputEditText)
	public TextInputEditText textInputEditText;
	@BindView(R.id.fab)
	public ExtendedFloatingActionButton fab;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_love_talk);
		// Fills the @BindView fields; every view used below is null until this call.
		ButterKnife.bind(this);
		ImmersionBar _immersionBar_LoveTalk = ImmersionBar.with(this);
		_immersionBar_LoveTalk.fitsSystemWindows(true);
		_immersionBar_LoveTalk.statusBarColor((R.color.appbarColor));
		_immersionBar_LoveTalk.navigationBarColor((R.color.backgroundColor));
		_immersionBar_LoveTalk.autoDarkModeEnable(true);
		_immersionBar_LoveTalk.init();
		toolbar.setTitle(getString(R.string.str016d));
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		toolbar.setNavigationOnClickListener(new ActivityClickListener(this ,10));
		// Caches up to 9999 off-screen item views, so cards that scroll back into view are reused
		// instead of rebound.
		rv.setItemViewCacheSize(9999);
		textInputEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				// Any edit clears the error that submit sets on empty input, so the message
				// disappears as soon as the user types.
				textInputLayout.setErrorEnabled(false);
			}
			
			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}
			
			@Override
			public void afterTextChanged(Editable editable) {
			}
		});
		fab.setOnClickListener(new ToolClickListener3(this,13));
	}
	
	// Entry point for the shared fab click listener.
	public static void onSubmitClick(LoveTalkActivity activity, View v) {
		activity.submit(v);
	}
	
	
	// Entry point for the shared toolbar click listener.
	public static void onNavigationClick(LoveTalkActivity activity, View v) {
		activity.navigateBack(v);
	}
	
	private void submit(View v) {
		// Null or zero-length input only shows an error on the field; no request is sent.
		if (TextUtils.isEmpty(textInputEditText.getText())) {
			textInputLayout.setError(getString(R.string.str0220));
			textInputLayout.setErrorEnabled(true);
		}
		else {
			// Any exception thrown while building or sending the request is discarded here with no
			// message.
			try {
				// When isVpnConnected() returns true, submit does nothing visible.
				if (!DialogUtils.isVpnConnected()) {
					DialogUtils.showLoadingDialog(LoveTalkActivity.this);
					HttpRequest _req = HttpRequest.create(LoveTalkActivity.this, StringDecoder.decode(""));
					_req.addQueryParam(StringDecoder.decode(""), StringDecoder.decode(""));
					// Sends the WebView default user agent string as a query parameter.
					_req.addQueryParam(StringDecoder.decode(""), WebSettings.getDefaultUserAgent(LoveTalkActivity.this));
					_req.addBodyParam(StringDecoder.decode(""), StringDecoder.decode(""));
					// The typed text is the only user-supplied body field; the other body fields
					// pass constant decoded values.
					_req.addBodyParam(StringDecoder.decode(""), String.valueOf(textInputEditText.getText()));
					_req.addBodyParam(StringDecoder.decode(""), StringDecoder.decode(""));
					_req.addBodyParam(StringDecoder.decode(""), StringDecoder.decode(""));
					_req.addBodyParam(StringDecoder.decode(""), StringDecoder.decode(""));
					_req.addBodyParam(StringDecoder.decode(""), StringDecoder.decode(""));
					_req.skipSsl = false;
					_req.callback = new ApiHelper() {
						@Override
						public void logError(String body, Exception e) {
							if (e==null) {
								// The dialog is dismissed before parsing, so it closes even if
								// parsing throws.
								DialogUtils.loadingDialog.dismiss();
								try {
									// The reply is parsed into a map, one member is re-serialized
									// and parsed as a map, and one of that map's members is parsed
									// as a list of row maps. If a member is missing, toJson(null)
									// gives "null", fromJson returns null, the next get throws,
									// and the catch hides it, so no results appear.
									HashMap<String, Object> maps = new Gson().fromJson(body, new TypeToken<HashMap<String, Object>>() {}.getType());
									HashMap<String, Object> map = new Gson().fromJson(new Gson().toJson(maps.get(StringDecoder.decode(""))), new TypeToken<HashMap<String, Object>>() {}.getType());
									ArrayList<HashMap<String, Object>> list = new Gson().fromJson(new Gson().toJson(map.get(StringDecoder.decode(""))), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
									TransitionManager.beginDelayedTransition(root, new AutoTransition());
									// Each successful reply installs a new adapter, which replaces
									// any earlier results.
									rv.setAdapter(new LoveTalkActivity.Recyclerview1Adapter(list));
									rv.getAdapter().notifyDataSetChanged();
								} catch (Exception ignored) {
								}
							}
							else {
								// On failure the dialog is closed and an error banner is shown.
								DialogUtils.loadingDialog.dismiss();
								Alerter _err = Alerter.create(LoveTalkActivity.this);
								_err.setTitle(R.string.str01bf);
								_err.setText(R.string.str018b);
								_err.setBackgroundColor(getResources().getColor(R.color.error));
								_err.show();
							}
						}
					};
					_req.post();
				}
			} catch (Exception ignored) {
			}
		}
	}
	
	/**
	 * Delegates to onBackPressed, so the toolbar arrow acts like the system back button.
	 */
	private void navigateBack(View v) {
		onBackPressed();
	}
	
	
	/**
	 * An inner adapter where each item is one row map from the reply, shown as one card.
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
			View _v = _inflater.inflate(R.layout.item_love, null);
			_v.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
			return new ViewHolder(_v);
		}
		
		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			View _view = _holder.itemView;

			MaterialCardView cardview1 = _view.findViewById(R.id.cardview1);
			TextView textview1 = _view.findViewById(R.id.textview1);
			TextView textview2 = _view.findViewById(R.id.textview2);


			// Each row carries a nested array under one key, unwrapped with the same
			// toJson/fromJson round trip used for the reply.
			ArrayList<HashMap<String, Object>> list = new Gson().fromJson(new Gson().toJson(_data.get((int)_position).get(StringDecoder.decode(""))), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
			// Entry 0 becomes the title; an empty array throws here, and a missing value shows as
			// the text "null".
			textview1.setText(Html.fromHtml(String.valueOf(list.get((int)(0)).get(StringDecoder.decode("")))));
			StringBuffer stringBuffer = new StringBuffer();
			// Entries from index 1 on are appended, each followed by the same separator. An array
			// of 4 entries gives a title from entry 0 and a body from entries 1 to 3, while an
			// array of 1 entry gives an empty body.
			for (int i = 1; i < list.size(); i++) {
				stringBuffer.append(list.get(i).get(StringDecoder.decode("")));
				stringBuffer.append(StringDecoder.decode(""));
			}
			textview2.setText(Html.fromHtml(stringBuffer.toString()));
		}
		

		
		@Override
		public int getItemCount() {
			// One card per row of the list parsed from the reply.
			return _data.size();
		}
		
		public class ViewHolder extends RecyclerView.ViewHolder {
			public ViewHolder(View v) {
				super(v);
			}
		}
	}
}
