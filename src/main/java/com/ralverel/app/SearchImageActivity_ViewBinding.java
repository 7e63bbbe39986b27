/*
 * Assigns the views found in source to the activity's root, toolbar and fab fields, each looked up
 * by id and cast to its required type; a missing view or wrong type makes the lookup fail.
 */
package com.ralverel.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.edou.toolschenzhi.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import butterknife.internal.Utils;

import strings.StringDecoder;

public class SearchImageActivity_ViewBinding implements Unbinder {
	@UiThread
	public SearchImageActivity_ViewBinding(final SearchImageActivity target, View source) {
		target.root = Utils.findRequiredViewAsType(source, R.id.root, StringDecoder.decode(""), ViewGroup.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, StringDecoder.decode(""), Toolbar.class);
		target.fab = Utils.findRequiredViewAsType(source, R.id.fab, StringDecoder.decode(""), ExtendedFloatingActionButton.class);
	}

	/**
	 * Clears nothing, so the activity's fields keep their view references.
	 */
	@Override
	public void unbind() {
	}
}
