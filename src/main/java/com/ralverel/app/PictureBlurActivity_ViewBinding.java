package com.ralverel.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;

import strings.StringDecoder;

import binding.ViewFinder;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class PictureBlurActivity_ViewBinding implements Unbinder {
    @UiThread
    public PictureBlurActivity_ViewBinding(PictureBlurActivity target, View source) {
      target.root = ViewFinder.findView(source, R.id.root, StringDecoder.decode(""), ViewGroup.class);
      target.toolbar = ViewFinder.findView(source, R.id.toolbar, StringDecoder.decode(""), Toolbar.class);
      target.img = ViewFinder.findView(source, R.id.img, StringDecoder.decode(""), ImageView.class);
      target.button1 = ViewFinder.findView(source, R.id.button1, StringDecoder.decode(""), MaterialButton.class);
      target.button2 = ViewFinder.findView(source, R.id.button2, StringDecoder.decode(""), MaterialButton.class);
      target.seekbar1 = ViewFinder.findView(source, R.id.seekbar1, StringDecoder.decode(""), DiscreteSeekBar.class);
    }
}
