/*
 * Generates random integers between two entered bounds, shows them in a list, and can copy them
 * all to the clipboard. Clicks reach the static handlers through listener objects created in
 * onCreate. generate refills the shared numbers list that the inline adapter reads, then tells the
 * adapter to redraw. The view fields are never assigned with findViewById here, so onCreate relies
 * on ButterKnife.bind having filled them before the toolbar, buttons and list are touched.
 */
package com.ralverel.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.listeners.ActivityClickListener;
import app.listeners.ToolClickListener;
import app.listeners.ToolClickListener2;
import app.ui.alert.Alerter;
import app.url.Util;
import butterknife.ButterKnife;
import ui.TextUtil;

public class RandomActivity extends AppCompatActivity {

    public ViewGroup root;
    public Toolbar toolbar;
    public TextInputLayout textInputLayout1;
    public TextInputEditText textInputEditText1;
    public TextInputLayout textInputLayout2;
    public TextInputEditText textInputEditText2;
    public DiscreteSeekBar seekbar1;
    public MaterialButton button1;
    public MaterialButton button2;
    public RecyclerView rv;
    /**
     * Backing list for the adapter. generate clears and refills it, and onActionClick joins it, so
     * the copied text always matches what the list shows.
     */
    private final List<String> numbers = new ArrayList<>();

    public static void onGenerateClick(RandomActivity activity, View view) {
        activity.generate();
    }

    public static void onActionClick(RandomActivity activity, View view) {
        ClipboardManager cm = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies every generated number, one per line. Before any generation the list is empty and
        // an empty string is copied.
        cm.setPrimaryClip(ClipData.newPlainText(null, TextUtils.join("\n", activity.numbers)));
        // view.getContext() is cast to Activity, so a view whose context is not an activity would
        // throw ClassCastException here.
        Alerter alerter = TextUtil.openDialog((Activity) view.getContext(), R.string.str0146, R.string.str015e);
        alerter.setBackgroundColor(activity.getResources().getColor(R.color.success));
        alerter.show();
    }

    private void generate() {
        // When a bound is blank, only one field gets the error: the minimum field if it is blank,
        // otherwise the maximum field. Nothing is generated.
        if (Util.isTextEmpty(textInputEditText1) || Util.isTextEmpty(textInputEditText2)) {
            TextInputLayout empty = Util.isTextEmpty(textInputEditText1) ? textInputLayout1 : textInputLayout2;
            empty.setError(getString(R.string.str022d));
            empty.setErrorEnabled(true);
            return;
        }
        int min;
        int max;
        // Text that is not a valid int, such as a value beyond int range, sets the bounds to 1 and
        // 0. The min > max check below then rejects it with the same error as an inverted range.
        try {
            min = Integer.parseInt(textInputEditText1.getText().toString());
            max = Integer.parseInt(textInputEditText2.getText().toString());
        } catch (NumberFormatException e) {
            min = 1;
            max = 0;
        }
        // Rejects an inverted range, for example min 10 and max 3, and marks the maximum field.
        if (min > max) {
            textInputLayout2.setError(getString(R.string.str022d));
            textInputLayout2.setErrorEnabled(true);
            return;
        }
        numbers.clear();
        Random random = new Random();
        // Draws as many numbers as the seek bar shows, but at least one, so a progress of 0 still
        // gives one number. min + nextInt(max - min + 1) covers min through max inclusive: with
        // min 5 and max 8, nextInt(4) yields 0..3 and the result is 5..8.
        for (int i = 0; i < Math.max(1, seekbar1.getProgress()); i++) {
            numbers.add(String.valueOf(min + random.nextInt(max - min + 1)));
        }
        // The adapter is set in onCreate, which must have run before generate is called.
        rv.getAdapter().notifyDataSetChanged();
    }

    public static void onNavigationClick(RandomActivity activity, View view) {
        activity.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_random);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        button1.setOnClickListener(new ToolClickListener(this, 29));
        button2.setOnClickListener(new ActivityClickListener(this, 22));
        toolbar.setNavigationOnClickListener(new ToolClickListener2(this, 27));
        // The inline adapter reads numbers directly, so once notified it shows the latest generate
        // result.
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // simple_list_item_1 has a TextView as its root view, which makes the cast in
                // onBindViewHolder hold.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(android.R.layout.simple_list_item_1, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(numbers.get(position));
            }

            @Override
            public int getItemCount() {
                return numbers.size();
            }
        });
    }
}
