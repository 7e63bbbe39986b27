/*
 * Looks up the root container, toolbar and list views in a LiveChinaActivity layout and assigns
 * them to the activity's public fields, checking each one against its expected class.
 * Utils.findRequiredViewAsType fails at bind time when a view is absent. unbind leaves all three
 * fields set.
 */
package com.ralverel.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.edou.toolschenzhi.R;

import butterknife.internal.Utils;

public class LiveChinaActivity_ViewBinding implements Unbinder {

	@UiThread
	public LiveChinaActivity_ViewBinding(LiveChinaActivity target, View source) {
		target.root = Utils.findRequiredViewAsType(source,R.id.root , strings.StringDecoder.decode(""), ViewGroup.class);
		target.toolbar = Utils.findRequiredViewAsType(source,R.id.toolbar , strings.StringDecoder.decode(""), Toolbar.class);
		target.rv = Utils.findRequiredViewAsType(source,R.id.rv , strings.StringDecoder.decode(""), RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {}
}
