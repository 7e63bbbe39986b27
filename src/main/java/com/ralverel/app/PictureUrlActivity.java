/*
 * Lets the user pick items through an external picker, shows the first resolved file path, sends
 * that file as a body parameter of an HttpRequest, and displays the text the request callback
 * returns so it can be copied to the clipboard. onCreate binds the views, styles the bars and
 * toolbar, prepares the picker Intent and attaches the shared click listeners, which reach the
 * private handlers through the static call methods. onActivityResult writes a path into lj and
 * onSubmitClick reads it back, so a pick has to happen before a submit gets past the empty check.
 */
package com.ralverel.app;

import app.url.Util;

import transition.TransitionHelper;

import paths.PathBuilder;

import ui.TextUtil;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.io.File;
import java.util.ArrayList;

import immersionbar.ImmersionBar;

import app.sync.ApiHelper;

import app.listeners.ToolClickListener;
import app.listeners.ToolClickListener2;
import app.listeners.ToolClickListener3;
import app.listeners.ActivityClickListener;

import app.color2.DialogUtils;

import app.ui.alert.Alerter;

import strings.StringDecoder;

import app.net.request.HttpRequest;

public class PictureUrlActivity extends AppCompatActivity {
	
		@BindView(R.id.root)
		public ViewGroup root;
		@BindView(R.id.toolbar)
		public Toolbar toolbar;
		@BindView(R.id.button1)
		public MaterialButton button1;
		@BindView(R.id.button2)
		public MaterialButton button2;
		@BindView(R.id.card)
		public MaterialCardView card;
		@BindView(R.id.card1)
		public MaterialCardView card1;
		@BindView(R.id.card3)
		public MaterialCardView card3;
		@BindView(R.id.lj)
		public TextView lj;
		@BindView(R.id.textView)
		public AutoCompleteTextView textView;
		
		private String path = "";
		
		/**
		 * Picker Intent reused for every pick; its action comes from a decoded string, and its
		 * type and boolean extra are set in onCreate, so onPickClick must not run before onCreate.
		 */
		private Intent image = new Intent(StringDecoder.decode(""));
		/**
		 * Ties the startActivityForResult call in onPickClick to the matching case in
		 * onActivityResult.
		 */
		public final int REQ_CD_IMAGE = 101;
		
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_picture_url);
			// Binding must come before any use of the annotated fields below, which are null until
			// then.
			ButterKnife.bind(this);
			ImmersionBar immersionBar = ImmersionBar.with(this);
			immersionBar.statusBarDarkFont(true);
			immersionBar.statusBarColor(R.color.appbarColor);
			immersionBar.navigationBarColor(R.color.backgroundColor);
			immersionBar.fitsSystemWindows(true);
			// The bar settings above take effect only once init is called.
			immersionBar.init();
			toolbar.setTitle(getString(R.string.str012c));
			setSupportActionBar(toolbar);
			// getSupportActionBar is non-null here because setSupportActionBar ran on the line
			// before.
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setHomeButtonEnabled(true);
			toolbar.setNavigationOnClickListener(new ToolClickListener(this,23));
			
			image.setType(StringDecoder.decode(""));
			image.putExtra(StringDecoder.decode(""), true);
			button1.setOnClickListener(new ToolClickListener2(this,21));
			button2.setOnClickListener(new ActivityClickListener(this,18));
			card3.setOnClickListener(new ToolClickListener3(this,24));
		}
		
		// Entry points through which the shared click listeners reach the handlers below
		public static void callSubmitClick(PictureUrlActivity activity, View view) {
			activity.onSubmitClick(view);
		}
		
		public static void callBackClick(PictureUrlActivity activity, View view) {
			activity.onBackClick(view);
		}
		
		public static void callPickClick(PictureUrlActivity activity, View view) {
			activity.onPickClick(view);
		}
		
		public static void callCopyClick(PictureUrlActivity activity, View view) {
			activity.onCopyClick(view);
		}
		
		private void onSubmitClick(View view){
			// An empty lj means nothing has been picked yet, so an error alert is shown and no
			// request is built.
			if (TextUtils.isEmpty(lj.getText().toString())) {
				Alerter alerter = Alerter.create(this);
				alerter.setTitle(R.string.str01bf);
				alerter.setText(R.string.str0212);
				alerter.setBackgroundColor(getResources().getColor(R.color.error));
				alerter.show();
				
			} else {
				DialogUtils.showLoadingDialog(this);
				HttpRequest request = HttpRequest.create(this,StringDecoder.decode(""));
				// The file at the path in lj is attached under the parameter name that
				// Util.putAndGetProperty returns.
				request.addBodyParam(Util.putAndGetProperty("",request,StringDecoder.decode(""),""),new File(lj.getText().toString()));
				// The logError override is the only place that dismisses the loading dialog: it
				// animates root, reveals card1 and writes the received text into textView, where
				// onCopyClick reads it.
				request.callback = new ApiHelper(){
						@Override
						public void logError(String text,Exception e) {
							DialogUtils.loadingDialog.dismiss();
							TransitionHelper.beginTransition(root);
							card1.setVisibility(View.VISIBLE);
							textView.setText(text);
						}
						
				};
				// The callback is assigned before the request starts, so it is in place for the
				// reply.
				request.get();
			}
		}
		
		private void onBackClick(View view){
			onBackPressed();
		}
		
		private void onPickClick(View view){
			startActivityForResult(image,REQ_CD_IMAGE);
		}
		
		private void onCopyClick(View view){
			// The service name comes from a decoded string, and the cast relies on it naming the
			// clipboard service.
			ClipboardManager cm =(ClipboardManager)view.getContext().getSystemService(StringDecoder.decode(""));
			cm.setPrimaryClip(ClipData.newPlainText(StringDecoder.decode(""), textView.getText().toString()));
			// The cast requires the clicked view's context to be an Activity.
			Alerter alerter = TextUtil.openDialog((Activity)view.getContext(),R.string.str0146,R.string.str015e);
			alerter.setBackgroundColor(getResources().getColor(R.color.success));
			alerter.show();
		}
		
		@Override
		public void onActivityResult(int requestCode,int resultCode,Intent data) {
			super.onActivityResult(requestCode,resultCode,data);
			switch (requestCode) {
			case REQ_CD_IMAGE:
				
				// Cancelled picks leave the screen unchanged.
				if (resultCode == Activity.RESULT_OK) {
					ArrayList<String> _filePath = new ArrayList<>();
					if (data != null) {
						// Multi-item results arrive as ClipData; single results go through
						// PathBuilder.collectPaths instead.
						if (data.getClipData() != null) {
							// The header has no increment, so the index only moves by the value
							// collectUri returns, and the loop ends once that value reaches the
							// item count.
							for (int _index = 0;
								_index < data.getClipData().getItemCount();
							) {
								ClipData.Item _item = data.getClipData().getItemAt(_index);
								// the helper returns the index to continue from
								_index = Util.collectUri(_item,getApplicationContext(),_filePath,_index,1);
							}
						} else {
							PathBuilder.collectPaths(data,getApplicationContext(),_filePath);
						}
						TransitionHelper.beginTransition(root);
						card.setVisibility(View.VISIBLE);
						// Only the first collected path is shown, even when several were picked;
						// get(0) needs the list to hold at least one entry.
						lj.setText(_filePath.get((int)(0)));
					}
				}
				break;
				default:
				break;
			}
		}
		
	}
