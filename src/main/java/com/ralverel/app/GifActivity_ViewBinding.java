package com.ralverel.app;

import bindings.ViewFinder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import strings.StringTable;

public class GifActivity_ViewBinding implements Unbinder {
	@UiThread
	public GifActivity_ViewBinding(GifActivity target, View source) {
		target.root = ViewFinder.findRequiredViewAsType(source,R.id.root, StringTable.get(""),ViewGroup.class);
		target.toolbar = ViewFinder.findRequiredViewAsType(source,R.id.toolbar, StringTable.get(""),Toolbar.class);
		target.button1 = ViewFinder.findRequiredViewAsType(source,R.id.button1, StringTable.get(""),com.google.android.material.button.MaterialButton.class);
		target.button2 = ViewFinder.findRequiredViewAsType(source,R.id.button2, StringTable.get(""),com.google.android.material.button.MaterialButton.class);
		target.card = ViewFinder.findRequiredViewAsType(source,R.id.card, StringTable.get(""),MaterialCardView.class);
		target.card1 = ViewFinder.findRequiredViewAsType(source,R.id.card1, StringTable.get(""),MaterialCardView.class);
		target.card3 = ViewFinder.findRequiredViewAsType(source,R.id.card3, StringTable.get(""),MaterialCardView.class);
		target.lj = ViewFinder.findRequiredViewAsType(source,R.id.lj, StringTable.get(""),TextView.class);
		target.textView = ViewFinder.findRequiredViewAsType(source,R.id.textView, StringTable.get(""),AutoCompleteTextView.class);
	}
	@Override
	public void unbind() {
		
	}
}
