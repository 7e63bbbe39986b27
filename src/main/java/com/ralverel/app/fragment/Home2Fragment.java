/*
 * Builds a screen of eight sections, each made of a card, an image and a flow layout filled with
 * chips, where every section can be shown or hidden. onCreateView inflates the layout and looks up
 * the views. It then fills each flow from a split constant through the AutoFlowLayout_N methods
 * and restores each section's visibility from a private SharedPreferences file through Visible.
 * Last, it attaches the card click listeners through Visible_bt. The static onCardNClick methods
 * forward to the toggleFlowN methods, which flip one section with a bounds transition and store
 * its new state.
 */
package com.ralverel.app.fragment;

import ui.TextUtil;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;

import com.edou.toolschenzhi.R;
import com.google.android.material.chip.Chip;

import java.util.Arrays;
import java.util.List;

import app.listeners.HomeFragmentClickListener;
import app.listeners.VideoSearchClickListener;
import app.listeners.Home1FragmentClickListener;
import app.listeners.ViewClickDispatcher;
import app.listeners.ViewClickRouter;

import app.dialog.ViewClickListener;

import ui.listeners.ConstantLongClickListener;
import ui.listeners.SwitchClickListener;
import ui.listeners.ActionClickListener;
import ui.listeners.SplitActionClickListener;
import ui.listeners.NoOpLongClickListener;
import ui.listeners.SplitClickListener;
import ui.listeners.SplitOptionClickListener;
import ui.listeners.Home2ClickListener;
import ui.listeners.ItemActionClickListener;
import ui.listeners.OpenClickListener;

import app.ui.widget.ViewListAdapter;

import strings.StringDecoder;

/**
 * Every view field and sp stay null until onCreateView assigns them. The toggle, fill and restore
 * methods must therefore only run after that point, or they throw NullPointerException.
 */
public class Home2Fragment extends androidx.fragment.app.Fragment {

    /**
     * The eight constants are decoded once, when the class loads. Each AutoFlowLayout_N method
     * splits its matching constant into the list it hands to that section's adapter.
     */
    public static final String mData1 = StringDecoder.decode("");
    public static final String mData2 = StringDecoder.decode("");
    public static final String mData3 = StringDecoder.decode("");
    public static final String mData4 = StringDecoder.decode("");
    public static final String mData5 = StringDecoder.decode("");
    public static final String mData6 = StringDecoder.decode("");
    public static final String mData7 = StringDecoder.decode("");
    public static final String mData8 = StringDecoder.decode("");
    /**
     * Scene root passed to TransitionManager. When a section opens or closes, the bound changes of
     * its descendants are animated.
     */
    private android.view.ViewGroup root;
    /**
     * Private preferences opened in onCreateView. Every read passes a default of true, so a
     * section with nothing stored is treated as shown.
     */
    private android.content.SharedPreferences sp;
    /**
     * Chip containers that switch between VISIBLE and GONE. GONE takes a flow out of layout
     * entirely, so the views after it move up rather than leaving a gap.
     */
    private com.ralverel.app.widget.AutoFlowLayout flow1;
    private com.ralverel.app.widget.AutoFlowLayout flow2;
    private com.ralverel.app.widget.AutoFlowLayout flow3;
    private com.ralverel.app.widget.AutoFlowLayout flow4;
    private com.ralverel.app.widget.AutoFlowLayout flow5;
    private com.ralverel.app.widget.AutoFlowLayout flow6;
    private com.ralverel.app.widget.AutoFlowLayout flow7;
    private com.ralverel.app.widget.AutoFlowLayout flow8;
    /**
     * Images paired one to one with the flows. Each is passed the values 0 then 90 when its flow
     * is shown and 90 then 0 when it is hidden.
     */
    private android.widget.ImageView img1;
    private android.widget.ImageView img2;
    private android.widget.ImageView img3;
    private android.widget.ImageView img4;
    private android.widget.ImageView img5;
    private android.widget.ImageView img6;
    private android.widget.ImageView img7;
    private android.widget.ImageView img8;

