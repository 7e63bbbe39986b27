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

import strings.StringTable;

import butterknife.internal.Utils;

public class AbbreviatedActivity_ViewBinding implements Unbinder {
    @UiThread
    public AbbreviatedActivity_ViewBinding(AbbreviatedActivity target, View source) {
        target.root = Utils.findRequiredViewAsType(source, R.id.root, StringTable.decode(""), ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, StringTable.decode(""),
				Toolbar.class);
        target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayout,
				StringTable.decode(""), TextInputLayout.class);
        target.textInputEditText = Utils.findRequiredViewAsType(source, R.id.textInputEditText,
				StringTable.decode(""), TextInputEditText.class);
        target.fab = Utils.findRequiredViewAsType(source, R.id.fab, StringTable.decode(""),
				ExtendedFloatingActionButton.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, StringTable.decode(""),
				RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
