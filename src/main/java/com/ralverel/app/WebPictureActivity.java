/*
 * Takes text typed by the user, pulls a URL out of it with a pattern, and posts a request to that
 * URL. It then extracts image addresses from the text handed to the request callback and shows
 * them in a two-column staggered grid. Each image can be opened in a dialog with two buttons: one
 * closes it, the other checks a permission and loads the image as a bitmap for a BitmapTask run on
 * a new thread. Clicks go through listener objects built with integer codes, and the static
 * dispatch methods let them reach the private handlers. The request callback fills listmap and the
 * adapter holds that same list reference.
 */
package com.ralverel.app;

import app.url.Util;

import app.net.request.HttpRequest;

import com.bumptech.glide.request.target.SimpleTarget;


import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.tasks.BitmapTask;

import app.listeners.ActivityClickListener;
import app.listeners.ItemClickListener;
import app.listeners.DismissDialogListener;
import app.listeners.ViewClickRouter;
import app.listeners.DonationClickListener;

import permission.ActivityUtils;

import immersionbar.ImmersionBar;

import app.sync.ApiHelper;

import app.color2.DialogUtils;

import strings.StringDecoder;

import com.bumptech.glide.request.transition.Transition;

public class WebPictureActivity extends AppCompatActivity {
    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.textInputLayout)
    public TextInputLayout textInputLayout;
    @BindView(R.id.textInputEditText)
    public TextInputEditText textInputEditText;
    @BindView(R.id.fab)
    public ExtendedFloatingActionButton fab;
    @BindView(R.id.rv)
    public RecyclerView rv;

    /**
     * Scratch row for the loop in the request callback; it is reassigned to a fresh map for every
     * image so rows never share one instance.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Backing list for the grid adapter; cleared and refilled on each successful response.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    /**
     * Concatenates every match of the decoded pattern in content, in order and with no separator,
     * so matches "a" and "b" give "ab". Returns an empty string when nothing matches.
     */
    public static String getUrl(String content) {
        String regex = StringDecoder.decode("");
        // 创建一个Pattern实例
        Pattern p = Pattern.compile(regex);
        // 匹配一个字符串与正则表达式的匹配器
        Matcher m = p.matcher(content);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            sb.append(m.group());
        }

        return sb.toString();
    }

    /**
     * Matching is case-insensitive. For each match, when group 1 is null or blank, only the part
     * of group 2 before the first split match is kept; otherwise group 2 is added whole. Order and
     * duplicates are kept as found.
     */
    public static List<String> getImagePath(String str) {
        List<String> imageSrcList = new ArrayList<>();
        Pattern p = Pattern.compile(StringDecoder.decode(""), Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(str);
        while (m.find()) {
            String group = m.group(1);
            if (group == null || group.trim().length() == 0) {
                String url = m.group(2);
                String[] separate = url.split(StringDecoder.decode(""));
                String filename = separate[0];
                imageSrcList.add(filename);
            } else {
                String url = m.group(2);
                imageSrcList.add(url);
            }
        }
        return imageSrcList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_picture);
        // Must follow setContentView, since binding looks the views up in the inflated content.
        ButterKnife.bind(this);
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(R.color.appbarColor);
        immersionBar.navigationBarColor(R.color.backgroundColor);
        immersionBar.fitsSystemWindows(true);
        immersionBar.init();
        toolbar.setTitle(getString(R.string.str01ed));
        setSupportActionBar(toolbar);
        // Non-null here only because setSupportActionBar was called on the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(new ActivityClickListener(this, 28));

        // A very large cache keeps bound item views around instead of rebinding them, so images
        // already loaded are not reloaded when scrolled back into view.
        rv.setItemViewCacheSize(9999);

        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {

            }

            @Override
            public void beforeTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
                // Clears any empty-input error as soon as the user starts editing.
                textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable _param1) {

            }
        });

        fab.setOnClickListener(new ViewClickRouter(this, 4));
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onSearchClick(View view) {

        // Empty input only shows an error and sends no request.
        if (TextUtils.isEmpty(textInputEditText.getText())) {
            textInputLayout.setError(getString(R.string.str0235));
            textInputLayout.setErrorEnabled(true);
        } else {
            // The request is built only when isVpnConnected returns false; otherwise the click
            // does nothing and shows no message.
            if (!DialogUtils.isVpnConnected()) {
                DialogUtils.showLoadingDialog(this);
                // If the text holds no match, getUrl returns an empty string and that is what gets
                // requested.
                final HttpRequest httpRequest = HttpRequest.create(this, getUrl(String.valueOf(textInputEditText.getText())));
                // The parameter value is the device's default WebView user agent.
                httpRequest.addQueryParam(Util.putAndGetProperty("", httpRequest, StringDecoder.decode(""), ""), WebSettings.getDefaultUserAgent(this));

                httpRequest.callback = new ApiHelper() {
                    @Override
                    public void logError(String str, Exception e) {
                        // Dismissed before parsing, so the loading dialog closes even when parsing
                        // throws.
                        DialogUtils.loadingDialog.dismiss();
                        try {
                            // Clearing first stops repeated searches from appending to earlier
                            // results.
                            map.clear();
                            listmap.clear();
                            List<String> ls = getImagePath(str);
                            for (int i = 0; i < ls.size(); i++) {
                                map = new HashMap<>();
                                // Each row's value is the decoded prefix followed by one extracted
                                // path.
                                map.put(StringDecoder.decode(""), StringDecoder.decode("") + ls.get(i));
                                listmap.add(map);
                            }

                            // Animates the layout change as the grid is filled.
                            TransitionManager.beginDelayedTransition(root, new AutoTransition());
                            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                            layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                            rv.setLayoutManager(layoutManager);
                            // A new adapter is attached for every response, wrapping the same
                            // listmap.
                            rv.setAdapter(new Recyclerview1Adapter(listmap));
                            rv.getAdapter().notifyDataSetChanged();
                        } catch (Exception e2) {
                            // After a failure listmap may be cleared or partly filled, so any
                            // existing adapter is refreshed to match it.
                            if (rv.getAdapter() != null) rv.getAdapter().notifyDataSetChanged();
                        }
                    }
                };

                // Starts the request; results arrive only through the callback set above.
                httpRequest.post();
            }
        }
    }

    public static void dispatchSearchClick(WebPictureActivity activity, View view) {
        activity.onSearchClick(view);
    }

    public static void dispatchBackClick(WebPictureActivity activity, View view) {
        activity.onBackClick(view);
    }

    /**
     * Adapter over rows that each hold one image address under a decoded key; it also opens the
     * preview dialog and saves images.
     */
    public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {

        public ArrayList<HashMap<String, Object>> _data;
        public final WebPictureActivity activity = WebPictureActivity.this;

        public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
            _data = _arr;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup _viewGroup, int _i) {
            LayoutInflater _inflater = (LayoutInflater) _viewGroup.getContext().getSystemService(StringDecoder.decode(""));
            // Inflated without a parent, so the layout params below are set by hand to fill the
            // width and wrap the height.
            View _v = _inflater.inflate(R.layout.item_bz1, null);
            RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            _v.setLayoutParams(_lp);
            return new ViewHolder(_v);
        }

        @Override
        public void onBindViewHolder(ViewHolder _holder, final int _position) {
            View _view = _holder.itemView;

            MaterialCardView cardview1 = (MaterialCardView) _view.findViewById(R.id.cardview1);
            ImageView tp1 = (ImageView) _view.findViewById(R.id.tp1);

            // thumbnail(0.1f) first shows a tenth-size version while the full image loads.
            com.bumptech.glide.Glide.with(WebPictureActivity.this).load(_data.get(_position).get(StringDecoder.decode(""))).thumbnail(0.1f).dontAnimate().priority(Priority.HIGH).into(tp1);
            // The listener keeps the adapter and this position so the click can act on the right
            // row.
            cardview1.setOnClickListener(new DonationClickListener(this, _position, 5));

        }

        @Override
        public int getItemCount() {
            return _data.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public ViewHolder(View _view) {
                super(_view);
            }
        }

        /**
         * Abstract so each save supplies its own onResourceReady; a failed load closes the loading
         * dialog shown in saveImage.
         */
        public abstract class SaveTask extends SimpleTarget {
            public final Recyclerview1Adapter adapter = Recyclerview1Adapter.this;

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                DialogUtils.loadingDialog.dismiss();
            }
        }

        public static void dispatchItemClick(Recyclerview1Adapter adapter, int _position, View _v) {
            adapter.showImageDialog(_position, _v);
        }

        public static void dispatchSaveClick(Recyclerview1Adapter adapter, AlertDialog _dia, int _position, View _v) {
            adapter.saveImage(_dia, _position, _v);
        }

        public static void dispatchDismissClick(AlertDialog _dia, View _v) {
            dismissDialog(_dia, _v);
        }

        /**
         * The dialog is shown before its window attributes are changed. Width is 90% of the screen
         * using integer division, e.g. 1085 px gives 1085 / 10 * 9 = 972.
         */
        private void showImageDialog(final int _position, View _v) {
            final AlertDialog dialog = new MaterialAlertDialogBuilder(WebPictureActivity.this).create();
            View dialogLayout = android.view.View.inflate(WebPictureActivity.this, R.layout.dialog_tp, null);
            dialog.setView(dialogLayout);
            dialog.show();
            ImageView imageView = (ImageView) dialogLayout.findViewById(R.id.imageView);
            MaterialButton button1 = (MaterialButton) dialogLayout.findViewById(R.id.button1);
            MaterialButton button2 = (MaterialButton) dialogLayout.findViewById(R.id.button2);

            button1.setText(R.string.str0123);
            button1.setBackgroundColor(getResources().getColor(R.color.itemBackColor));
            button1.setTextColor(getResources().getColor(R.color.editTextColor));
            button2.setText(R.string.str00f3);
            button2.setBackgroundColor(getResources().getColor(R.color.zts));
            button2.setTextColor(getResources().getColor(R.color.white));
            com.bumptech.glide.Glide.with(WebPictureActivity.this).load(_data.get(_position).get(StringDecoder.decode(""))).thumbnail(0.1f).dontAnimate().priority(Priority.HIGH).into(imageView);
            // Button 1 only closes the dialog; button 2's listener carries the dialog and position
            // for the save path.
            button1.setOnClickListener(new DismissDialogListener(dialog, 0));
            button2.setOnClickListener(new ItemClickListener(this, dialog, _position, 1));
            WindowManager.LayoutParams dialogWindow = dialog.getWindow().getAttributes();
            dialogWindow.width = (getResources().getDisplayMetrics().widthPixels) / 10 * 9;
            dialog.getWindow().setAttributes(dialogWindow);
        }

        private static void dismissDialog(final AlertDialog _dia, View _view) {
            _dia.dismiss();
        }

        private void saveImage(final AlertDialog _dia0, final int _position0, final View _view0) {
            // The preview dialog is closed before the permission check, so it is gone on both
            // branches.
            _dia0.dismiss();
            if (!ActivityUtils.hasPermission(WebPictureActivity.this, StringDecoder.decode("")))
                DialogUtils.showPermissionDialog(WebPictureActivity.this);
            else {
                try {
                    DialogUtils.showLoadingDialog(WebPictureActivity.this);
                    // Requests a Bitmap rather than a Drawable so the resource can be cast and
                    // handed to BitmapTask.
                    RequestBuilder<Bitmap> builder = com.bumptech.glide.Glide.with(WebPictureActivity.this).asBitmap().load(_data.get(_position0).get(StringDecoder.decode("")));
                    builder.into(new SaveTask() {
                        @Override
                        public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                            Bitmap bitmap = (Bitmap) resource;
                            // The bitmap is processed on a new thread, off the main thread where
                            // the resource is delivered.
                            new Thread(new BitmapTask(this, _view0, bitmap, 2)).start();
                        }
                    });
                } catch (Exception e) {
                }
            }
        }


    }


}
