/*
 * Plays one video full screen and lets the viewer change playback speed and picture scaling from
 * drawers that slide in from the right. onCreate reads the video address, a title and two boolean
 * flags from the launching intent, builds the player on an Exo engine, and stacks control
 * components on one controller before starting playback. One flag swaps the control bar for a lock
 * component and the other turns off position changes. Each drawer choice updates the player and
 * stores a string in the activity's speed or proportion field, which the next drawer reads to
 * colour its labels. The pause, resume and destroy callbacks pass straight through to the player.
 */
package com.ralverel.app;

import ui.TextUtil;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.edou.toolschenzhi.R;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.core.DrawerPopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.core.PositionPopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.enums.PopupType;

import immersionbar.ImmersionBar;
import immersionbar.BarStyle;

import app.listeners.ActivityClickListener;
import app.listeners.DrawerClickListener;
import app.listeners.PlayerDrawerAltClickListener;
import app.listeners.PlayerDrawerClickListener;
import app.listeners.ToolClickListener2;
import app.listeners.ToolClickListener3;

import component.CompleteComponent;
import component.ControlBarComponent;
import component.ErrorComponent;
import component.GestureControlComponent;
import component.LockComponent;
import component.PrepareComponent;
import component.TitleBarComponent;

import control.VideoController;

import strings.StringDecoder;

import xyz.doikki.videoplayer.exo.ExoMediaPlayer;
import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Holds the player view and controller for the whole lifetime of the activity. onPause, onResume
 * and onDestroy dereference videoView, so it must be assigned in onCreate before any of them can
 * run.
 */
public class PlayerActivity extends AppCompatActivity {

