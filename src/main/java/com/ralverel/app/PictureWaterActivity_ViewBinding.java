/*
 * Wires PictureWaterActivity's view fields to views found by id in source: a root group, the
 * toolbar, the xztp button, the ys and ys1 cards, an image, a button toggle group, a text input
 * layout with its edit text, and three DiscreteSeekBar controls. Each lookup goes through
 * Utils.findRequiredViewAsType, which throws rather than yielding null when the id is absent from
 * the layout or the view has another type, so the constructor either fills every field or fails.
 * The fields are set directly on the target and so must be reachable from this package.
 */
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

import butterknife.internal.Utils;

import strings.StringDecoder;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class PictureWaterActivity_ViewBinding implements Unbinder {
		
		/**
		 * Marked for the UI thread; source is searched once for each id, in the order shown.
		 */
		@UiThread
		public PictureWaterActivity_ViewBinding(PictureWaterActivity target,View source) {
			target.root = Utils.findRequiredViewAsType(source,R.id.root,StringDecoder.decode(""),ViewGroup.class);
			target.toolbar = Utils.findRequiredViewAsType(source,R.id.toolbar,StringDecoder.decode(""),Toolbar.class);
			target.xztp = Utils.findRequiredViewAsType(source,R.id.xztp,StringDecoder.decode(""),MaterialButton.class);
			target.ys = Utils.findRequiredViewAsType(source,R.id.ys,StringDecoder.decode(""),MaterialCardView.class);
			target.ys1 = Utils.findRequiredViewAsType(source,R.id.ys1,StringDecoder.decode(""),MaterialCardView.class);
			target.img = Utils.findRequiredViewAsType(source,R.id.img,StringDecoder.decode(""),ImageView.class);
			target.toggle = Utils.findRequiredViewAsType(source,R.id.toggle,StringDecoder.decode(""),MaterialButtonToggleGroup.class);
			target.textInputLayout = Utils.findRequiredViewAsType(source,R.id.textInputLayout,StringDecoder.decode(""),TextInputLayout.class);
			target.textInputEditText = Utils.findRequiredViewAsType(source,R.id.textInputEditText,StringDecoder.decode(""),TextInputEditText.class);
			// The three seekbars map one to one onto seekbar1, seekbar2 and seekbar3 through their
			// matching ids.
			target.seekbar1 = Utils.findRequiredViewAsType(source,R.id.seekbar1,StringDecoder.decode(""),DiscreteSeekBar.class);
			target.seekbar2 = Utils.findRequiredViewAsType(source,R.id.seekbar2,StringDecoder.decode(""),DiscreteSeekBar.class);
			target.seekbar3 = Utils.findRequiredViewAsType(source,R.id.seekbar3,StringDecoder.decode(""),DiscreteSeekBar.class);
		}
		
		/**
		 * Empty body: no field is cleared when unbinding.
		 */
		@Override
		public void unbind() {
		}
	}
