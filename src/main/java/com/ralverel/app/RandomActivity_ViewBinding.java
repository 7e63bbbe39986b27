package com.ralverel.app;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.edou.toolschenzhi.R;

import strings.StringDecoder;

import views.ViewFinder;

@SuppressWarnings("unchecked")
public class RandomActivity_ViewBinding implements Unbinder {

  @UiThread
  public RandomActivity_ViewBinding(RandomActivity target, View source) {

    target.root =
        ViewFinder.findViewAsType(
            source,
            R.id.root,
            StringDecoder.decode(""),
            android.view.ViewGroup.class);

    target.toolbar =
        ViewFinder.findViewAsType(
            source,
            R.id.toolbar,
            StringDecoder.decode(""),
            androidx.appcompat.widget.Toolbar.class);

    target.textInputLayout1 =
        ViewFinder.findViewAsType(
            source,
            R.id.textInputLayout1,
            StringDecoder.decode(""),
            com.google.android.material.textfield.TextInputLayout.class);

    target.textInputEditText1 =
        ViewFinder.findViewAsType(
            source,
            R.id.textInputEditText1,
            StringDecoder.decode(""),
            com.google.android.material.textfield.TextInputEditText.class);

    target.textInputLayout2 =
        ViewFinder.findViewAsType(
            source,
            R.id.textInputLayout2,
            StringDecoder.decode(""),
            com.google.android.material.textfield.TextInputLayout.class);

    target.textInputEditText2 =
        ViewFinder.findViewAsType(
            source,
            R.id.textInputEditText2,
            StringDecoder.decode(""),
            com.google.android.material.textfield.TextInputEditText.class);

    target.seekbar1 =
        ViewFinder.findViewAsType(
            source,
            R.id.seekbar1,
            StringDecoder.decode(""),
            org.adw.library.widgets.discreteseekbar.DiscreteSeekBar.class);

    target.button1 =
        ViewFinder.findViewAsType(
            source,
            R.id.button1,
            StringDecoder.decode(""),
            com.google.android.material.button.MaterialButton.class);

    target.button2 =
        ViewFinder.findViewAsType(
            source,
            R.id.button2,
            StringDecoder.decode(""),
            com.google.android.material.button.MaterialButton.class);

    target.rv =
        ViewFinder.findViewAsType(
            source,
            R.id.rv,
            StringDecoder.decode(""),
            androidx.recyclerview.widget.RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {}
}
