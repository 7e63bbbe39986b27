package com.ralverel.app;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.edou.toolschenzhi.R;

import strings.StringDecoder;

import views.ViewFinder;

@SuppressWarnings("unchecked")
public class RandomArticleActivity_ViewBinding implements Unbinder {

  @UiThread
  public RandomArticleActivity_ViewBinding(RandomArticleActivity target, View source) {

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

    target.title =
        ViewFinder.findViewAsType(
            source,
            androidx.media.R.id.title,
            StringDecoder.decode(""),
            android.widget.TextView.class);

    target.subtitle =
        ViewFinder.findViewAsType(
            source,
            R.id.subtitle,
            StringDecoder.decode(""),
            android.widget.TextView.class);

    target.content =
        ViewFinder.findViewAsType(
            source,
            R.id.content,
            StringDecoder.decode(""),
            android.widget.TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {}
}
