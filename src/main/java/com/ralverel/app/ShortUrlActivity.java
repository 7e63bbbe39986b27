/*
 * Screen that sends a typed URL to a remote service and shows the text the service sends back,
 * with copy and share actions. onCreate inflates the layout, binds the views through ButterKnife,
 * styles the system bars and attaches listener objects built with this activity. The static handle
 * methods are the public way into the private click handlers. The shorten path checks the input,
 * builds a request carrying the URL and a formatted date, shows a loading dialog and fills
 * textView from the parsed reply. Copy reads whatever textView holds at that moment, so before any
 * reply it copies an empty string.
 */
package com.ralverel.app;

import ui.TextUtil;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.session.SharedSteps;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.edou.toolschenzhi.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import immersionbar.ImmersionBar;

import app.sync.ApiHelper;

import app.listeners.ToolClickListener4;
import app.listeners.ActivityLaunchListener;
import app.listeners.ViewClickDispatcher;
import app.listeners.ToolClickListener2;

import app.color2.DialogUtils;

import app.ui.alert.Alerter;

import strings.StringDecoder;

import app.net.request.HttpRequest;

public class ShortUrlActivity extends AppCompatActivity {
    /**
     * The bound fields must stay non-private because ShortUrlActivity_ViewBinding, in the same
     * package, assigns them directly when ButterKnife.bind runs.
     */
    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.bslyun)
    public TextView bslyun;
    @BindView(R.id.textView)
    public AutoCompleteTextView textView;
    @BindView(R.id.textInputEditText)
    public TextInputEditText textInputEditText;
    @BindView(R.id.textInputLayout)
    public TextInputLayout textInputLayout;
    @BindView(R.id.card)
    public MaterialCardView card;
    @BindView(R.id.copy)
    public MaterialCardView copy;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.fab)
    public ExtendedFloatingActionButton fab;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, since binding looks each id up in
        // the inflated view tree and fails on a missing view.
        setContentView(R.layout.activity_short_url);
        ButterKnife.bind(this);
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.statusBarColor(R.color.appbarColor);
        mImmersionBar.navigationBarColor(R.color.backgroundColor);
        mImmersionBar.fitsSystemWindows(true);
        // The status bar and navigation bar settings above are only queued on the builder; init
        // applies them.
        mImmersionBar.init();
        toolbar.setTitle(getString(R.string.str01d5));
        // getSupportActionBar returns the toolbar only after setSupportActionBar, so the two calls
        // below depend on this order.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // Click handling is delegated to listener objects that each receive this activity instance
        // and an integer.
        toolbar.setNavigationOnClickListener(new ActivityLaunchListener(this, 28));
        // These ids are the same ones used in the binding, so the lookups return the views that
        // ButterKnife.bind already assigned.
        textInputEditText = findViewById(R.id.textInputEditText);
        textInputLayout = findViewById(R.id.textInputLayout);
        textView = findViewById(R.id.textView);
        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clearing the error before each edit hides the empty-input message on the first
                // keystroke, so it never lingers over new text.
                ShortUrlActivity.this.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        fab.setOnClickListener(new ToolClickListener4(this, 26));
        copy.setOnClickListener(new ViewClickDispatcher(this, 1));
        bslyun.setOnClickListener(new ToolClickListener2(this, 29));
    }

    /**
     * Validates the field, builds and sends the request, and leaves the reply handling to the
     * callback below. An empty field only shows an error and sends nothing.
     */
    private void onShortenClick(View view) {
        if (TextUtils.isEmpty(textInputEditText.getText())) {
            textInputLayout.setError(getString(R.string.str0235));
            textInputLayout.setErrorEnabled(true);
        } else {
            String longurl = textInputEditText.getText().toString();
            // Input that does not start with the expected prefix is passed through
            // SharedSteps.join first; input that already starts with it is sent exactly as typed.
            String url = !longurl.startsWith(StringDecoder.decode(""))
                    ? SharedSteps.join("", new StringBuilder(), longurl) : longurl;
            // The locale is fixed, so the formatted date does not change with the device language.
            SimpleDateFormat Format = new SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA);
            Date thisday =new Date(System.currentTimeMillis());
            Calendar cl = Calendar.getInstance();
            cl.setTime(thisday);
            // 30 days from today
            cl.add(Calendar.DAY_OF_YEAR, 30);
            // qx is the future date formatted with the pattern above, with a constant suffix
            // appended, and it is sent as the last body field.
            String qx = Format.format(cl.getTime()) + StringDecoder.decode("");
            // The dialog opened here is closed only inside the callback, through the shared
            // DialogUtils.loadingDialog field.
            DialogUtils.showLoadingDialog(this);
            HttpRequest request = HttpRequest.create(this, StringDecoder.decode(""));
            request.addQueryParam(StringDecoder.decode(""), StringDecoder.decode(""));
            request.addBodyParam(StringDecoder.decode(""), url);
            // This hashes a constant, so the field carries the same value on every request.
            request.addBodyParam(StringDecoder.decode(""), DialogUtils.md5(StringDecoder.decode("")));
            request.addBodyParam(StringDecoder.decode(""), StringDecoder.decode(""));
            request.addBodyParam(StringDecoder.decode(""), "");
            request.addBodyParam(StringDecoder.decode(""), qx);
            request.callback = new ApiHelper() {
                @Override
                public void logError(String error, Exception e) {
                    // Dismissing before parsing closes the dialog even when the reply cannot be
                    // read.
                    DialogUtils.loadingDialog.dismiss();
                    try {
                        HashMap<String, Object> retMap = new Gson().fromJson(error, new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        // The nested object is turned back into JSON and parsed again to get a
                        // map. If its key is absent, map2 is null and the next lookup throws,
                        // which the catch below absorbs.
                        HashMap<String, Object> map2 = new Gson().fromJson(new Gson().toJson(retMap.get(StringDecoder.decode(""))), new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        TransitionManager.beginDelayedTransition(root, new AutoTransition());
                        // Gson yields a String for a JSON string, which passes this cast; a number
                        // or object here throws ClassCastException and the text stays unchanged.
                        textView.setText((CharSequence) map2.get(StringDecoder.decode("")));
                    } catch (Exception e1) {
                        // unparsable responses are ignored
                    }
                }
            };
            // All query and body parameters must be added before this call sends the request.
            request.get();
        }
    }

    // entry points used by the click listener classes
    public static void handleBackClick(ShortUrlActivity activity, View view) {
        activity.onBackClick(view);
    }

    public static void handleCopyClick(ShortUrlActivity activity, View view) {
        activity.onCopyClick(view);
    }

    public static void handleShareClick(ShortUrlActivity activity, View view) {
        activity.onShareClick(view);
    }

    /**
     * Gives the listener classes access to the private shorten handler without making it public.
     */
    public static void handleShortenClick(ShortUrlActivity activity, View view) {
        activity.onShortenClick(view);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onCopyClick(View view) {
        // The service object is cast to ClipboardManager, so the name passed here must be the
        // clipboard service.
        ClipboardManager cm = (ClipboardManager) view.getContext().getSystemService(StringDecoder.decode(""));
        ClipData mClipData = ClipData.newPlainText(StringDecoder.decode(""), textView.getText().toString());
        cm.setPrimaryClip(mClipData);
        // The cast requires the clicked view to sit in an Activity context; any other context
        // throws ClassCastException.
        Alerter open = TextUtil.openDialog((Activity) view.getContext(), R.string.str0146, R.string.str015e);
        open.setBackgroundColor(getResources().getColor(R.color.success));
        open.show();
    }

    private void onShareClick(View view) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(StringDecoder.decode(""));
        sendIntent.setData(Uri.parse(StringDecoder.decode("")));
        // resolveActivity returns null when no installed app can handle the intent, and this check
        // avoids ActivityNotFoundException from startActivity.
        if (sendIntent.resolveActivity(getPackageManager()) != null) {
            // The chooser is given an empty title.
            startActivity(Intent.createChooser(sendIntent, ""));
        } else {
            Alerter open = Alerter.create(this);
            open.setTitle(StringDecoder.decode(""));
            open.setText(StringDecoder.decode(""));
            open.setBackgroundColor(getResources().getColor(R.color.success));
            open.show();
        }
    }
}
