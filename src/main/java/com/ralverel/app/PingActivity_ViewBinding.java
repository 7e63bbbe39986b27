/*
 * Looks up each of PingActivity's view fields by id in source and assigns the view cast to the
 * field's type, throwing instead of leaving a field null. output is bound from R.id.tv_output, so
 * this field's name and its id differ.
 */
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

import butterknife.internal.Utils;

import strings.StringDecoder;

public class PingActivity_ViewBinding implements Unbinder {
		
		@UiThread
		public PingActivity_ViewBinding(PingActivity target,View source) {
			target.root = Utils.findRequiredViewAsType(source,R.id.root,StringDecoder.decode(""),ViewGroup.class);
			target.toolbar = Utils.findRequiredViewAsType(source,R.id.toolbar,StringDecoder.decode(""),Toolbar.class);
			target.textInputLayout = Utils.findRequiredViewAsType(source,R.id.textInputLayout,StringDecoder.decode(""),TextInputLayout.class);
			target.textInputEditText = Utils.findRequiredViewAsType(source,R.id.textInputEditText,StringDecoder.decode(""),TextInputEditText.class);
			target.fab = Utils.findRequiredViewAsType(source,R.id.fab,StringDecoder.decode(""),ExtendedFloatingActionButton.class);
			target.output = Utils.findRequiredViewAsType(source,R.id.tv_output,StringDecoder.decode(""),TextView.class);
		}
		
	

		/**
		 * Does nothing, so the references stay set after unbind.
		 */
		@Override
		public void unbind() {
		}
}
