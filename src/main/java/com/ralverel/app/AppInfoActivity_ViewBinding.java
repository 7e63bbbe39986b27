/*
 * Fills AppInfoActivity's annotated view fields from a view hierarchy, one required lookup per
 * field, using the same ids as the activity's BindView annotations. All the work happens in the
 * constructor, and unbind does nothing.
 */
package com.ralverel.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.edou.toolschenzhi.R;

import strings.StringDecoder;

import butterknife.internal.Utils;

public class AppInfoActivity_ViewBinding implements Unbinder {

    /**
     * Each lookup finds the view by id under the given root and casts it to the field's type;
     * ButterKnife's Utils throws when a required view is missing or of another type, using the
     * decoded string as the field description in its message. Must run on the UI thread before the
     * activity reads any of these fields.
     */
    @UiThread
    public AppInfoActivity_ViewBinding(AppInfoActivity appInfoActivity, View view) {
        appInfoActivity.root = Utils.findRequiredViewAsType(view, R.id.root, StringDecoder.decode(""), ViewGroup.class);
        appInfoActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, StringDecoder.decode(""), Toolbar.class);
        appInfoActivity.packName = Utils.findRequiredViewAsType(view, R.id.tv_pack_name, StringDecoder.decode(""), TextView.class);
        appInfoActivity.verName = Utils.findRequiredViewAsType(view, R.id.tv_ver_name, StringDecoder.decode(""), TextView.class);
        appInfoActivity.verCode = Utils.findRequiredViewAsType(view, R.id.tv_ver_code, StringDecoder.decode(""), TextView.class);
        appInfoActivity.apkSize = Utils.findRequiredViewAsType(view, R.id.tv_apk_size, StringDecoder.decode(""), TextView.class);
        appInfoActivity.systemApp = Utils.findRequiredViewAsType(view, R.id.tv_system_app, StringDecoder.decode(""), TextView.class);
        appInfoActivity.md5 = Utils.findRequiredViewAsType(view, R.id.tv_md5, StringDecoder.decode(""), TextView.class);
        appInfoActivity.sha1Tv = Utils.findRequiredViewAsType(view, R.id.tv_sha1, StringDecoder.decode(""), TextView.class);
        appInfoActivity.sha256Tv = Utils.findRequiredViewAsType(view, R.id.tv_sha256, StringDecoder.decode(""), TextView.class);
        appInfoActivity.md5Linear = Utils.findRequiredViewAsType(view, R.id.linear_md5, StringDecoder.decode(""), LinearLayout.class);
        appInfoActivity.sha1Linear = Utils.findRequiredViewAsType(view, R.id.linear_sha1, StringDecoder.decode(""), LinearLayout.class);
        appInfoActivity.sha256Linear = Utils.findRequiredViewAsType(view, R.id.linear_sha256, StringDecoder.decode(""), LinearLayout.class);
        appInfoActivity.installTime = Utils.findRequiredViewAsType(view, R.id.tv_install_time, StringDecoder.decode(""), TextView.class);
        appInfoActivity.updateTime = Utils.findRequiredViewAsType(view, R.id.tv_update_time, StringDecoder.decode(""), TextView.class);
        appInfoActivity.minSdk = Utils.findRequiredViewAsType(view, R.id.tv_min_sdk, StringDecoder.decode(""), TextView.class);
        appInfoActivity.targetSdk = Utils.findRequiredViewAsType(view, R.id.tv_target_sdk, StringDecoder.decode(""), TextView.class);
        appInfoActivity.uidTv = Utils.findRequiredViewAsType(view, R.id.tv_uid, StringDecoder.decode(""), TextView.class);
        appInfoActivity.apkPaht = Utils.findRequiredViewAsType(view, R.id.tv_apk_path, StringDecoder.decode(""), TextView.class);
        // recyclerView is bound like the others; its layout manager and adapter are set later in
        // onCreate, only when permissions exist.
        appInfoActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.rv_permissions, StringDecoder.decode(""), RecyclerView.class);
    }

    /**
     * Leaves every field assigned; nothing is released or nulled here, so the views stay
     * referenced as long as the activity.
     */
    @Override
    public void unbind() {
    }
}