    /**
     * Cards that receive their click listeners in Visible_bt. onCreateView looks them up only
     * after Visible has run.
     */
    private com.google.android.material.card.MaterialCardView card1;
    private com.google.android.material.card.MaterialCardView card2;
    private com.google.android.material.card.MaterialCardView card3;
    private com.google.android.material.card.MaterialCardView card4;
    private com.google.android.material.card.MaterialCardView card5;
    private com.google.android.material.card.MaterialCardView card6;
    private com.google.android.material.card.MaterialCardView card7;
    private com.google.android.material.card.MaterialCardView card8;

    // Entry points used by the card click listeners.
    public static void onCard4Click(Home2Fragment fragment, View view) {
        // Each entry point takes the fragment as a parameter, so code holding only a fragment
        // reference can reach the private toggle method through this static call.
        fragment.toggleFlow4(view);
    }

    public static void onCard7Click(Home2Fragment fragment, View view) {
        fragment.toggleFlow7(view);
    }

    public static void onCard8Click(Home2Fragment fragment, View view) {
        fragment.toggleFlow8(view);
    }

    public static void onCard2Click(Home2Fragment fragment, View view) {
        fragment.toggleFlow2(view);
    }

    public static void onCard5Click(Home2Fragment fragment, View view) {
        fragment.toggleFlow5(view);
    }

    public static void onCard6Click(Home2Fragment fragment, View view) {
        fragment.toggleFlow6(view);
    }

    public static void onCard3Click(Home2Fragment fragment, View view) {
        fragment.toggleFlow3(view);
    }

    public static void onCard1Click(Home2Fragment fragment, View view) {
        fragment.toggleFlow1(view);
    }

    /**
     * Flips section 1 from the stored flag, which defaults to true. When the flag is true, the
     * method hides flow1, passes img1 the values 90 then 0, and stores false; otherwise it does
     * the reverse and stores true. For example, on a first run nothing is stored, so the read
     * returns true and the first call hides the section and writes false. The v parameter is not
     * read.
     */
    private void toggleFlow1(View v) {
        if (sp.getBoolean(StringDecoder.decode(""), true)) {
            // This call must come before setVisibility. It records the current bounds under root
            // and animates changes made after it on the next frame, so called later the section
            // would jump instead of sliding.
            TransitionManager.beginDelayedTransition(root, new ChangeBounds());
            flow1.setVisibility(View.GONE);
            TextUtil.animateFloat(img1, StringDecoder.decode(""), new float[]{90, 0}, 400);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background. The next call therefore reads false even if the write has not finished.
            sp.edit().putBoolean(StringDecoder.decode(""), false).apply();
        } else {
            // The transition is started here too, so showing the section is animated just like
            // hiding it.
            TransitionManager.beginDelayedTransition(root, new ChangeBounds());
            flow1.setVisibility(View.VISIBLE);
            TextUtil.animateFloat(img1, StringDecoder.decode(""), new float[]{0, 90}, 400);
            sp.edit().putBoolean(StringDecoder.decode(""), true).apply();
        }
    }

    /**
     * Performs the same flip as toggleFlow1, applied to flow2 and img2. Every toggle repeats these
     * steps with its own flow and image, so a change made to one must be copied to the others to
     * keep the sections alike.
     */
    private void toggleFlow2(View v) {
        if (sp.getBoolean(StringDecoder.decode(""), true)) {
            TransitionManager.beginDelayedTransition(root, new ChangeBounds());
            flow2.setVisibility(View.GONE);
            TextUtil.animateFloat(img2, StringDecoder.decode(""), new float[]{90, 0}, 400);
            sp.edit().putBoolean(StringDecoder.decode(""), false).apply();
        } else {
            TransitionManager.beginDelayedTransition(root, new ChangeBounds());
            flow2.setVisibility(View.VISIBLE);
            TextUtil.animateFloat(img2, StringDecoder.decode(""), new float[]{0, 90}, 400);
            sp.edit().putBoolean(StringDecoder.decode(""), true).apply();
        }
    }

