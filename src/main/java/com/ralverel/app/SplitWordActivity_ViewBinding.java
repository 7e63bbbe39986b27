package com.ralverel.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.edou.toolschenzhi.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import strings.StringDecoder;

import views.ViewFinder;

public class SplitWordActivity_ViewBinding implements Unbinder {

   @UiThread
   public SplitWordActivity_ViewBinding(SplitWordActivity activity, View view) {
      activity.root = ViewFinder.findView(view, R.id.root, StringDecoder.decode(""), ViewGroup.class);
      activity.toolbar = ViewFinder.findView(view, R.id.toolbar, StringDecoder.decode(""), Toolbar.class);
      activity.textInputLayout = ViewFinder.findView(view, R.id.textInputLayout, StringDecoder.decode(""), TextInputLayout.class);
      activity.textInputEditText = ViewFinder.findView(view, R.id.textInputEditText, StringDecoder.decode(""), TextInputEditText.class);
      activity.fab = ViewFinder.findView(view, R.id.fab, StringDecoder.decode(""), ExtendedFloatingActionButton.class);
      activity.textView = ViewFinder.findView(view, R.id.textView, StringDecoder.decode(""), AutoCompleteTextView.class);
      activity.card = ViewFinder.findView(view, R.id.card, StringDecoder.decode(""), MaterialCardView.class);
      activity.copy = ViewFinder.findView(view, R.id.copy, StringDecoder.decode(""), MaterialCardView.class);
   }
}
