/*
 * Connects DrawActivity's annotated fields to the views in its layout. ButterKnife.bind(this)
 * finds this class by its name and calls the constructor with the activity and its content view.
 * unbind does nothing, so the fields stay set after unbinding.
 */
package com.ralverel.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.edou.toolschenzhi.R;
import com.google.android.material.card.MaterialCardView;
import com.ralverel.app.widget.PaletteView;

import strings.StringDecoder;

import butterknife.internal.Utils;

public class DrawActivity_ViewBinding implements Unbinder {
	@UiThread
	public DrawActivity_ViewBinding(DrawActivity activity, View view) {
		// Each lookup finds the view by id and checks its type. A missing view makes ButterKnife
		// throw an exception, with the decoded text used as the description in its message.
		activity.root = Utils.findRequiredViewAsType(view, R.id.root, StringDecoder.decode(""), ViewGroup.class);
		activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, StringDecoder.decode(""), Toolbar.class);
		activity.paletteView = Utils.findRequiredViewAsType(view, R.id.paletteView, StringDecoder.decode(""), PaletteView.class);
		activity.card1 = Utils.findRequiredViewAsType(view, R.id.card1, StringDecoder.decode(""), MaterialCardView.class);
		activity.card2 = Utils.findRequiredViewAsType(view, R.id.card2, StringDecoder.decode(""), MaterialCardView.class);
		activity.card3 = Utils.findRequiredViewAsType(view, R.id.card3, StringDecoder.decode(""), MaterialCardView.class);
		activity.card4 = Utils.findRequiredViewAsType(view, R.id.card4, StringDecoder.decode(""), MaterialCardView.class);
		activity.card5 = Utils.findRequiredViewAsType(view, R.id.card5, StringDecoder.decode(""), MaterialCardView.class);
	}

	@Override
	public void unbind() {
	}
}