    /**
     * Performs the flip for flow3 and img3, with the duration argument 400 as in every toggle.
     */
    private void toggleFlow3(View v) {
        if (sp.getBoolean(StringDecoder.decode(""), true)) {
            TransitionManager.beginDelayedTransition(root, new ChangeBounds());
            flow3.setVisibility(View.GONE);
            TextUtil.animateFloat(img3, StringDecoder.decode(""), new float[]{90, 0}, 400);
            sp.edit().putBoolean(StringDecoder.decode(""), false).apply();
        } else {
            TransitionManager.beginDelayedTransition(root, new ChangeBounds());
            flow3.setVisibility(View.VISIBLE);
            TextUtil.animateFloat(img3, StringDecoder.decode(""), new float[]{0, 90}, 400);
            sp.edit().putBoolean(StringDecoder.decode(""), true).apply();
        }
    }

    /**
     * Performs the flip for flow4 and img4, reached through onCard4Click.
     */
    private void toggleFlow4(View v) {
        if (sp.getBoolean(StringDecoder.decode(""), true)) {
            TransitionManager.beginDelayedTransition(root, new ChangeBounds());
            flow4.setVisibility(View.GONE);
            TextUtil.animateFloat(img4, StringDecoder.decode(""), new float[]{90, 0}, 400);
            sp.edit().putBoolean(StringDecoder.decode(""), false).apply();
        } else {
            TransitionManager.beginDelayedTransition(root, new ChangeBounds());
            flow4.setVisibility(View.VISIBLE);
            TextUtil.animateFloat(img4, StringDecoder.decode(""), new float[]{0, 90}, 400);
            sp.edit().putBoolean(StringDecoder.decode(""), true).apply();
        }
    }

    /**
     * Performs the flip for flow5 and img5.
     */
    private void toggleFlow5(View v) {
        if (sp.getBoolean(StringDecoder.decode(""), true)) {
            TransitionManager.beginDelayedTransition(root, new ChangeBounds());
            flow5.setVisibility(View.GONE);
            TextUtil.animateFloat(img5, StringDecoder.decode(""), new float[]{90, 0}, 400);
            sp.edit().putBoolean(StringDecoder.decode(""), false).apply();
        } else {
            TransitionManager.beginDelayedTransition(root, new ChangeBounds());
            flow5.setVisibility(View.VISIBLE);
            TextUtil.animateFloat(img5, StringDecoder.decode(""), new float[]{0, 90}, 400);
            sp.edit().putBoolean(StringDecoder.decode(""), true).apply();
        }
    }

    /**
     * Performs the flip for flow6 and img6.
     */
    private void toggleFlow6(View v) {
        if (sp.getBoolean(StringDecoder.decode(""), true)) {
            TransitionManager.beginDelayedTransition(root, new ChangeBounds());
            flow6.setVisibility(View.GONE);
            TextUtil.animateFloat(img6, StringDecoder.decode(""), new float[]{90, 0}, 400);
            sp.edit().putBoolean(StringDecoder.decode(""), false).apply();
        } else {
            TransitionManager.beginDelayedTransition(root, new ChangeBounds());
            flow6.setVisibility(View.VISIBLE);
            TextUtil.animateFloat(img6, StringDecoder.decode(""), new float[]{0, 90}, 400);
            sp.edit().putBoolean(StringDecoder.decode(""), true).apply();
        }
    }

    /**
     * Performs the flip for flow7 and img7.
     */
    private void toggleFlow7(View v) {
        if (sp.getBoolean(StringDecoder.decode(""), true)) {
            TransitionManager.beginDelayedTransition(root, new ChangeBounds());
            flow7.setVisibility(View.GONE);
            TextUtil.animateFloat(img7, StringDecoder.decode(""), new float[]{90, 0}, 400);
            sp.edit().putBoolean(StringDecoder.decode(""), false).apply();
        } else {
            TransitionManager.beginDelayedTransition(root, new ChangeBounds());
            flow7.setVisibility(View.VISIBLE);
            TextUtil.animateFloat(img7, StringDecoder.decode(""), new float[]{0, 90}, 400);
            sp.edit().putBoolean(StringDecoder.decode(""), true).apply();
        }
    }

