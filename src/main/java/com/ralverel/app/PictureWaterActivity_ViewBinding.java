package com.ralverel.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import binding.ViewFinder;

import strings.StringDecoder;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class PictureWaterActivity_ViewBinding implements Unbinder {
		
		@UiThread
		public PictureWaterActivity_ViewBinding(PictureWaterActivity target,View source) {
			target.root = ViewFinder.findViewAsType(source,R.id.root,StringDecoder.decode(""),ViewGroup.class);
			target.toolbar = ViewFinder.findViewAsType(source,R.id.toolbar,StringDecoder.decode(""),Toolbar.class);
			target.xztp = ViewFinder.findViewAsType(source,R.id.xztp,StringDecoder.decode(""),MaterialButton.class);
			target.ys = ViewFinder.findViewAsType(source,R.id.ys,StringDecoder.decode(""),MaterialCardView.class);
			target.ys1 = ViewFinder.findViewAsType(source,R.id.ys1,StringDecoder.decode(""),MaterialCardView.class);
			target.img = ViewFinder.findViewAsType(source,R.id.img,StringDecoder.decode(""),ImageView.class);
			target.toggle = ViewFinder.findViewAsType(source,R.id.toggle,StringDecoder.decode(""),MaterialButtonToggleGroup.class);
			target.textInputLayout = ViewFinder.findViewAsType(source,R.id.textInputLayout,StringDecoder.decode(""),TextInputLayout.class);
			target.textInputEditText = ViewFinder.findViewAsType(source,R.id.textInputEditText,StringDecoder.decode(""),TextInputEditText.class);
			target.seekbar1 = ViewFinder.findViewAsType(source,R.id.seekbar1,StringDecoder.decode(""),DiscreteSeekBar.class);
			target.seekbar2 = ViewFinder.findViewAsType(source,R.id.seekbar2,StringDecoder.decode(""),DiscreteSeekBar.class);
			target.seekbar3 = ViewFinder.findViewAsType(source,R.id.seekbar3,StringDecoder.decode(""),DiscreteSeekBar.class);
		}
		
	}