    private VideoView videoView;
    private VideoController controller;
    /**
     * Last speed choice, kept as a string. It outlives each speed drawer, which is rebuilt on
     * every show, so it is the only way a new drawer knows which label to mark. It starts at a
     * decoded default.
     */
    private String speed = StringDecoder.decode("");
    /**
     * Last scaling choice, kept the same way as speed and read by each new scaling drawer when it
     * is created.
     */
    private String proportion = StringDecoder.decode("");

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before findViewById below, or the lookup of the video view finds
        // nothing.
        setContentView(R.layout.activity_player);
        // Hides the system bars through ImmersionBar; the hide setting only takes effect once
        // init() runs.
        ImmersionBar bar = ImmersionBar.with(this);
        bar.hideBar(BarStyle.HIDE_BAR);
        bar.init();
        videoView = (VideoView) findViewById(R.id.videoView);
        // The factory is set before setUrl and start so that the Exo engine is the one that opens
        // the stream.
        videoView.setPlayerFactory(ExoMediaPlayerFactory.create());
        videoView.startFullScreen();
        // The video address comes from an intent string extra; if that extra is absent, null is
        // passed on unchanged.
        videoView.setUrl(getIntent().getStringExtra(StringDecoder.decode("")));
        // The controller gathers every component below and is attached to the view only at the
        // end, just before playback starts.
        controller = new VideoController(this);
        controller.addControlComponent(new GestureControlComponent(this));
        controller.addControlComponent(new CompleteComponent(this));
        controller.addControlComponent(new PrepareComponent(this));
        // When this boolean extra is true, the screen uses scale type 1 and gets a lock component
        // instead of the control bar. In that case the speed and proportion views are never
        // created, so neither drawer can be opened from the bar.
        if (getIntent().getBooleanExtra(StringDecoder.decode(""), false)) {
            videoView.setScreenScaleType(1);
            controller.addControlComponent(new LockComponent(this));
        } else {
            ControlBarComponent controlBarComponent = new ControlBarComponent(this);
            // Each listener object receives this activity and a number; the speed view and the
            // proportion view get separate listeners.
            controlBarComponent.findViewById(R.id.speed).setOnClickListener(new ToolClickListener2(this, 23));
            controlBarComponent.findViewById(R.id.proportion).setOnClickListener(new ActivityClickListener(this, 20));
            controller.addControlComponent(controlBarComponent);
        }
        controller.addControlComponent(new ErrorComponent(this));
        // A second boolean extra, false by default. True blocks position changes through the
        // controller; false or absent allows them.
        if (getIntent().getBooleanExtra(StringDecoder.decode(""), false)) {
            controller.setCanChangePosition(false);
        } else {
            controller.setCanChangePosition(true);
        }
        TitleBarComponent titleBarComponent = new TitleBarComponent(this);
        titleBarComponent.findViewById(R.id.back).setOnClickListener(new ToolClickListener3(this, 25));
        // The title is also read from an intent string extra and shown by the title bar.
        titleBarComponent.setTitle(getIntent().getStringExtra(StringDecoder.decode("")));
        controller.addControlComponent(titleBarComponent);
        // The fully built controller is attached before start() so that all of its components are
        // in place when playback begins.
        videoView.setVideoController(controller);
        videoView.start();
    }

    @Override
    public void onBackPressed() {
        // Only the default back handling runs here; the player is released later in onDestroy when
        // the activity finishes.
        super.onBackPressed();
    }

    /**
     * Opens the scaling drawer. A new popup is built on every call, so its highlighted label comes
     * only from the proportion field and not from any earlier popup.
     */
    private void showProportionPopup(View view) {
        PopupInfo popupInfo = new PopupInfo();
        // The Right position makes the drawer slide in from the right edge of the screen.
        popupInfo.popupPosition = PopupPosition.Right;
        BasePopupView popupView = new CustomDrawerPopupView1(this);
        if (popupView instanceof CenterPopupView){
            PopupType type = PopupType.Center;
        } else if (popupView instanceof BottomPopupView){
            PopupType type = PopupType.Bottom;
        } else if (popupView instanceof AttachPopupView){
            PopupType type = PopupType.AttachView;
        } else if (popupView instanceof ImageViewerPopupView){
            PopupType type = PopupType.ImageViewer;
        } else if (popupView instanceof PositionPopupView){
            PopupType type = PopupType.Position;
        }
        // The PopupInfo is attached just before show(), so the drawer opens with the right-side
        // position set above.
        popupView.popupInfo = popupInfo;
        popupView.show();
    }

    /**
     * Opens the speed drawer in the same way, building a fresh popup each time so that it reads
     * the speed field when created.
     */
    private void showSpeedPopup(View view) {
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.popupPosition = PopupPosition.Right;
        BasePopupView popupView = new CustomDrawerPopupView(this);
        if (popupView instanceof CenterPopupView){
            PopupType type = PopupType.Center;
        } else if (popupView instanceof BottomPopupView){
            PopupType type = PopupType.Bottom;
        } else if (popupView instanceof AttachPopupView){
            PopupType type = PopupType.AttachView;
        } else if (popupView instanceof ImageViewerPopupView){
            PopupType type = PopupType.ImageViewer;
        } else if (popupView instanceof PositionPopupView){
            PopupType type = PopupType.Position;
        }
        popupView.popupInfo = popupInfo;
        popupView.show();
    }

    /**
     * Drawer for picture scaling. It is an inner class so that its handlers can reach the
     * activity's videoView and proportion field.
     */
    public class CustomDrawerPopupView1 extends DrawerPopupView {
        public CustomDrawerPopupView1(@NonNull Context context) {
            super(context);
        }

        @Override
        public void onCreate() {
            super.onCreate();
            // Labels 1 to 5 pair with cards 1 to 5 by index.
            TextView textView1 = (TextView) findViewById(R.id.textview1);
            TextView textView2 = (TextView) findViewById(R.id.textview2);
            TextView textView3 = (TextView) findViewById(R.id.textview3);
            TextView textView4 = (TextView) findViewById(R.id.textview4);
            TextView textView5 = (TextView) findViewById(R.id.textview5);
            // Each check compares the stored proportion with a decoded string and, on a match,
            // recolours one label. This restores the highlight after the drawer has been rebuilt.
            if (proportion.equals(StringDecoder.decode(""))) {
                TextUtil.setTextColor("", textView1);
            }
            if (proportion.equals(StringDecoder.decode(""))) {
                TextUtil.setTextColor("", textView2);
            }
            if (proportion.equals(StringDecoder.decode(""))) {
                TextUtil.setTextColor("", textView3);
            }
            if (proportion.equals(StringDecoder.decode(""))) {
                TextUtil.setTextColor("", textView4);
            }
            if (proportion.equals(StringDecoder.decode(""))) {
                TextUtil.setTextColor("", textView5);
            }
            // Cards 1 and 2 use local lambdas, while cards 3 to 5 use listener classes given this
            // popup, the five labels and the number 1. In every call here the clicked card's label
            // is passed first and the other four follow.
            findViewById(R.id.cardview1).setOnClickListener(clickedView -> selectScaleType0(textView1, textView2, textView3, textView4, textView5, clickedView));
            findViewById(R.id.cardview2).setOnClickListener(clickedView -> selectScaleType1(textView2, textView1, textView3, textView4, textView5, clickedView));
            findViewById(R.id.cardview3).setOnClickListener(new PlayerDrawerAltClickListener(this, textView3, textView2, textView1, textView4, textView5, 1));
            findViewById(R.id.cardview4).setOnClickListener(new PlayerDrawerClickListener(this, textView4, textView2, textView3, textView1, textView5, 1));
            findViewById(R.id.cardview5).setOnClickListener(new DrawerClickListener(this, textView5, textView2, textView3, textView4, textView1, 1));

        }

        /**
         * Applies scale type 0 and records the choice in the shared proportion field so the next
         * drawer can mark it. It then recolours the first label, which is the chosen option, and
         * the other four labels.
         */
        private void selectScaleType0(TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, View view) {
            videoView.setScreenScaleType(0);
            proportion = StringDecoder.decode("");
            textView1.setTextColor(Color.parseColor(StringDecoder.decode("")));
            textView2.setTextColor(Color.parseColor(StringDecoder.decode("")));
            textView3.setTextColor(Color.parseColor(StringDecoder.decode("")));
            textView4.setTextColor(Color.parseColor(StringDecoder.decode("")));
            textView5.setTextColor(Color.parseColor(StringDecoder.decode("")));
        }

        /**
         * Same steps as selectScaleType0, but with scale type 1.
         */
        private void selectScaleType1(TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, View view) {
            videoView.setScreenScaleType(1);
            proportion = StringDecoder.decode("");
            textView1.setTextColor(Color.parseColor(StringDecoder.decode("")));
            textView2.setTextColor(Color.parseColor(StringDecoder.decode("")));
            textView3.setTextColor(Color.parseColor(StringDecoder.decode("")));
            textView4.setTextColor(Color.parseColor(StringDecoder.decode("")));
            textView5.setTextColor(Color.parseColor(StringDecoder.decode("")));
        }

        /**
         * Same steps as selectScaleType0, but with scale type 4.
         */
        private void selectScaleType4(TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, View view) {
            videoView.setScreenScaleType(4);
            proportion = StringDecoder.decode("");
            textView1.setTextColor(Color.parseColor(StringDecoder.decode("")));
            textView2.setTextColor(Color.parseColor(StringDecoder.decode("")));
            textView3.setTextColor(Color.parseColor(StringDecoder.decode("")));
            textView4.setTextColor(Color.parseColor(StringDecoder.decode("")));
            textView5.setTextColor(Color.parseColor(StringDecoder.decode("")));
        }

        /**
         * Same steps as selectScaleType0, but with scale type 3.
         */
        private void selectScaleType3(TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, View view) {
            videoView.setScreenScaleType(3);
            proportion = StringDecoder.decode("");
            textView1.setTextColor(Color.parseColor(StringDecoder.decode("")));
            textView2.setTextColor(Color.parseColor(StringDecoder.decode("")));
            textView3.setTextColor(Color.parseColor(StringDecoder.decode("")));
            textView4.setTextColor(Color.parseColor(StringDecoder.decode("")));
            textView5.setTextColor(Color.parseColor(StringDecoder.decode("")));
        }

        /**
         * Same steps as selectScaleType0, but with scale type 5.
         */
        private void selectScaleType5(TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, View view) {
            videoView.setScreenScaleType(5);
            proportion = StringDecoder.decode("");
            textView1.setTextColor(Color.parseColor(StringDecoder.decode("")));
            textView2.setTextColor(Color.parseColor(StringDecoder.decode("")));
            textView3.setTextColor(Color.parseColor(StringDecoder.decode("")));
            textView4.setTextColor(Color.parseColor(StringDecoder.decode("")));
            textView5.setTextColor(Color.parseColor(StringDecoder.decode("")));
        }

        // Entry points for the shared click listener classes
        public static void selectScaleType5(CustomDrawerPopupView1 popupView, TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, View view) {
            // Forwards to the private instance method of the popup passed in; the five labels and
            // the view are handed through in the same order.
            popupView.selectScaleType5(textView1, textView2, textView3, textView4, textView5, view);
        }

        public static void selectScaleType3(CustomDrawerPopupView1 popupView, TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, View view) {
            popupView.selectScaleType3(textView1, textView2, textView3, textView4, textView5, view);
        }

        public static void selectScaleType4(CustomDrawerPopupView1 popupView, TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, View view) {
            popupView.selectScaleType4(textView1, textView2, textView3, textView4, textView5, view);
        }

        @Override
        public int getImplLayoutId() {
            // The inflated layout must contain cardview1 to cardview5 and textview1 to textview5.
            // Otherwise the casts and setOnClickListener calls in onCreate fail.
            return R.layout.proportion;
        }
    }

    /**
     * Drawer for playback speed. It has the same structure as the scaling drawer but writes to the
     * speed field and calls setSpeed.
     */
    public class CustomDrawerPopupView extends DrawerPopupView {
        public CustomDrawerPopupView(@NonNull Context context) {
            super(context);
        }

        @Override
        public void onCreate() {
            super.onCreate();
            TextView textView1 = (TextView) findViewById(R.id.textview1);
            TextView textView2 = (TextView) findViewById(R.id.textview2);
            TextView textView3 = (TextView) findViewById(R.id.textview3);
            TextView textView4 = (TextView) findViewById(R.id.textview4);
            TextView textView5 = (TextView) findViewById(R.id.textview5);
            // Each check compares the stored speed with a decoded string and, on a match,
            // recolours one label, so the previous choice is shown again.
            if (speed.equals(StringDecoder.decode(""))) {
                TextUtil.setTextColor("", textView1);
            }
            if (speed.equals(StringDecoder.decode(""))) {
                TextUtil.setTextColor("", textView2);
            }
            if (speed.equals(StringDecoder.decode(""))) {
                TextUtil.setTextColor("", textView3);
            }
            if (speed.equals(StringDecoder.decode(""))) {
                TextUtil.setTextColor("", textView4);
            }
            if (speed.equals(StringDecoder.decode(""))) {
                TextUtil.setTextColor("", textView5);
            }
            // Here cards 1 to 3 go to listener classes and cards 4 and 5 to lambdas, the reverse
            // of the scaling drawer. The listener classes get 0 here and 1 there, while the
            // clicked card's label still comes first.
            findViewById(R.id.cardview1).setOnClickListener(new PlayerDrawerAltClickListener(this, textView1, textView2, textView3, textView4, textView5, 0));
            findViewById(R.id.cardview2).setOnClickListener(new PlayerDrawerClickListener(this, textView2, textView1, textView3, textView4, textView5, 0));
            findViewById(R.id.cardview3).setOnClickListener(new DrawerClickListener(this, textView3, textView2, textView1, textView4, textView5, 0));
            findViewById(R.id.cardview4).setOnClickListener(clickedView -> selectSpeed15x(textView4, textView2, textView3, textView1, textView5, clickedView));
            findViewById(R.id.cardview5).setOnClickListener(clickedView -> selectSpeed2x(textView5, textView2, textView3, textView4, textView1, clickedView));
        }

        /**
         * Plays at 1.5 times normal speed and records the choice in the shared speed field. It
         * then recolours the chosen label, passed first, and the other four labels.
         */
        private void selectSpeed15x(TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, View view) {
            videoView.setSpeed(1.5f);
            speed = StringDecoder.decode("");
            textView1.setTextColor(Color.parseColor(StringDecoder.decode("")));
            textView2.setTextColor(Color.parseColor(StringDecoder.decode("")));
            textView3.setTextColor(Color.parseColor(StringDecoder.decode("")));
            textView4.setTextColor(Color.parseColor(StringDecoder.decode("")));
            textView5.setTextColor(Color.parseColor(StringDecoder.decode("")));
        }

        /**
         * Same steps as selectSpeed15x, but at 1.25 times speed.
         */
        private void selectSpeed125x(TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, View view) {
            videoView.setSpeed(1.25f);
            speed = StringDecoder.decode("");
            textView1.setTextColor(Color.parseColor(StringDecoder.decode("")));
            textView2.setTextColor(Color.parseColor(StringDecoder.decode("")));
            textView3.setTextColor(Color.parseColor(StringDecoder.decode("")));
            textView4.setTextColor(Color.parseColor(StringDecoder.decode("")));
            textView5.setTextColor(Color.parseColor(StringDecoder.decode("")));
        }

        /**
         * Same steps as selectSpeed15x, but at 0.75 times speed, which is slower than normal.
         */
        private void selectSpeed075x(TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, View view) {
            videoView.setSpeed(0.75f);
            speed = StringDecoder.decode("");
            textView1.setTextColor(Color.parseColor(StringDecoder.decode("")));
            textView2.setTextColor(Color.parseColor(StringDecoder.decode("")));
            textView3.setTextColor(Color.parseColor(StringDecoder.decode("")));
            textView4.setTextColor(Color.parseColor(StringDecoder.decode("")));
            textView5.setTextColor(Color.parseColor(StringDecoder.decode("")));
        }

        /**
         * Same steps as selectSpeed15x, but back at normal speed.
         */
        private void selectSpeed1x(TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, View view) {
            videoView.setSpeed(1.0f);
            speed = StringDecoder.decode("");
            textView1.setTextColor(Color.parseColor(StringDecoder.decode("")));
            textView2.setTextColor(Color.parseColor(StringDecoder.decode("")));
            textView3.setTextColor(Color.parseColor(StringDecoder.decode("")));
            textView4.setTextColor(Color.parseColor(StringDecoder.decode("")));
            textView5.setTextColor(Color.parseColor(StringDecoder.decode("")));
        }

        /**
         * Same steps as selectSpeed15x, but at double speed.
         */
        private void selectSpeed2x(TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, View view) {
            videoView.setSpeed(2.0f);
            speed = StringDecoder.decode("");
            textView1.setTextColor(Color.parseColor(StringDecoder.decode("")));
            textView2.setTextColor(Color.parseColor(StringDecoder.decode("")));
            textView3.setTextColor(Color.parseColor(StringDecoder.decode("")));
            textView4.setTextColor(Color.parseColor(StringDecoder.decode("")));
            textView5.setTextColor(Color.parseColor(StringDecoder.decode("")));
        }

        // Entry points for the shared click listener classes
        public static void selectSpeed1x(CustomDrawerPopupView popupView, TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, View view) {
            // Forwards to the instance method of the given popup without changing any argument.
            popupView.selectSpeed1x(textView1, textView2, textView3, textView4, textView5, view);
        }

        public static void selectSpeed075x(CustomDrawerPopupView popupView, TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, View view) {
            popupView.selectSpeed075x(textView1, textView2, textView3, textView4, textView5, view);
        }

        public static void selectSpeed125x(CustomDrawerPopupView popupView, TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, View view) {
            popupView.selectSpeed125x(textView1, textView2, textView3, textView4, textView5, view);
        }

        @Override
        public int getImplLayoutId() {
            return R.layout.speed;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses playback while the activity is not in the foreground; onResume below resumes it.
        videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes playback when the activity returns to the foreground.
        videoView.resume();
    }

    /**
     * These public static methods take the activity explicitly. This lets code outside the class
     * open either drawer or close the screen while the instance methods stay private.
     */
    public static void showSpeedPopup(PlayerActivity activity, View view) {
        activity.showSpeedPopup(view);
    }

    public static void closeActivity(PlayerActivity activity, View view) {
        activity.closeActivity(view);
    }

    public static void showProportionPopup(PlayerActivity activity, View view) {
        activity.showProportionPopup(view);
    }

    /**
     * Finishes the activity; onDestroy then releases the player.
     */
    private void closeActivity(View view) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the player's resources; videoView must not be used again after this call.
        videoView.release();
    }
}