    /**
     * Performs the flip for flow8 and img8, the last section restored by Visible.
     */
    private void toggleFlow8(View v) {
        if (sp.getBoolean(StringDecoder.decode(""), true)) {
            TransitionManager.beginDelayedTransition(root, new ChangeBounds());
            flow8.setVisibility(View.GONE);
            TextUtil.animateFloat(img8, StringDecoder.decode(""), new float[]{90, 0}, 400);
            sp.edit().putBoolean(StringDecoder.decode(""), false).apply();
        } else {
            TransitionManager.beginDelayedTransition(root, new ChangeBounds());
            flow8.setVisibility(View.VISIBLE);
            TextUtil.animateFloat(img8, StringDecoder.decode(""), new float[]{0, 90}, 400);
            sp.edit().putBoolean(StringDecoder.decode(""), true).apply();
        }
    }

    /**
     * Creates the fragment with no arguments Bundle. Its content comes from the constants and the
     * preferences file, so no arguments are needed.
     */
    public static Home2Fragment newInstance() {
        Home2Fragment fragment = new Home2Fragment();
        return fragment;
    }

    /**
     * Fills flow1 by handing the split mData1 list to a ViewListAdapter. The adapter's getView
     * then builds one chip view for each requested position.
     */
    public void AutoFlowLayout_1() {
        // Arrays.asList returns a fixed-size list backed by the split array. Calling add or remove
        // on it throws UnsupportedOperationException.
        List<String> list = Arrays.asList(mData1.split(StringDecoder.decode("")));
        flow1.setAdapter(new ViewListAdapter(list) {
            @Override
            public View getView(int position) {
                // Inflating with a null parent means the layout_ attributes on the root of item_gn
                // are not turned into layout params for the returned view.
                View view = getLayoutInflater().inflate(R.layout.item_gn, null);
                Chip chip = (Chip) view.findViewById(R.id.chip);
                // The label is not taken from the list entry. It is read at the same position from
                // a second string, decoded and split again on every call, so that string needs at
                // least as many pieces as any position asked for. For example, if it splits into 4
                // pieces and getView is called with position 4, the index throws
                // ArrayIndexOutOfBoundsException.
                chip.setText(StringDecoder.decode("").split(StringDecoder.decode(""))[position]);
                // The click listener gets the chip's position plus 0, and the long-click listener
                // is ConstantLongClickListener.ZERO. Flow8 uses the same pair with 1 and ONE
                // instead.
                chip.setOnClickListener(new SwitchClickListener(position, 0));
                chip.setOnLongClickListener(ConstantLongClickListener.ZERO);
                return view;
            }
        });
    }

    /**
     * Fills flow2 the same way, but its chips get a SplitActionClickListener. A new click listener
     * is built per chip because each one carries its position, while the long-click listener is
     * the single shared NoOpLongClickListener.INSTANCE.
     */
    public void AutoFlowLayout_2() {
        List<String> list = Arrays.asList(mData2.split(StringDecoder.decode("")));
        flow2.setAdapter(new ViewListAdapter(list) {
            @Override
            public View getView(int position) {
                View view = getLayoutInflater().inflate(R.layout.item_gn, null);
                Chip chip = (Chip) view.findViewById(R.id.chip);
                chip.setText(StringDecoder.decode("").split(StringDecoder.decode(""))[position]);
                chip.setOnClickListener(new SplitActionClickListener(position));
                chip.setOnLongClickListener(NoOpLongClickListener.INSTANCE);
                return view;
            }
        });
    }

    /**
     * Fills flow3, whose chips get an ItemActionClickListener built with their position.
     */
    public void AutoFlowLayout_3() {
        List<String> list = Arrays.asList(mData3.split(StringDecoder.decode("")));
        flow3.setAdapter(new ViewListAdapter(list) {
            @Override
            public View getView(int position) {
                View view = getLayoutInflater().inflate(R.layout.item_gn, null);
                Chip chip = (Chip) view.findViewById(R.id.chip);
                chip.setText(StringDecoder.decode("").split(StringDecoder.decode(""))[position]);
                chip.setOnClickListener(new ItemActionClickListener(position));
                chip.setOnLongClickListener(NoOpLongClickListener.INSTANCE);
                return view;
            }
        });
    }

