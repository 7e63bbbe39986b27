/*
 * Screen that takes pasted share text, pulls a link out of it, picks a video parser for that link
 * and starts an asynchronous request whose result goes to a consumer built with this activity. The
 * parse button drives it: onParseClick sets mParser from ParserTable, then wraps a ServiceStore
 * source in ObserveOnStream with SchedulerFactory.mainThread() and in SubscribeOnStream with
 * FilterRegistry.secondaryFilter. Separate listener and callback classes reach the private
 * handlers through the static dispatch methods, and parseVideo needs mParser to have been set by
 * an earlier parse click. Copy and download both act on video_url.
 */
package com.ralverel.app;

import logging.AppLog;

import listeners.ActivityHolder;

import task.ParseResultTask;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.color2.DialogUtils;
import app.listeners.ActivityClickListener;
import app.listeners.ActivityLaunchListener;
import app.listeners.ToolClickListener;
import app.listeners.ToolClickListener2;
import app.media.AppUtils;
import app.registry.FilterRegistry;
import app.ui.alert.Alerter;
import web.QueryResult;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.app.widget.KWebView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import strings.StringDecoder;

import disposable.RequestQueue;

import function.ErrorCallback;

import defaults.ThreadMode;

import flow.Emitter;
import core.Filter2;
import flow.OverflowMode;
import flow.Stream;

import mainthread.SchedulerFactory;

import operator.CreateStream;
import operator.ObserveOnStream;
import operator.RequestPolicy;
import operator.SubscribeOnStream;

import subscriber.CallbackSubscriber;

import handler.ActivityConsumer;

import model.ParsedVideo;

import parsing.ParseCallback;

import source.ServiceStore;

import immersionbar.ImmersionBar;

import parser.ParserEntry;
import parser.ParserFactory;
import parser.ParserTable;
import parser.VideoParser;

import permission.ActivityUtils;

public class DeWatermark1Activity extends AppCompatActivity {

    @BindView(R.id.button1)
    public MaterialButton button1;

    @BindView(R.id.button2)
    public MaterialButton button2;

    @BindView(R.id.fab)
    public ExtendedFloatingActionButton fab;

    @BindView(R.id.linear1)
    public LinearLayout linear1;

    @BindView(R.id.root)
    public ViewGroup root;

    @BindView(R.id.textInputEditText)
    public TextInputEditText textInputEditText;

