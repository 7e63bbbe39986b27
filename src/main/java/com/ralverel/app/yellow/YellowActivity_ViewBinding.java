/*
 * Binds YellowActivity's two views by id when ButterKnife.bind(this) creates this class by its
 * name. findRequiredViewAsType throws if a view is missing or has another type, and uses the
 * decoded text in its message. unbind leaves both fields set.
 */
package com.ralverel.app.yellow;

import butterknife.internal.Utils;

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
target.root = Utils.findRequiredViewAsType(source, R.id.root, StringDecoder.decode(""), ViewGroup.class);
target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, StringDecoder.decode(""), RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
