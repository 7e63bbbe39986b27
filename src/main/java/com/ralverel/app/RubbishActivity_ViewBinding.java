package com.ralverel.app;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.edou.toolschenzhi.R;

import strings.StringDecoder;

import views.ViewFinder;

@SuppressWarnings("unchecked")
public class RubbishActivity_ViewBinding implements Unbinder {

  @UiThread
  public RubbishActivity_ViewBinding(RubbishActivity target, View source) {

    target.toolbar =
        ViewFinder.findViewAsType(
            source,
            R.id.toolbar,
            StringDecoder.decode(""),
            androidx.appcompat.widget.Toolbar.class);

    target.root =
        ViewFinder.findViewAsType(
            source,
            R.id.root,
            StringDecoder.decode(""),
            android.view.ViewGroup.class);

    target.textInputLayout =
        ViewFinder.findViewAsType(
            source,
            R.id.textInputLayout,
            StringDecoder.decode(""),
            com.google.android.material.textfield.TextInputLayout.class);

    target.textInputEditText =
        ViewFinder.findViewAsType(
            source,
            R.id.textInputEditText,
            StringDecoder.decode(""),
            com.google.android.material.textfield.TextInputEditText.class);

    target.fab =
        ViewFinder.findViewAsType(
            source,
            R.id.fab,
            StringDecoder.decode(""),
            com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton.class);

    target.textview1 =
        ViewFinder.findViewAsType(
            source,
            R.id.textview1,
            StringDecoder.decode(""),
            android.widget.TextView.class);

    target.textview2 =
        ViewFinder.findViewAsType(
            source,
            R.id.textview2,
            StringDecoder.decode(""),
            android.widget.TextView.class);

    target.cardview1 =
        ViewFinder.findViewAsType(
            source,
            R.id.cardview1,
            StringDecoder.decode(""),
            com.google.android.material.card.MaterialCardView.class);
  }

  @CallSuper
  @Override
  public void unbind() {}
}
