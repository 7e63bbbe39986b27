/*
 * Builds the main screen: a toolbar tied to a side drawer, a two-tab ViewPager, drawer cards that
 * switch tabs or open other screens, and a first-run dialog. onCreate binds the views with
 * ButterKnife, styles the system bars and drawer, attaches the pager adapter, then calls initView
 * and subTitle. After that it shows the blocking first-run dialog if the stored flag is still 0.
 * The dialog's positive button calls confirmAndSaveFlag, which writes 1 under the same decoded key
 * so later launches skip it; the negative button ends the process. The static on*Click and
 * onDialog* methods only forward to private handlers.
 */
package com.ralverel.app;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.edou.toolschenzhi.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.tabs.TabLayout;
import com.ralverel.app.adapter.MainPagerAdapter;

import java.util.List;

import permission.PermissionCallback;
import permission.PermissionRequest;
import permission.ActivityUtils;

import immersionbar.ImmersionBar;

import app.net.request.HttpRequest;

import httpcallback.SubscriptionCallback;

import app.color2.PrefsManager;
import app.color2.DialogUtils;

import strings.StringDecoder;

public class MainActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.drawer_root)
    public LinearLayout drawer_root;
    @BindView(R.id.drawer_layout)
    public DrawerLayout drawerLayout;
    @BindView(R.id.tabs)
    public TabLayout tabs;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    public boolean isDarkTheme;
    private boolean isChangingTheme = false;
    
    /**
     * Shows an explanatory dialog only while the decoded permission is not yet held; the actual
     * request happens in requestPermissions when the positive button is tapped.
     */
    private void getPermission() {
        if (!ActivityUtils.hasPermission(this, StringDecoder.decode(""))) {
            final AlertDialog dialog = new MaterialAlertDialogBuilder(this)
                    .setPositiveButton(R.string.str01cc, null)
                    .setNegativeButton(R.string.str0179, null)
                    .create();
            dialog.setTitle(getString(R.string.str01cd));
            dialog.setMessage(Html.fromHtml(getString(R.string.str0100)));
            dialog.setOnShowListener(di -> bindPermissionButtons(dialog, di));
            dialog.show();
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            // Integer division runs first, so a 1085 px wide screen gives 108 * 9 = 972 px,
            // roughly 90% of the width. The window must already exist, which is why this follows
            // show().
            layoutParams.width = (getResources().getDisplayMetrics().widthPixels / 10) * 9;
            dialog.getWindow().setAttributes(layoutParams);
        }
    }

    /**
     * Static entry points that hold no logic of their own: each passes its arguments to the
     * matching private dialog handler in this class.
     */
    public static void onDialogShown(MainActivity activity, AlertDialog dialog, DialogInterface button) {
        activity.bindPermissionButtons(dialog, button);
    }

    public static void onDialogViewClick(MainActivity activity, AlertDialog dialog, View view) {
        activity.requestPermissions(dialog, view);
    }

    public static void onDialogButtonClick(MainActivity activity, AlertDialog dialog, View view) {
        activity.confirmAndSaveFlag(dialog, view);
    }

    public static void onDialogButtonClick(AlertDialog dialog, View view) {
        dismissDialog(dialog, view);
    }

    public static void onExitClick(AlertDialog dialog, View view) {
        exitAppOnConfirm(dialog, view);
    }

    /**
     * AlertDialog buttons exist only once the dialog is shown, so this runs from the
     * OnShowListener. A listener set directly on a button replaces the default auto-dismiss, so
     * each handler calls dismiss itself.
     */
    private void bindPermissionButtons(AlertDialog dialog, DialogInterface button) {
        Button positiveBtn = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button negativeBtn = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        positiveBtn.setOnClickListener(v -> requestPermissions(dialog, v));
        negativeBtn.setOnClickListener(v -> dismissDialog(dialog, v));
    }

    /**
     * The dialog is dismissed before the request so the system permission prompt is not stacked on
     * top of it. Granting needs no follow-up here.
     */
    private void requestPermissions(AlertDialog dialog, View view) {
        dialog.dismiss();
        PermissionRequest myRequest = new PermissionRequest(this);
        myRequest.permission(StringDecoder.decode(""));
        myRequest.request(new PermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // When the user has chosen never to be asked again, a prompt cannot reappear, so
                // the permission settings screen is opened for the denied list.
                if (never) PermissionRequest.startPermissionActivity(MainActivity.this, permissions);
            }
        });
    }

    private static void dismissDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because binding looks the fields up in
        // the inflated layout; every later use of toolbar, drawerLayout and viewPager depends on
        // this order.
        setContentView(R.layout.activity_main);

        ButterKnife.bind(this);
        // Each setting is staged on the builder and only takes effect when init() is called at the
        // end.
        ImmersionBar systemBar = ImmersionBar.with(this);
        systemBar.fitsSystemWindows(true);
        systemBar.statusBarColor(R.color.appbarColor);
        systemBar.navigationBarColor(R.color.backgroundColor);
        systemBar.autoDarkModeEnable(true);
        systemBar.init();

        toolbar.setTitle(getString(R.string.app_name));//设置Toolbar标题
        setSupportActionBar(toolbar); //将Toolbar显示到界面
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); //给左上角图标的左边加上一个返回的图标
        getSupportActionBar().setHomeButtonEnabled(true);  //使左上角图标是可以点击的
        // This subtitle is a placeholder until the network reply in subTitle replaces it.
        getSupportActionBar().setSubtitle(StringDecoder.decode(""));

        // The toggle syncs the hamburger icon with the drawer state. The drawer width is
        // two-thirds of the screen, e.g. 1080 px / 3 * 2 = 720 px. With a transparent scrim and an
        // 8 dp elevation, the page beside it stays undimmed.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.app_name, R.string.app_name);
        //Toolbar和DrawerLayout关联起来，组件化
        drawerLayout.addDrawerListener(toggle);
        //同步
        toggle.syncState();
        //设置侧拉出来宽度为屏幕宽度的三分之二
        drawer_root.getLayoutParams().width = getResources().getDisplayMetrics().widthPixels / 3 * 2;
        //去掉遮罩颜色
        drawerLayout.setScrimColor(0x00000000);
        //设置侧拉出来抬升
        drawerLayout.setDrawerElevation(DialogUtils.dpToPx(this, 8.0F));
        // The offset expression reduces to slideOffset, so the content slides by the same share of
        // the drawer width: at 0.5 with a 720 px drawer it shifts 360 px right, and it returns to
        // 0 when closed.
        drawerLayout.addDrawerListener(new androidx.drawerlayout.widget.DrawerLayout.DrawerListener() {
            @Override
            //侧边栏实时滑动动画
            public void onDrawerSlide(View drawerView, float slideOffset) {
                //主页面向右移动
                drawerLayout.getChildAt(0).setTranslationX((1 - (1 - slideOffset)) * drawerView.getMeasuredWidth());
            }

            @Override
            public void onDrawerOpened(View drawerView) {
            }

            @Override
            public void onDrawerClosed(View drawerView) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
        // This looks up the same view_pager id that ButterKnife bound to the field, so the local
        // and the field refer to the same ViewPager.
        final ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        MainPagerAdapter adapter = new MainPagerAdapter(
                getApplicationContext(),
                getSupportFragmentManager(),
                2);
        viewPager.setAdapter(adapter);
        final TabLayout tabs = (TabLayout) findViewById(R.id.tabs);
        tabs.setupWithViewPager(viewPager);
        // Keeps up to four pages on each side of the current one alive, so switching tabs does not
        // recreate their fragments.
        viewPager.setOffscreenPageLimit(4);

        // initView adds its page listener and card styling after the adapter is set, and subTitle
        // starts the subtitle request.
        initView();
        subTitle();
        // PrefsManager is a lazily created shared instance; confirmAndSaveFlag repeats the same
        // null check, so whichever runs first creates it.
        if (PrefsManager.instance == null) {
            PrefsManager.instance = new PrefsManager(this);
        }
        PrefsManager prefsManager = PrefsManager.instance;
        // A missing key reads as the default 0, which means a fresh install always sees this
        // dialog until confirmAndSaveFlag stores 1.
        if (prefsManager.preferences.getInt(StringDecoder.decode(""), 0) == 0) {
            final AlertDialog dialog = new MaterialAlertDialogBuilder(this)
                    .setPositiveButton(R.string.str0126, null)
                    .setNegativeButton(R.string.str0179, null)
                    .create();
            String exampleStr = getString(R.string.str025e);
            String exampleStr2 = getString(R.string.str01cb);
            dialog.setTitle(StringDecoder.decode(""));
            String tips = getString(R.string.str025f);
            // The tips text must contain both link phrases; indexOf returns -1 otherwise, and
            // setSpan rejects a negative start.
            int startIndex = tips.indexOf(exampleStr);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(tips);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent = new Intent();
                    intent.setAction(StringDecoder.decode(""));
                    intent.setData(Uri.parse(StringDecoder.decode("")));
                    // Wrapping the intent in a chooser lets the user pick which app handles the
                    // link instead of a remembered default.
                    startActivity(Intent.createChooser(intent, ""));
                }
            };
            // Exclusive-exclusive bounds keep the link from growing if text is inserted at either
            // edge of the phrase.
            spannableStringBuilder.setSpan(clickableSpan, startIndex, startIndex + exampleStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            int startIndex2 = tips.indexOf(exampleStr2);
            ClickableSpan clickableSpan2 = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent = new Intent();
                    intent.setAction(StringDecoder.decode(""));
                    intent.setData(Uri.parse(StringDecoder.decode("")));
                    startActivity(Intent.createChooser(intent, ""));
                }
            };
            spannableStringBuilder.setSpan(clickableSpan2, startIndex2, startIndex2 + exampleStr2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Padding is given in raw pixels, so the side margin looks narrower on dense screens.
            TextView textView = new TextView(this);
            textView.setPadding(70, 0, 70, 0);
            textView.setTextColor(getResources().getColor(R.color.black));
            textView.setText(spannableStringBuilder);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            dialog.setView(textView);
            // With back and other keys swallowed and outside touches ignored, the two buttons
            // wired here are the only way to leave the dialog.
            dialog.setOnShowListener(di -> bindDialogButtons(dialog, di));
            // Swallow every key so the dialog cannot be dismissed
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent arg2) {
                    return true;
                }
            });
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();

        }

    }

    public void subTitle() {
        // The request is built, given one query parameter and its callback, then executed; the
        // callback must be assigned before execute.
        HttpRequest request = HttpRequest.create(this, StringDecoder.decode(""));
        request.addQueryParam(StringDecoder.decode(""), StringDecoder.decode(""));
        request.callback = new SubscriptionCallback() {
            @Override
            public void onResult(String result, Exception error) {
                // Whatever string the request delivers becomes the toolbar subtitle, replacing the
                // one set in onCreate.
                getSupportActionBar().setSubtitle(result);
            }
        };
        request.execute();
    }

    /**
     * Static entry points for the drawer items; each calls the same private handler that initView
     * attaches as that item's click listener.
     */
    public static void onViewClick(MainActivity activity, View view) {
        activity.openHomeTab(view);
    }

    public static void onAboutClick(MainActivity activity, View view) {
        activity.openSecondTab(view);
    }

    public static void onSearchClick(MainActivity activity, View view) {
        activity.openBrowserSecondary(view);
    }

    public static void onMenuClick(MainActivity activity, View view) {
        activity.openBrowserTertiary(view);
    }

    public static void onActionClick(MainActivity activity, View view) {
        activity.openBrowserPrimary(view);
    }

    public static void onSettingsClick(MainActivity activity, View view) {
        activity.showToast(view);
    }

    public static void onDonationClick(MainActivity activity, View view) {
        activity.openDonationList(view);
    }

    /**
     * The drawer is closed first so the selected tab is visible. setCurrentItem then fires
     * onPageSelected, which restyles the cards.
     */
    private void openHomeTab(View view) {
        drawerLayout.closeDrawer(GravityCompat.START);
        viewPager.setCurrentItem(0);
    }

    private void openSecondTab(View view) {
        drawerLayout.closeDrawer(GravityCompat.START);
        viewPager.setCurrentItem(1);
    }

    /**
     * Each browser launcher puts one decoded extra into the intent and starts BrowserActivity; the
     * three differ only in the decoded values.
     */
    private void openBrowserSecondary(View view) {
        Intent myIntent = new Intent();
        myIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        myIntent.setClass(MainActivity.this, BrowserActivity.class);
        startActivity(myIntent);
    }

    private void openBrowserTertiary(View view) {
        Intent myIntent = new Intent();
        myIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        myIntent.setClass(MainActivity.this, BrowserActivity.class);
        startActivity(myIntent);
    }

    private void openBrowserPrimary(View view) {
        Intent myIntent = new Intent();
        myIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        myIntent.setClass(MainActivity.this, BrowserActivity.class);
        startActivity(myIntent);
    }

    private void showToast(View view) {
        Toast.makeText(MainActivity.this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
    }

    private void openDonationList(View view) {
        startActivity(new Intent(MainActivity.this, DonationListActivity.class));
    }

    /**
     * Styles the drawer cards and tools, keeps the two tab cards in step with the pager through a
     * page listener, and wires each card's click listener.
     */
    public void initView() {
        // 初始化Card颜色
        LinearLayout homeCard1 =  findViewById(R.id.home1);
        LinearLayout homeCard2 =  findViewById(R.id.home2);
        LinearLayout tcfCard =findViewById(R.id.qun);
        ImageView imgView1 =findViewById(R.id.img1);
        ImageView imgView2 =findViewById(R.id.img2);
        TextView textView1 =findViewById(R.id.txt1);
        TextView textView2 =findViewById(R.id.txt2);
        LinearLayout gxrzTool =findViewById(R.id.gxrz);
        LinearLayout hdfbTool =findViewById(R.id.juan);
        LinearLayout yjycTool = findViewById(R.id.yijian);
        LinearLayout settingsTool = findViewById(R.id.set);
        // The starting colours match page 0: homeCard1 gets the highlight value that
        // onPageSelected uses for the selected card, and every other card gets the plain
        // background colour.
        DialogUtils.setRoundedRippleBackground(this, homeCard1,
                542214132,
                this.getResources().getColor(R.color.rippleColor),
                0, 24, 0, 24);
        DialogUtils.setRoundedRippleBackground(this, homeCard2,
                this.getResources().getColor(R.color.backgroundColor),
                this.getResources().getColor(R.color.rippleColor),
                0, 24, 0, 24);
        DialogUtils.setRoundedRippleBackground(this, tcfCard,
                this.getResources().getColor(R.color.backgroundColor),
                this.getResources().getColor(R.color.rippleColor),
                0, 24, 0, 24);
        DialogUtils.setRoundedRippleBackground(this, yjycTool,
                this.getResources().getColor(R.color.backgroundColor),
                this.getResources().getColor(R.color.rippleColor),
                0, 24, 0, 24);
        DialogUtils.setRoundedRippleBackground(this, hdfbTool,
                this.getResources().getColor(R.color.backgroundColor),
                this.getResources().getColor(R.color.rippleColor),
                0, 24, 0, 24);
        DialogUtils.setRoundedRippleBackground(this, settingsTool,
                this.getResources().getColor(R.color.backgroundColor),
                this.getResources().getColor(R.color.rippleColor),
                0, 24, 0, 24);
        DialogUtils.setRoundedRippleBackground(this, gxrzTool,
                this.getResources().getColor(R.color.backgroundColor),
                this.getResources().getColor(R.color.rippleColor),
                0, 24, 0, 24);
        //菜单消息监听
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // For pages 0 and 1 the selected card takes the highlight background and the zts
                // tint on its icon and label, while the other card drops to the plain background
                // and editTextColor.
                if (i == 0){
                    DialogUtils.setRoundedRippleBackground(MainActivity.this, homeCard1,
                            542214132,
                            MainActivity.this.getResources().getColor(R.color.rippleColor),
                            0, 24, 0, 24);
                    DialogUtils.setRoundedRippleBackground(MainActivity.this, homeCard2,
                            MainActivity.this.getResources().getColor(R.color.backgroundColor),
                            MainActivity.this.getResources().getColor(R.color.rippleColor),
                            0, 24, 0, 24);
                    imgView1.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.zts)));
                    imgView2.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.editTextColor)));
                    textView1.setTextColor(getResources().getColor(R.color.zts));
                    textView2.setTextColor(getResources().getColor(R.color.editTextColor));
                }
                if (i == 1){
                    DialogUtils.setRoundedRippleBackground(MainActivity.this, homeCard2,
                            542214132,
                            MainActivity.this.getResources().getColor(R.color.rippleColor),
                            0, 24, 0, 24);
                    DialogUtils.setRoundedRippleBackground(MainActivity.this, homeCard1,
                            MainActivity.this.getResources().getColor(R.color.backgroundColor),
                            MainActivity.this.getResources().getColor(R.color.rippleColor),
                            0, 24, 0, 24);
                    imgView2.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.zts)));
                    imgView1.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.editTextColor)));
                    textView2.setTextColor(getResources().getColor(R.color.zts));
                    textView1.setTextColor(getResources().getColor(R.color.editTextColor));
                }
                // Page 2 has no card of its own, so both cards drop to the unselected style; any
                // other index leaves the styling unchanged.
                if (i == 2){
                    DialogUtils.setRoundedRippleBackground(MainActivity.this, homeCard2,
                            MainActivity.this.getResources().getColor(R.color.backgroundColor),
                            MainActivity.this.getResources().getColor(R.color.rippleColor),
                            0, 24, 0, 24);
                    DialogUtils.setRoundedRippleBackground(MainActivity.this, homeCard1,
                            MainActivity.this.getResources().getColor(R.color.backgroundColor),
                            MainActivity.this.getResources().getColor(R.color.rippleColor),
                            0, 24, 0, 24);
                    imgView2.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.editTextColor)));
                    imgView1.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.editTextColor)));
                    textView2.setTextColor(getResources().getColor(R.color.editTextColor));
                    textView1.setTextColor(getResources().getColor(R.color.editTextColor));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        //首页横幅卡监听
        homeCard1.setOnClickListener(v -> openHomeTab(v));
        // Card clicks run the same private methods as the static on*Click entry points, so either
        // route has the same effect.
        homeCard2.setOnClickListener(v -> openSecondTab(v));
        gxrzTool.setOnClickListener(v -> openBrowserSecondary(v));
        tcfCard.setOnClickListener(v -> openBrowserTertiary(v));
        yjycTool.setOnClickListener(v -> openBrowserPrimary(v));
        settingsTool.setOnClickListener(v -> showToast(v));
        hdfbTool.setOnClickListener(v -> openDonationList(v));
    }
    //右滑菜单
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //toolbar添加右滑菜单
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning the superclass result keeps the default menu handling, which shows the
        // inflated menu.
        return super.onCreateOptionsMenu(menu);
    }

    //点击右滑菜单
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item is matched by its title text rather than by id, so it only matches while that
        // title equals the str018a string. The call always falls through to super.
        if (item.getTitle().equals(getString(R.string.str018a))) {
            Intent aboutIntent = new Intent(this, SearchActivity.class);
            startActivity(aboutIntent);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reached from the first-run dialog's negative button, so declining ends the app instead of
     * leaving it usable.
     */
    private static void exitAppOnConfirm(AlertDialog dialog, View view) {
        dialog.dismiss();
        // System.exit stops the whole process at once with status 2, so no later lifecycle
        // callbacks of this activity run.
        System.exit(2);
    }

    /**
     * Bound from the first-run dialog's OnShowListener, because the buttons only exist once the
     * dialog is shown.
     */
    private void bindDialogButtons(AlertDialog dialog, DialogInterface button) {
        Button positiveBtn = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button negativeBtn = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        positiveBtn.setOnClickListener(v -> confirmAndSaveFlag(dialog, v));
        negativeBtn.setOnClickListener(v -> exitAppOnConfirm(dialog, v));
    }

    /**
     * The dialog closes before the write, and the flag is stored under the same decoded key that
     * onCreate reads.
     */
    private void confirmAndSaveFlag(AlertDialog dialog, View view) {
        dialog.dismiss();
        if (PrefsManager.instance == null) {
            PrefsManager.instance = new PrefsManager(this);
        }
        final PrefsManager prefsManager = PrefsManager.instance;
        String str = StringDecoder.decode("");
        // The value 1 is what makes the check in onCreate skip the first-run dialog on later
        // launches; apply saves it without waiting for the write to finish.
        prefsManager.editor.putInt(str, 1);
        prefsManager.editor.apply();
    }
}
