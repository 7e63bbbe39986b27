package com.ralverel.app.yellow;

import binding.ViewFinder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.edou.toolschenzhi.R;

import strings.StringDecoder;

public class YellowActivity_ViewBinding implements Unbinder {

    @UiThread
    public YellowActivity_ViewBinding(YellowActivity target, View source) {
target.root = ViewFinder.findRequiredView(source, R.id.root, StringDecoder.decode(""), ViewGroup.class);
target.rv2 = ViewFinder.findRequiredView(source, R.id.rv2, StringDecoder.decode(""), RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
