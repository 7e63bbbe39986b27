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

import binding.ViewFinder;

public class DrawActivity_ViewBinding implements Unbinder {
	@UiThread
	public DrawActivity_ViewBinding(DrawActivity activity, View view) {
		activity.root = ViewFinder.findRequiredViewAsType(view, R.id.root, StringDecoder.decode(""), ViewGroup.class);
		activity.toolbar = ViewFinder.findRequiredViewAsType(view, R.id.toolbar, StringDecoder.decode(""), Toolbar.class);
		activity.paletteView = ViewFinder.findRequiredViewAsType(view, R.id.paletteView, StringDecoder.decode(""), PaletteView.class);
		activity.card1 = ViewFinder.findRequiredViewAsType(view, R.id.card1, StringDecoder.decode(""), MaterialCardView.class);
		activity.card2 = ViewFinder.findRequiredViewAsType(view, R.id.card2, StringDecoder.decode(""), MaterialCardView.class);
		activity.card3 = ViewFinder.findRequiredViewAsType(view, R.id.card3, StringDecoder.decode(""), MaterialCardView.class);
		activity.card4 = ViewFinder.findRequiredViewAsType(view, R.id.card4, StringDecoder.decode(""), MaterialCardView.class);
		activity.card5 = ViewFinder.findRequiredViewAsType(view, R.id.card5, StringDecoder.decode(""), MaterialCardView.class);
	}
}
