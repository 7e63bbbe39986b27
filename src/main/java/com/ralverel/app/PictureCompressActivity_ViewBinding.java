/*
 * Butter Knife binding for the compress screen: each view is found by id in source, checked
 * against its widget type and stored in the matching public field of the activity.
 * Utils.findRequiredViewAsType throws when an id is missing or the view has another type, so the
 * layout must contain all ten views before the activity uses them.
 */
package com.ralverel.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;

import butterknife.internal.Utils;

import strings.StringDecoder;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class PictureCompressActivity_ViewBinding implements Unbinder {
	@UiThread
	public PictureCompressActivity_ViewBinding(PictureCompressActivity target, View source) { 
		// The lookups run in field order, and the first missing or mistyped view stops the binding
		// with an exception.
		target.root = Utils.findRequiredViewAsType(source, R.id.root, StringDecoder.decode(""),ViewGroup.class);


		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, StringDecoder.decode(""),Toolbar.class);


        target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, StringDecoder.decode(""),MaterialButton.class);


        target.button2 = Utils.findRequiredViewAsType(source, R.id.button2, StringDecoder.decode(""),MaterialButton.class);


        target.linear = Utils.findRequiredViewAsType(source, R.id.image, StringDecoder.decode(""),LinearLayout.class);


        target.tp1 = Utils.findRequiredViewAsType(source, R.id.tp1, StringDecoder.decode(""),ImageView.class);


        target.tp2 = Utils.findRequiredViewAsType(source, R.id.tp2, StringDecoder.decode(""),ImageView.class);


        target.seekbar1 = Utils.findRequiredViewAsType(source, R.id.seekbar1, StringDecoder.decode(""),DiscreteSeekBar.class);


        target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt1, StringDecoder.decode(""),TextView.class);


        target.txt2 = Utils.findRequiredViewAsType(source, R.id.txt2, StringDecoder.decode(""),TextView.class);

		 
	}

	@Override
	public void unbind() {
		// Bound views are not released
	}



}
