/*
 * Fills the four view fields of SearchActivity from a given root view; ButterKnife.bind in
 * onCreate locates this class by its name and runs the constructor.
 */
package com.ralverel.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.edou.toolschenzhi.R;

import butterknife.internal.Utils;
import strings.StringDecoder;

public class SearchActivity_ViewBinding implements Unbinder {

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        // Each lookup throws if the id is missing or the view has another type; the decoded text
        // only names the field in that error message.
        target.root = Utils.findRequiredViewAsType(source, R.id.root, StringDecoder.decode(""), ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, StringDecoder.decode(""), Toolbar.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, StringDecoder.decode(""), RecyclerView.class);
        target.edittext1 = Utils.findRequiredViewAsType(source, R.id.edittext1, StringDecoder.decode(""), EditText.class);
    }

    // The binding keeps no reference to the target, so there is nothing to clear
    @Override
    public void unbind() {
    }

}