    /**
     * Fills flow4, whose chips get an OpenClickListener built with their position.
     */
    public void AutoFlowLayout_4() {
        List<String> list = Arrays.asList(mData4.split(StringDecoder.decode("")));
        flow4.setAdapter(new ViewListAdapter(list) {
            @Override
            public View getView(int position) {
                View view = getLayoutInflater().inflate(R.layout.item_gn, null);
                Chip chip = (Chip) view.findViewById(R.id.chip);
                chip.setText(StringDecoder.decode("").split(StringDecoder.decode(""))[position]);
                chip.setOnClickListener(new OpenClickListener(position));
                chip.setOnLongClickListener(NoOpLongClickListener.INSTANCE);
                return view;
            }
        });
    }

    /**
     * Fills flow5, whose chips get a SplitClickListener built with their position.
     */
    public void AutoFlowLayout_5() {
        List<String> list = Arrays.asList(mData5.split(StringDecoder.decode("")));
        flow5.setAdapter(new ViewListAdapter(list) {
            @Override
            public View getView(int position) {
                View view = getLayoutInflater().inflate(R.layout.item_gn, null);
                Chip chip = (Chip) view.findViewById(R.id.chip);
                chip.setText(StringDecoder.decode("").split(StringDecoder.decode(""))[position]);
                chip.setOnClickListener(new SplitClickListener(position));
                chip.setOnLongClickListener(NoOpLongClickListener.INSTANCE);
                return view;
            }
        });
    }

    /**
     * Fills flow6, whose chips get a SplitOptionClickListener built with their position.
     */
    public void AutoFlowLayout_6() {
        List<String> list = Arrays.asList(mData6.split(StringDecoder.decode("")));
        flow6.setAdapter(new ViewListAdapter(list) {
            @Override
            public View getView(int position) {
                View view = getLayoutInflater().inflate(R.layout.item_gn, null);
                Chip chip = (Chip) view.findViewById(R.id.chip);
                chip.setText(StringDecoder.decode("").split(StringDecoder.decode(""))[position]);
                chip.setOnClickListener(new SplitOptionClickListener(position));
                chip.setOnLongClickListener(NoOpLongClickListener.INSTANCE);
                return view;
            }
        });
    }

    /**
     * Fills flow7, whose chips get an ActionClickListener built with their position.
     */
    public void AutoFlowLayout_7() {
        List<String> list = Arrays.asList(mData7.split(StringDecoder.decode("")));
        flow7.setAdapter(new ViewListAdapter(list) {
            @Override
            public View getView(int position) {
                View view = getLayoutInflater().inflate(R.layout.item_gn, null);
                Chip chip = (Chip) view.findViewById(R.id.chip);
                chip.setText(StringDecoder.decode("").split(StringDecoder.decode(""))[position]);
                chip.setOnClickListener(new ActionClickListener(position));
                chip.setOnLongClickListener(NoOpLongClickListener.INSTANCE);
                return view;
            }
        });
    }

    /**
     * Fills flow8, which shares SwitchClickListener with flow1 but passes 1 as the second
     * argument. It pairs that with ConstantLongClickListener.ONE, while flows 2 to 7 use the no-op
     * long click.
     */
    public void AutoFlowLayout_8() {
        List<String> list = Arrays.asList(mData8.split(StringDecoder.decode("")));
        flow8.setAdapter(new ViewListAdapter(list) {
            @Override
            public View getView(int position) {
                View view = getLayoutInflater().inflate(R.layout.item_gn, null);
                Chip chip = (Chip) view.findViewById(R.id.chip);
                chip.setText(StringDecoder.decode("").split(StringDecoder.decode(""))[position]);
                chip.setOnClickListener(new SwitchClickListener(position, 1));
                chip.setOnLongClickListener(ConstantLongClickListener.ONE);
                return view;
            }
        });
    }

