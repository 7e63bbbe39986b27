/*
 * Looks up the text typed in the field and lists each line of the server's reply as a button;
 * tapping a button copies that line to the clipboard. onActionClick checks the field, shows the
 * shared loading dialog, and posts a request whose URL is a decoded prefix followed by the typed
 * text. The reply handler dismisses that dialog, replaces the adapter's _data with the reply split
 * on newlines, and refreshes the list. The adapter's _data is shared by the reply handler, the row
 * binding and the item-click method, so the rows always show the last reply.
 */
package com.ralverel.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Collections;

import app.color2.DialogUtils;
import app.net.request.HttpRequest;
import app.sync.ApiHelper;
import app.listeners.MenuClickListener2;
import app.listeners.ToolClickListener3;
import app.url.Util;
import app.listeners.RecyclerItemClickListener;
import strings.StringDecoder;
import ui.TextUtil;

public class DictionaryActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public TextInputLayout textInputLayout;
    public TextInputEditText textInputEditText;
    public ExtendedFloatingActionButton fab;
    public RecyclerView rv;
    /**
     * One adapter lives as long as the activity, and each reply changes its _data in place rather
     * than swapping in a new adapter.
     */
    private final Recyclerview1Adapter adapter = new Recyclerview1Adapter();

    public static void onActionClick(DictionaryActivity activity, View view) {
        // An empty field stops here with an error on the layout, and no loading dialog or request
        // is started.
        if (Util.isTextEmpty(activity.textInputEditText)) {
            activity.textInputLayout.setError(activity.getString(R.string.str022d));
            activity.textInputLayout.setErrorEnabled(true);
            return;
        }
        DialogUtils.showLoadingDialog(activity);
        HttpRequest request = HttpRequest.create(activity, StringDecoder.decode("") + activity.textInputEditText.getText());
        request.callback = new ApiHelper() {
            @Override
            public void logError(String response, Exception e) {
                DialogUtils.loadingDialog.dismiss();
                // The list is cleared before the null check, so a null response leaves an empty
                // list rather than the previous results.
                activity.adapter._data.clear();
                if (response != null) {
                    // Each newline-separated line becomes one row; for example the reply
                    // "a\n\nb\n" gives rows "a", "" and "b", because split keeps inner empty
                    // strings but drops trailing ones.
                    Collections.addAll(activity.adapter._data, response.split("\n"));
                }
                activity.adapter.notifyDataSetChanged();
            }
        };
        request.post();
    }

    public static void onNavigationClick(DictionaryActivity activity, View view) {
        activity.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dictionary);
        toolbar = findViewById(R.id.toolbar);
        textInputLayout = findViewById(R.id.textInputLayout);
        textInputEditText = findViewById(R.id.textInputEditText);
        fab = findViewById(R.id.fab);
        rv = findViewById(R.id.rv);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        fab.setOnClickListener(new MenuClickListener2(this, 5));
        toolbar.setNavigationOnClickListener(new ToolClickListener3(this, 6));
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
    }

    public class Recyclerview1Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * One entry per row; position indexes straight into this list both when binding and when
         * copying.
         */
        public final ArrayList<String> _data = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_button, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MaterialButton button = holder.itemView.findViewById(R.id.button1);
            button.setText(_data.get(position));
            // The listener keeps this bound position, so a tap copies the text of the row that was
            // bound here.
            button.setOnClickListener(new RecyclerItemClickListener(this, position, 1));
        }

        @Override
        public int getItemCount() {
            return _data.size();
        }

        public static void onItemClick(Recyclerview1Adapter adapter, int position, View view) {
            ClipboardManager cm = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip has no label, and the row's full text is its only content.
            cm.setPrimaryClip(ClipData.newPlainText(null, adapter._data.get(position)));
            // The view's context is cast to Activity, so rows must be inflated under an Activity
            // context; the dialog from TextUtil.openDialog goes to Util.applyColor along with the
            // success color.
            Util.applyColor(view.getContext(), R.color.success, TextUtil.openDialog((Activity) view.getContext(), R.string.str0146, R.string.str015e));
        }
    }
}