    @BindView(R.id.textInputLayout)
    public TextInputLayout textInputLayout;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.web)
    public MaterialCardView web;

    @BindView(R.id.webView)
    public KWebView webView;

    /**
     * Web helper built in onCreate with the web card as its parent; onCreate also turns off
     * over-scroll on its inner web view.
     */
    public QueryResult mAgentWeb;

    private HashMap<String, Object> map = new HashMap<>();

    /**
     * Holds the subscriber of the current parse request; cleared before each new request and again
     * in onDestroy.
     */
    private final RequestQueue compositeDisposable = new RequestQueue();

    private final ParserFactory parserFactory = new ParserFactory();

    /**
     * Set only in onParseClick, to the first matching table entry's parser, or to null when none
     * matches; parseVideo calls through it, so a parse click must come first.
     */
    private VideoParser mParser;

    /**
     * Starts empty; copy and download read whatever it holds at the moment of the click.
     */
    public String video_url = "";



    private void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * Hands the url to the selected parser and returns the parser's own boolean; when the callback
     * fires, a ParseResultTask with this activity and the parsed video is posted to the UI thread,
     * so the result is applied on the main thread whichever thread the parser calls back on.
     */
    private boolean parseVideo(String url) {
        return mParser.parse(url, new ParseCallback() {
            @Override
            public void onParsed(ParsedVideo parsedVideo) {
                runOnUiThread(new ParseResultTask(DeWatermark1Activity.this, parsedVideo, 4));
            }
        });
    }

    /**
     * Static, so it can be called without an activity; emits exactly one value,
     * AppUtils.resolveRedirect applied to the url, and then completes.
     */
    private static void emitParsedUrl(String url, Emitter observer) {
        observer.onNext(AppUtils.resolveRedirect(url));
        observer.onComplete();
    }

    private void loadPage(String url) {
        webView.loadUrl(url);
    }

    /**
     * With empty input no request is made; only the error is shown, and the text watcher hides it
     * again at the next edit.
     */
    private void onParseClick(View v) {
        if (!TextUtils.isEmpty(textInputEditText.getText())) {
            DialogUtils.showLoadingDialog(DeWatermark1Activity.this);
            // The link returned by AppUtils.findMatch for the whole input, not the raw text, is
            // what parser selection and the request use.
            String url = AppUtils.findMatch(String.valueOf(textInputEditText.getText()));
            // Pick the first parser whose keyword occurs in the url
            ParserEntry[] entries = ParserTable.ENTRIES;
            VideoParser parser = null;
            for (ParserEntry entry : entries) {
                String keyword = entry.keyword;
                // A null keyword becomes the empty string, which every url contains, so such an
                // entry matches any url and ends the search at its position.
                if (keyword == null) {
                    keyword = "";
                }
                if (url.contains(keyword)) {
                    parser = entry.parser;
                    break;
                }
            }
            // Stays null when no keyword occurs in the url, since the loop then never assigns
            // parser.
            mParser = parser;

            // Clearing before the new subscription is added means the queue tracks only the
            // request started here.
            compositeDisposable.clear();

            RequestQueue disposable = compositeDisposable;
            ServiceStore singleObservable = new ServiceStore(url, 1);

            OverflowMode safeObserver = OverflowMode.DEFAULT;

            int timeout = Stream.BUFFER_SIZE;
            StringDecoder.decode("");
            Objects.requireNonNull(safeObserver, StringDecoder.decode(""));

            CreateStream singleObserver = new CreateStream<>(singleObservable, safeObserver);

            Filter2 scheduler = SchedulerFactory.mainThread();

            int bufferSize = timeout;
            StringDecoder.decode("");
            AppLog.verifyPositive(bufferSize, StringDecoder.decode(""));
            ObserveOnStream observerOnSingle = new ObserveOnStream<>(singleObserver, scheduler, false, bufferSize);
            Filter2 scheduler2 = FilterRegistry.secondaryFilter;
            Objects.requireNonNull(scheduler2, StringDecoder.decode(""));
            boolean requestOn = !((Object) observerOnSingle instanceof CreateStream);
            StringDecoder.decode("");
            Stream subscribeOnObservable = new SubscribeOnStream<>(observerOnSingle, scheduler2, requestOn);
            ActivityConsumer onNext = new ActivityConsumer(this, 2);
            ErrorCallback fatalErrorThrower = ThreadMode.errorHandler;
            Runnable emptyAction = ThreadMode.emptyAction;
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            CallbackSubscriber subscriber = new CallbackSubscriber<>(onNext, fatalErrorThrower, emptyAction, RequestPolicy.UNBOUNDED);
            // The subscriber is added to the queue only after subscribing, and that queue is what
            // onDestroy clears.
            subscribeOnObservable.subscribe(subscriber);
            disposable.add(subscriber);
            return;
        }
        textInputLayout.setError(getString(R.string.str022a));
        textInputLayout.setErrorEnabled(true);
    }

    /**
     * Without the permission only the permission dialog appears; otherwise the download dialog
     * gets video_url and a file name built around the current date and time. Any exception while
     * building it is caught and ignored, so the click then shows nothing.
     */
    private void startDownload(View v) {
        if (!ActivityUtils.hasPermission(DeWatermark1Activity.this, StringDecoder.decode(""))) {
            DialogUtils.showPermissionDialog(DeWatermark1Activity.this);
        } else {
            try {
                DialogUtils.showDownloadDialog(DeWatermark1Activity.this, getString(R.string.str00fb), getString(R.string.str01fe), video_url, StringDecoder.decode(""), StringDecoder.decode("") + new SimpleDateFormat(StringDecoder.decode("")).format(new Date()) + StringDecoder.decode(""));
            } catch (Exception e) {
            }
        }
    }

    /**
     * Puts video_url on the clipboard as plain text, then shows a success alert; a failure at any
     * step is caught and ignored, so no alert appears.
     */
    private void onCopyClick(View v) {
        try {
            ClipboardManager clipboard = (ClipboardManager) v.getContext().getSystemService(StringDecoder.decode(""));
            ClipData clip = ClipData.newPlainText(StringDecoder.decode(""), video_url);
            clipboard.setPrimaryClip(clip);
            // The alert uses the clicked view's context cast to Activity, so the view must belong
            // to an activity.
            Alerter alerter = Alerter.create(((Activity) v.getContext()));
            alerter.setTitle(R.string.str0146);
            alerter.setText(R.string.str015e);
            alerter.setBackgroundColor(getResources().getColor(R.color.success));
            alerter.show();
        } catch (Exception e) {
        }
    }


    @SuppressLint("SimpleDateFormat")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_de_watermark_1);
        // Binding must follow setContentView, since the views are looked up in the layout it
        // inflated.
        ButterKnife.bind(this);

        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(R.color.appbarColor);
        immersionBar.navigationBarColor(R.color.backgroundColor);
        immersionBar.fitsSystemWindows(true);
        immersionBar.init();


        toolbar.setTitle(getString(R.string.str0177));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(new ActivityLaunchListener(this, 5));

        // The helper is placed in the web card with match-parent layout params and an indicator
        // colour, then readied and started with a null url.
        QueryResult.Prepared prepared = QueryResult.with(this).setParent(web, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)).useIndicator(Color.parseColor(StringDecoder.decode(""))).create();
        prepared.ready();
        mAgentWeb = prepared.go(null);
        mAgentWeb.creator.webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // This is the bound KWebView, not the helper's inner web view; it gets an HTML callback
        // holding this activity, and loadPage loads into it.
        webView.setHtmlCallback(new ActivityHolder(this, 4));
        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Clears the empty-input error as soon as the user starts editing.
                textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The handlers for these three buttons live in separate listener classes, each built with
        // this activity and an integer code.
        fab.setOnClickListener(new ToolClickListener(this, 6));
        button1.setOnClickListener(new ToolClickListener2(this, 4));
        button2.setOnClickListener(new ActivityClickListener(this, 2));
    }

    // Entry points used by the listener and callback classes
    public static void dispatchDownloadClick(DeWatermark1Activity activity, View view) {
        activity.startDownload(view);
    }

    public static boolean dispatchParse(DeWatermark1Activity activity, String url) {
        return activity.parseVideo(url);
    }

    public static void dispatchLoadPage(DeWatermark1Activity activity, String url) {
        activity.loadPage(url);
    }

    /**
     * Needs no activity, matching the static emitParsedUrl it forwards to.
     */
    public static void dispatchEmit(String url, Emitter observer) {
        emitParsedUrl(url, observer);
    }

    public static void dispatchParseClick(DeWatermark1Activity activity, View view) {
        activity.onParseClick(view);
    }

    public static void dispatchBackClick(DeWatermark1Activity activity, View view) {
        activity.onBackClick(view);
    }

    public static void dispatchCopyClick(DeWatermark1Activity activity, View view) {
        activity.onCopyClick(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the request queue after the superclass call, as onParseClick does before starting
        // a new request.
        this.compositeDisposable.clear();
    }
}
