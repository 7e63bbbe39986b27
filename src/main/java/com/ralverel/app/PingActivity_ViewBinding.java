package com.ralverel.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.edou.toolschenzhi.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import binding.ViewFinder;

import strings.StringDecoder;

public class PingActivity_ViewBinding implements Unbinder {
		
		@UiThread
		public PingActivity_ViewBinding(PingActivity target,View source) {
			target.root = ViewFinder.findViewAsType(source,R.id.root,StringDecoder.decode(""),ViewGroup.class);
			target.toolbar = ViewFinder.findViewAsType(source,R.id.toolbar,StringDecoder.decode(""),Toolbar.class);
			target.textInputLayout = ViewFinder.findViewAsType(source,R.id.textInputLayout,StringDecoder.decode(""),TextInputLayout.class);
			target.textInputEditText = ViewFinder.findViewAsType(source,R.id.textInputEditText,StringDecoder.decode(""),TextInputEditText.class);
			target.fab = ViewFinder.findViewAsType(source,R.id.fab,StringDecoder.decode(""),ExtendedFloatingActionButton.class);
			target.output = ViewFinder.findViewAsType(source,R.id.tv_output,StringDecoder.decode(""),TextView.class);
		}
		
	}
