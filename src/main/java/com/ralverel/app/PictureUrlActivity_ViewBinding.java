package com.ralverel.app;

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

import binding.ViewFinder;

import strings.StringDecoder;

public class PictureUrlActivity_ViewBinding implements Unbinder {
		
		@UiThread
		public PictureUrlActivity_ViewBinding(PictureUrlActivity target,View source) {
			target.root = ViewFinder.findViewAsType(source,R.id.root,StringDecoder.decode(""),ViewGroup.class);
			target.toolbar = ViewFinder.findViewAsType(source,R.id.toolbar,StringDecoder.decode(""),Toolbar.class);
			target.button1 = ViewFinder.findViewAsType(source,R.id.button1,StringDecoder.decode(""),MaterialButton.class);
			target.button2 = ViewFinder.findViewAsType(source,R.id.button2,StringDecoder.decode(""),MaterialButton.class);
			target.card = ViewFinder.findViewAsType(source,R.id.card,StringDecoder.decode(""),MaterialCardView.class);
			target.card1 = ViewFinder.findViewAsType(source,R.id.card1,StringDecoder.decode(""),MaterialCardView.class);
			target.card3 = ViewFinder.findViewAsType(source,R.id.card3,StringDecoder.decode(""),MaterialCardView.class);
			target.lj = ViewFinder.findViewAsType(source,R.id.lj,StringDecoder.decode(""),TextView.class);
			target.textView = ViewFinder.findViewAsType(source,R.id.textView,StringDecoder.decode(""),AutoCompleteTextView.class);
		}
		
	}
