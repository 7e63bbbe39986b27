/*
 * Shows a full-screen clock that keeps the screen on. A Timer fires every second on its own thread
 * and posts a TaskRunnable to the UI thread, where views may be changed. The timer is cancelled in
 * onDestroy so no ticks outlive the activity. Tapping the root animates a swap of background and
 * foreground colours, and inverted records which scheme is showing.
 */
package com.ralverel.app;

import com.robinhood.ticker.TickerUtils;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.edou.toolschenzhi.R;
import com.robinhood.ticker.TickerView;

import java.util.Timer;
import java.util.TimerTask;

import app.listeners.ActivityLaunchListener;

import tasks.TaskRunnable;

import immersionbar.ImmersionBar;
import immersionbar.BarStyle;

import strings.StringDecoder;

public class ClockActivity extends AppCompatActivity {
    private CoordinatorLayout root;
    public TickerView tickerView;
    public TextView textView;
    /**
     * One timer per activity instance. A cancelled Timer cannot schedule again, which is why it is
     * started only in onCreate.
     */
    private final Timer _timer = new Timer();

    /**
     * False at start, so the first tap takes the else branch. The background fades from black to
     * white and the ticker and text from white to black; the next tap reverses both.
     */
    private boolean inverted = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_clock);

        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.hideBar(BarStyle.HIDE_BAR);
        // Set on the params before init so that call applies full-screen mode.
        immersionBar.barParams.fullScreen = true;
        immersionBar.init();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        root = (CoordinatorLayout) findViewById(R.id.root);
        tickerView = (TickerView) findViewById(R.id.tickerView);
        textView = (TextView) findViewById(R.id.textView);

        tickerView.setAnimationInterpolator(new OvershootInterpolator());
        // The digit list lets the ticker roll through numbers when a digit changes; the overshoot
        // interpolator makes each roll pass its target and then settle.
        tickerView.setCharacterLists(TickerUtils.provideNumberList());

        TimerTask timerTask = new TimerTask() {
            @Override
            @SuppressLint("SimpleDateFormat")
            public void run() {
                runOnUiThread(
                        new TaskRunnable(ClockActivity.this, 2)
                );
            }
        };
        // With no initial delay and a fixed rate of 1000 ms, the first update runs at once. Later
        // ones keep to the one-second grid even if one runs late.
        _timer.scheduleAtFixedRate(timerTask, (int) (0), (int) (1000));

        root.setOnClickListener(
                new ActivityLaunchListener(this, 2)
        );
    }

    @Override
    public void onDestroy() {
        // Cancelled before the superclass call so no further tasks are posted to a destroyed
        // activity; a task already running may still finish.
        _timer.cancel();
        super.onDestroy();
    }

    public static void handleRootClick(ClockActivity a, View v) { a.toggleColors(v); }

    private void toggleColors(View v) {
        if(inverted){
            inverted = false;
            // Each animator targets a property named by a decoded string and lasts 800 ms.
            // ArgbEvaluator blends colours channel by channel rather than as raw integers. No
            // repeat count is set, so each animator plays once.
            ObjectAnimator colorAnimation = ObjectAnimator.ofInt(root, StringDecoder.decode(""), new int[]{Color.WHITE, Color.BLACK});
            colorAnimation.setDuration(800);
            colorAnimation.setEvaluator(new ArgbEvaluator());
            colorAnimation.setRepeatMode(ValueAnimator.RESTART);
            colorAnimation.start();
            ObjectAnimator colorAnimation2 = ObjectAnimator.ofInt(tickerView, StringDecoder.decode(""), new int[]{Color.BLACK, Color.WHITE});
            colorAnimation2.setDuration(800);
            colorAnimation2.setEvaluator(new ArgbEvaluator());
            colorAnimation2.setRepeatMode(ValueAnimator.RESTART);
            colorAnimation2.start();
            ObjectAnimator colorAnimation4 = ObjectAnimator.ofInt(textView, StringDecoder.decode(""), new int[]{Color.BLACK, Color.WHITE});
            colorAnimation4.setDuration(800);
            colorAnimation4.setEvaluator(new ArgbEvaluator());
            colorAnimation4.setRepeatMode(ValueAnimator.RESTART);
            colorAnimation4.start();
        }else{
            inverted = true;
            ObjectAnimator colorAnimation = ObjectAnimator.ofInt(root, StringDecoder.decode(""), new int[]{Color.BLACK, Color.WHITE});
            colorAnimation.setDuration(800);
            colorAnimation.setEvaluator(new ArgbEvaluator());
            colorAnimation.setRepeatMode(ValueAnimator.RESTART);
            colorAnimation.start();
            ObjectAnimator colorAnimation2 = ObjectAnimator.ofInt(tickerView, StringDecoder.decode(""), new int[]{Color.WHITE, Color.BLACK});
            colorAnimation2.setDuration(800);
            colorAnimation2.setEvaluator(new ArgbEvaluator());
            colorAnimation2.setRepeatMode(ValueAnimator.RESTART);
            colorAnimation2.start();
            ObjectAnimator colorAnimation4 = ObjectAnimator.ofInt(textView, StringDecoder.decode(""), new int[]{Color.WHITE, Color.BLACK});
            colorAnimation4.setDuration(800);
            colorAnimation4.setEvaluator(new ArgbEvaluator());
            colorAnimation4.setRepeatMode(ValueAnimator.RESTART);
            colorAnimation4.start();
        }
    }

}
