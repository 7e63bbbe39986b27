/*
 * Binds the toolbar view of a LevelActivity layout into the activity's public toolbar field when
 * constructed, and its unbind method leaves that field untouched.
 */
package com.ralverel.app;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.edou.toolschenzhi.R;

import butterknife.internal.Utils;

public class LevelActivity_ViewBinding implements Unbinder {

	@UiThread
	public LevelActivity_ViewBinding(LevelActivity target, View source) {
		target.toolbar = Utils.findRequiredViewAsType(source,R.id.toolbar , strings.StringDecoder.decode(""), Toolbar.class);
	}

	@Override
	@CallSuper
	public void unbind() {}
}
