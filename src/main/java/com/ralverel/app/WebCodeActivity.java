/*
 * Lets the user type an address, sends it as an HTTP request and shows the raw reply text. If the
 * input is empty, an error appears on the input layout instead, and it clears as soon as the text
 * is edited. The request adds the device's default WebView user agent as a query value. The
 * callback writes the response string into textView after closing the loading dialog.
 */
package com.ralverel.app;

import app.url.Util;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.edou.toolschenzhi.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import immersionbar.ImmersionBar;

import app.sync.ApiHelper;

import app.net.request.HttpRequest;

import app.listeners.VideoActivityClickListener;
import app.listeners.ViewClickDispatcher;

import app.color2.DialogUtils;

import strings.StringDecoder;

public class WebCodeActivity extends AppCompatActivity {
	
	@BindView(R.id.root)
	public ViewGroup root;
	@BindView(R.id.toolbar)
	public Toolbar toolbar;
	@BindView(R.id.textInputLayout)
	public TextInputLayout textInputLayout;
	@BindView(R.id.textInputEditText)
	public TextInputEditText textInputEditText;
	@BindView(R.id.textView)
	public TextView textView;
	@BindView(R.id.toolbar_layout)
	public CollapsingToolbarLayout toolBarLayout;
	@BindView(R.id.fab)
	public ExtendedFloatingActionButton fab;
	
	/**
	 * Static entry that forwards a click to submitCode.
	 */
	public static void onFabClick(WebCodeActivity $this, View v_) {
		$this.submitCode(v_);
	}

	/**
	 * Static entry that forwards a navigation click to navigateBack, which acts like the system
	 * back button.
	 */
	public static void onBackNavigationClick(WebCodeActivity $this, View v_) {
		$this.navigateBack(v_);
	}

	private void navigateBack(View v_) {
		onBackPressed();
	}
	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.activity_web_code);
		ButterKnife.bind(this);

		ImmersionBar mImmersionBar = ImmersionBar.with(this);
		mImmersionBar.statusBarDarkFont(true);
		mImmersionBar.statusBarColor(R.color.appbarColor);
		mImmersionBar.navigationBarColor(R.color.backgroundColor);
		
		mImmersionBar.fitsSystemWindows(true);
		// The ImmersionBar settings above only take effect at init().
		mImmersionBar.init();

		toolbar.setTitle(getString(R.string.str01ee));
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		toolbar.setNavigationOnClickListener(new ViewClickDispatcher(this, 5));
		
		textInputEditText = findViewById(R.id.textInputEditText);
		textInputLayout = findViewById(R.id.textInputLayout);
		textView = findViewById(R.id.textView);
		
		
		textInputEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence _charSeq, int _start, int _before, int _count) {
				
			}

			@Override
			public void beforeTextChanged(CharSequence _charSeq, int _start, int _count, int _after) {
				// Clears any error before each edit, so the empty-input error goes away once
				// typing starts.
				textInputLayout.setErrorEnabled(false);
			}

			@Override
			public void afterTextChanged(Editable _editable) {
				
			}
		});
		
		fab.setOnClickListener(new VideoActivityClickListener(this, 3));
	}

	private void submitCode(View _view) {
   // When the input is empty, the error is set and shown and no request is made.
   if(Util.isTextEmpty(textInputEditText))
   {
       textInputLayout.setError(getString(R.string.str0235));
       textInputLayout.setErrorEnabled(true);
} else {
    DialogUtils.showLoadingDialog(this);
    // The entered text is used as the request target exactly as typed; the empty check is its only
    // check.
    HttpRequest request = HttpRequest.create(this, textInputEditText.getText().toString());
    String blank = "";
    String decoded = StringDecoder.decode("");
            // The query key comes from Util.putAndGetProperty, given the request and a decoded
            // string. The value is this device's default WebView user agent.
            request.addQueryParam(Util.putAndGetProperty(blank, request, decoded, blank), WebSettings.getDefaultUserAgent(this));
                            request.callback = new ApiHelper() {
@Override
public void logError(String url, Exception e) {
   // The dismiss comes before the UI update, so the dialog closes even if the update throws.
   DialogUtils.loadingDialog.dismiss();
  try {
     { TransitionManager.beginDelayedTransition((ViewGroup) root, new androidx.transition.AutoTransition()); }
     // Displays the callback's first String argument as the reply text.
     textView.setText(url);
  } catch (Exception ignored) {
        } }
            };
             // Sent only after the callback is in place.
             request.post(); }
	}
}
