/*
 * Runs an external command built from a host the user types, together with a fixed count and size,
 * and shows the command's output in a text view. onPingClick validates the input, shows a loading
 * dialog and calls ping, which reads the whole output and adjusts it depending on whether a
 * decoded marker appears in it. ping then passes the result to sendMessage, which posts it to
 * handler; dispatchMessage writes it into output and dismisses the dialog. On an IOException, ping
 * dismisses the dialog itself and leaves output as it was.
 */
package com.ralverel.app;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.edou.toolschenzhi.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;

import immersionbar.ImmersionBar;

import transition.TransitionHelper;

import app.listeners.ToolClickListener;
import app.listeners.ToolClickListener4;

import app.color2.DialogUtils;

import strings.StringDecoder;

public class PingActivity extends AppCompatActivity {
	
		@BindView(R.id.root)
		public ViewGroup root;
		@BindView(R.id.toolbar)
		public Toolbar toolbar;
		@BindView(R.id.textInputLayout)
		public TextInputLayout textInputLayout;
		@BindView(R.id.tv_output)
		public TextView output;
		@BindView(R.id.textInputEditText)
		public TextInputEditText textInputEditText;
		@BindView(R.id.fab)
		public ExtendedFloatingActionButton fab;
		
		/**
		 * Bound to the looper of the thread that constructs the activity, so dispatchMessage runs
		 * on that thread and may update views.
		 */
		public Handler handler = new Handler(Looper.myLooper()) {
			@Override
			public void dispatchMessage(@NonNull Message msg) {
				super.dispatchMessage(msg);
				Bundle data = msg.getData();
				// Uses the same decoded key that sendMessage uses to store the text.
				String text = data.getString(StringDecoder.decode(""));
				output.setText(text);
				DialogUtils.loadingDialog.dismiss();
				TransitionHelper.beginTransition(root);
			}
		};
		
		@Override
		public void onCreate(@Nullable Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_ping);
			ButterKnife.bind(this);
			ImmersionBar immersionBar = ImmersionBar.with(this);
			immersionBar.statusBarDarkFont(true);
			immersionBar.statusBarColor(R.color.appbarColor);
			immersionBar.navigationBarColor(R.color.backgroundColor);
			immersionBar.fitsSystemWindows(true);
			immersionBar.init();
			// Clears the fullscreen window flag so the status bar styled above stays shown.
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			toolbar.setTitle(getString(R.string.str000d));
			setSupportActionBar(toolbar);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setHomeButtonEnabled(true);
			toolbar.setNavigationOnClickListener(new ToolClickListener4(this,20));
			
			textInputEditText.addTextChangedListener(new TextWatcher(){
					@Override
					public void beforeTextChanged(CharSequence s,int start,int count,int after) {
						// Any edit hides a previously shown error before the text changes.
						textInputLayout.setErrorEnabled(false);
					}
					
					@Override
					public void onTextChanged(CharSequence s,int start,int before,int count) {
					}
					
					@Override
					public void afterTextChanged(Editable s) {
					}
					
			});
			fab.setOnClickListener(new ToolClickListener(this,24));
		}
		
		// Entry points through which the shared click listeners reach the handlers below
		public static void callPingClick(PingActivity activity, View view) {
			activity.onPingClick(view);
		}
		
		public static void callBackClick(PingActivity activity, View view) {
			activity.onBackClick(view);
		}
		
		private void onPingClick(View view){
			// An empty field and an input that isHostArgument rejects both get the same error
			// message.
			if (TextUtils.isEmpty(textInputEditText.getText())) {
				textInputLayout.setError(getString(R.string.str0235));
				textInputLayout.setErrorEnabled(true);
			} else {
				String host = textInputEditText.getText().toString().trim();
				if (!isHostArgument(host)) {
					textInputLayout.setError(getString(R.string.str0235));
					textInputLayout.setErrorEnabled(true);
					return;
				}
				DialogUtils.showLoadingDialog(this);
				// Asks for a count of 3 and a size of 2; ping returns only after the command's
				// output has been read to the end.
				ping(host,3,2);
			}
		}
		
		private void onBackClick(View view){
			onBackPressed();
		}
		
		// A host name or address is passed to ping as one argument and is never an option
		private static boolean isHostArgument(String host) {
			if (host.isEmpty() || host.startsWith("-")) {
				return false;
			}
			for (int i = 0; i < host.length(); i++) {
				if (Character.isWhitespace(host.charAt(i))) {
					return false;
				}
			}
			return true;
		}
		
		private void ping(final String ip,final int t_count,final int t_size) {
			
			try {
				// The command line is a decoded prefix, the count, a decoded separator, the size,
				// a space and the host; exec splits this string at whitespace into arguments, so a
				// host with spaces would add extra arguments.
				Process ping = Runtime.getRuntime().exec(StringDecoder.decode(""
				) + t_count + StringDecoder.decode(""
				) + t_size + " " + ip);
				InputStreamReader mReader = new InputStreamReader(ping.getInputStream());
				LineNumberReader mBuffReader = new LineNumberReader(mReader);
				String mRtnStrBuff = "";
				String clientInfo;
				// Reads until the stream ends and adds a newline after each line, so the lines a
				// and b give "a\nb\n".
				while ((clientInfo = mBuffReader.readLine()) != null) {
					System.out.println(clientInfo);
					mRtnStrBuff = mRtnStrBuff + clientInfo 
					+ "\n";
				}
				// If the decoded marker appears anywhere in the output, the whole output is
				// replaced by a decoded message; otherwise a decoded suffix is appended to it.
				if (mRtnStrBuff.indexOf(StringDecoder.decode(""
				)) != -1) {
					System.out.println(StringDecoder.decode(""
					)
					+ ip
					+ StringDecoder.decode(""
					));
					mRtnStrBuff = StringDecoder.decode(""
					);
				} else {
					System.out.println(StringDecoder.decode(""
					)
					+ ip
					+ StringDecoder.decode(""
					));
					mRtnStrBuff = mRtnStrBuff + StringDecoder.decode(""
					);
				}
				sendMessage(mRtnStrBuff);
			} catch (IOException e) {
				e.printStackTrace();
				DialogUtils.loadingDialog.dismiss();
				TransitionHelper.beginTransition(root);
			}
		}
		
		private void sendMessage(String str) {
			// obtainMessage ties the message to handler and may reuse a pooled Message.
			Message msg = handler.obtainMessage();
			Bundle data = new Bundle();
			data.putString(StringDecoder.decode(""),str);
			msg.setData(data);
			handler.sendMessage(msg);
		}
		
	}
