/*
 * Binds views for VideoSearchActivity the way ButterKnife's generated binders do. The constructor
 * looks up each required view by id in `source`, checks its type and assigns it to the activity's
 * public field. `findRequiredViewAsType` throws when a view is missing or has the wrong type.
 */
package com.ralverel.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.edou.toolschenzhi.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import strings.StringDecoder;

public class VideoSearchActivity_ViewBinding implements Unbinder {
	@UiThread
	public VideoSearchActivity_ViewBinding(final VideoSearchActivity target, View source) {
		target.root = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.root, StringDecoder.decode(""), ViewGroup.class);
		target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, StringDecoder.decode(""), Toolbar.class);
		target.textInputLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textInputLayout, StringDecoder.decode(""), TextInputLayout.class);
		target.textInputEditText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textInputEditText, StringDecoder.decode(""), TextInputEditText.class);
		target.fab = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.fab, StringDecoder.decode(""), ExtendedFloatingActionButton.class);
		target.rv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rv, StringDecoder.decode(""), RecyclerView.class);
	}

	/**
	 * Does nothing, so the activity's bound fields keep their view references after unbinding.
	 */
	@Override
	public void unbind() {
	}
}
