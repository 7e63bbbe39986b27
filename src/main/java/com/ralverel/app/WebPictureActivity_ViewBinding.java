package com.ralverel.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.edou.toolschenzhi.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.views.ViewFinder;

import strings.StringDecoder;

public class WebPictureActivity_ViewBinding implements Unbinder {
    @UiThread
    public WebPictureActivity_ViewBinding(WebPictureActivity webPictureActivity, View view) {
        webPictureActivity.root = ViewFinder.findViewAsType(view, R.id.root, StringDecoder.decode(""), ViewGroup.class);
        webPictureActivity.toolbar = ViewFinder.findViewAsType(view, R.id.toolbar, StringDecoder.decode(""), Toolbar.class);
        webPictureActivity.textInputLayout = ViewFinder.findViewAsType(view, R.id.textInputLayout, StringDecoder.decode(""), TextInputLayout.class);
        webPictureActivity.textInputEditText = ViewFinder.findViewAsType(view, R.id.textInputEditText, StringDecoder.decode(""), TextInputEditText.class);
        webPictureActivity.fab = ViewFinder.findViewAsType(view, R.id.fab, StringDecoder.decode(""), ExtendedFloatingActionButton.class);
        webPictureActivity.rv = ViewFinder.findViewAsType(view, R.id.rv, StringDecoder.decode(""), RecyclerView.class);
    }
}
