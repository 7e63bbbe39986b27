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

import viewbind.ViewFinder;

import strings.StringTable;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class PictureCompressActivity_ViewBinding implements Unbinder {
	@UiThread
	public PictureCompressActivity_ViewBinding(PictureCompressActivity target, View source) { 
		target.root = ViewFinder.findViewAsType(source, R.id.root, StringTable.get(""),ViewGroup.class);


		target.toolbar = ViewFinder.findViewAsType(source, R.id.toolbar, StringTable.get(""),Toolbar.class);


        target.button1 = ViewFinder.findViewAsType(source, R.id.button1, StringTable.get(""),MaterialButton.class);


        target.button2 = ViewFinder.findViewAsType(source, R.id.button2, StringTable.get(""),MaterialButton.class);


        target.linear = ViewFinder.findViewAsType(source, R.id.image, StringTable.get(""),LinearLayout.class);


        target.tp1 = ViewFinder.findViewAsType(source, R.id.tp1, StringTable.get(""),ImageView.class);


        target.tp2 = ViewFinder.findViewAsType(source, R.id.tp2, StringTable.get(""),ImageView.class);


        target.seekbar1 = ViewFinder.findViewAsType(source, R.id.seekbar1, StringTable.get(""),DiscreteSeekBar.class);


        target.txt1 = ViewFinder.findViewAsType(source, R.id.txt1, StringTable.get(""),TextView.class);


        target.txt2 = ViewFinder.findViewAsType(source, R.id.txt2, StringTable.get(""),TextView.class);

		 
	}

	@Override
	public void unbind() {
		// Bound views are not released
	}



}
