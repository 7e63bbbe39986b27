/*
 * Fills the six view fields of a VideoDetailsActivity by looking up each id under a source view
 * and casting it to the field's type. ButterKnife's findRequiredViewAsType throws when a view is
 * missing, so every field is set once the constructor returns.
 */
package com.ralverel.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.edou.toolschenzhi.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

import strings.StringDecoder;

public class VideoDetailsActivity_ViewBinding implements Unbinder {
	@UiThread
	public VideoDetailsActivity_ViewBinding(VideoDetailsActivity target, View source) {
		// The third argument is the description ButterKnife puts in its error message for this
		// field.
		target.root = Utils.findRequiredViewAsType(source, R.id.root, StringDecoder.decode(""), ViewGroup.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, StringDecoder.decode(""), Toolbar.class);
		target.imageView = Utils.findRequiredViewAsType(source, R.id.imageview, StringDecoder.decode(""), ImageView.class);
		target.rv = Utils.findRequiredViewAsType(source, R.id.rv, StringDecoder.decode(""), RecyclerView.class);
		target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, StringDecoder.decode(""), CollapsingToolbarLayout.class);
		target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, StringDecoder.decode(""), TabLayout.class);
	}

	/**
	 * Does nothing, so the activity's view fields stay assigned after unbinding.
	 */
	@Override
	public void unbind() {
	}
}