    /**
     * Restores all eight sections at startup from their stored flags, each defaulting to true. For
     * each flag it sets the flow's visibility and passes the image its end values with a duration
     * of 0 rather than the toggles' 400. No transition is started, so the layout simply appears in
     * its restored state.
     */
    public void Visible() {
        if (sp.getBoolean(StringDecoder.decode(""), true)) {
            flow1.setVisibility(View.VISIBLE);
            TextUtil.animateFloat(img1, StringDecoder.decode(""), new float[]{0, 90}, 0);
            // Storing the value just read changes nothing once a flag exists. On a first run it
            // turns the default into a stored true. For example, with nothing stored the read
            // returns true, so flow1 is shown, img1 gets 0 then 90, and true is saved.
            sp.edit().putBoolean(StringDecoder.decode(""), true).apply();
        } else {
            flow1.setVisibility(View.GONE);
            TextUtil.animateFloat(img1, StringDecoder.decode(""), new float[]{90, 0}, 0);
            sp.edit().putBoolean(StringDecoder.decode(""), false).apply();
        }
        // Each following block repeats the restore for the next flow and image pair, in the same
        // order as the toggles.
        if (sp.getBoolean(StringDecoder.decode(""), true)) {
            flow2.setVisibility(View.VISIBLE);
            TextUtil.animateFloat(img2, StringDecoder.decode(""), new float[]{0, 90}, 0);
            sp.edit().putBoolean(StringDecoder.decode(""), true).apply();
        } else {
            flow2.setVisibility(View.GONE);
            TextUtil.animateFloat(img2, StringDecoder.decode(""), new float[]{90, 0}, 0);
            sp.edit().putBoolean(StringDecoder.decode(""), false).apply();
        }
        if (sp.getBoolean(StringDecoder.decode(""), true)) {
            flow3.setVisibility(View.VISIBLE);
            TextUtil.animateFloat(img3, StringDecoder.decode(""), new float[]{0, 90}, 0);
            sp.edit().putBoolean(StringDecoder.decode(""), true).apply();
        } else {
            flow3.setVisibility(View.GONE);
            TextUtil.animateFloat(img3, StringDecoder.decode(""), new float[]{90, 0}, 0);
            sp.edit().putBoolean(StringDecoder.decode(""), false).apply();
        }
        if (sp.getBoolean(StringDecoder.decode(""), true)) {
            flow4.setVisibility(View.VISIBLE);
            TextUtil.animateFloat(img4, StringDecoder.decode(""), new float[]{0, 90}, 0);
            sp.edit().putBoolean(StringDecoder.decode(""), true).apply();
        } else {
            flow4.setVisibility(View.GONE);
            TextUtil.animateFloat(img4, StringDecoder.decode(""), new float[]{90, 0}, 0);
            sp.edit().putBoolean(StringDecoder.decode(""), false).apply();
        }
        if (sp.getBoolean(StringDecoder.decode(""), true)) {
            flow5.setVisibility(View.VISIBLE);
            TextUtil.animateFloat(img5, StringDecoder.decode(""), new float[]{0, 90}, 0);
            sp.edit().putBoolean(StringDecoder.decode(""), true).apply();
        } else {
            flow5.setVisibility(View.GONE);
            TextUtil.animateFloat(img5, StringDecoder.decode(""), new float[]{90, 0}, 0);
            sp.edit().putBoolean(StringDecoder.decode(""), false).apply();
        }
        if (sp.getBoolean(StringDecoder.decode(""), true)) {
            flow6.setVisibility(View.VISIBLE);
            TextUtil.animateFloat(img6, StringDecoder.decode(""), new float[]{0, 90}, 0);
            sp.edit().putBoolean(StringDecoder.decode(""), true).apply();
        } else {
            flow6.setVisibility(View.GONE);
            TextUtil.animateFloat(img6, StringDecoder.decode(""), new float[]{90, 0}, 0);
            sp.edit().putBoolean(StringDecoder.decode(""), false).apply();
        }
        if (sp.getBoolean(StringDecoder.decode(""), true)) {
            flow7.setVisibility(View.VISIBLE);
            TextUtil.animateFloat(img7, StringDecoder.decode(""), new float[]{0, 90}, 0);
            sp.edit().putBoolean(StringDecoder.decode(""), true).apply();
        } else {
            flow7.setVisibility(View.GONE);
            TextUtil.animateFloat(img7, StringDecoder.decode(""), new float[]{90, 0}, 0);
            sp.edit().putBoolean(StringDecoder.decode(""), false).apply();
        }

        // The last block restores flow8 and img8.
        if (sp.getBoolean(StringDecoder.decode(""), true)) {
            flow8.setVisibility(View.VISIBLE);
            TextUtil.animateFloat(img8, StringDecoder.decode(""), new float[]{0, 90}, 0);
            sp.edit().putBoolean(StringDecoder.decode(""), true).apply();
        } else {
            flow8.setVisibility(View.GONE);
            TextUtil.animateFloat(img8, StringDecoder.decode(""), new float[]{90, 0}, 0);
            sp.edit().putBoolean(StringDecoder.decode(""), false).apply();
        }
    }

