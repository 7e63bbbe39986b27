/*
 * Binds each of PictureUrlActivity's view fields to the view with the matching id inside source,
 * cast to the field's type. Utils.findRequiredViewAsType throws instead of returning null when a
 * view is missing or has the wrong type, so every field is set once the constructor finishes. The
 * fields are assigned directly, which is why they are public in the activity.
 */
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

import butterknife.internal.Utils;

import strings.StringDecoder;

public class PictureUrlActivity_ViewBinding implements Unbinder {
		
		@UiThread
		public PictureUrlActivity_ViewBinding(PictureUrlActivity target,View source) {
			target.root = Utils.findRequiredViewAsType(source,R.id.root,StringDecoder.decode(""),ViewGroup.class);
			target.toolbar = Utils.findRequiredViewAsType(source,R.id.toolbar,StringDecoder.decode(""),Toolbar.class);
			target.button1 = Utils.findRequiredViewAsType(source,R.id.button1,StringDecoder.decode(""),MaterialButton.class);
			target.button2 = Utils.findRequiredViewAsType(source,R.id.button2,StringDecoder.decode(""),MaterialButton.class);
			target.card = Utils.findRequiredViewAsType(source,R.id.card,StringDecoder.decode(""),MaterialCardView.class);
			target.card1 = Utils.findRequiredViewAsType(source,R.id.card1,StringDecoder.decode(""),MaterialCardView.class);
			target.card3 = Utils.findRequiredViewAsType(source,R.id.card3,StringDecoder.decode(""),MaterialCardView.class);
			target.lj = Utils.findRequiredViewAsType(source,R.id.lj,StringDecoder.decode(""),TextView.class);
			target.textView = Utils.findRequiredViewAsType(source,R.id.textView,StringDecoder.decode(""),AutoCompleteTextView.class);
		}
		
	

		/**
		 * Does nothing, so the activity's fields keep their view references after unbind.
		 */
		@Override
		public void unbind() {
		}
}