    /**
     * Attaches one listener to each card, passing this fragment and an integer. Cards 1 and 8
     * share Home2ClickListener with 0 and 1. This must run after the cards are looked up, or card1
     * is null and setOnClickListener throws NullPointerException.
     */
    public void Visible_bt() {
        card1.setOnClickListener(new Home2ClickListener(this, 0));
        card2.setOnClickListener(new ViewClickListener(this, 2));
        card3.setOnClickListener(new ViewClickRouter(this, 7));
        card4.setOnClickListener(new Home1FragmentClickListener(this, 3));
        card5.setOnClickListener(new HomeFragmentClickListener(this, 7));
        card6.setOnClickListener(new VideoSearchClickListener(this, 2));
        card7.setOnClickListener(new ViewClickDispatcher(this, 6));
        card8.setOnClickListener(new Home2ClickListener(this, 1));
    }


    /**
     * The order of steps matters. root, sp and the flows are found before the adapters are set.
     * The images are found before Visible, which touches img1 to img8. The cards are found before
     * Visible_bt, so moving either call earlier would throw NullPointerException.
     */
    @Override
    public android.view.View onCreateView(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_home2, container, false);
        root = rootView.findViewById(R.id.root);
        // getContext is used while the fragment is attached during view creation. MODE_PRIVATE
        // limits the preferences file to this app.
        sp = getContext().getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        flow1 = rootView.findViewById(R.id.flow1);
        flow2 = rootView.findViewById(R.id.flow2);
        flow3 = rootView.findViewById(R.id.flow3);
        flow4 = rootView.findViewById(R.id.flow4);
        flow5 = rootView.findViewById(R.id.flow5);
        flow6 = rootView.findViewById(R.id.flow6);
        flow7 = rootView.findViewById(R.id.flow7);
        flow8 = rootView.findViewById(R.id.flow8);

        // The adapters only use the flow fields, so they can be set before the images and cards
        // are looked up.
        AutoFlowLayout_1();
        AutoFlowLayout_2();
        AutoFlowLayout_3();
        AutoFlowLayout_4();
        AutoFlowLayout_5();
        AutoFlowLayout_6();
        AutoFlowLayout_7();
        AutoFlowLayout_8();

        img1 = rootView.findViewById(R.id.img1);
        img2 = rootView.findViewById(R.id.img2);
        img3 = rootView.findViewById(R.id.img3);
        img4 = rootView.findViewById(R.id.img4);
        img5 = rootView.findViewById(R.id.img5);
        img6 = rootView.findViewById(R.id.img6);
        img7 = rootView.findViewById(R.id.img7);
        img8 = rootView.findViewById(R.id.img8);

        // Visible runs before any card has a listener, so a card click cannot toggle a section
        // while the stored state is being restored.
        Visible();

        card1 = rootView.findViewById(R.id.card1);
        card2 = rootView.findViewById(R.id.card2);
        card3 = rootView.findViewById(R.id.card3);
        card4 = rootView.findViewById(R.id.card4);
        card5 = rootView.findViewById(R.id.card5);
        card6 = rootView.findViewById(R.id.card6);
        card7 = rootView.findViewById(R.id.card7);
        card8 = rootView.findViewById(R.id.card8);

        // Card listeners are attached last, so every field a toggle needs (root, sp, flows and
        // images) is set before a click can reach it.
        Visible_bt();
        return rootView;
    }
}
