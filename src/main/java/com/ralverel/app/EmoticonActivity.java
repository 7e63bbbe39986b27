/*
 * Fetches a list of image addresses, one per line of the server's reply, and shows them as a
 * three-column grid; tapping an image copies its address to the clipboard. load shows the shared
 * loading dialog and posts the request; it runs once from onCreate and again each time
 * onActionClick fires. The reply handler replaces the adapter's _data only when a reply arrived,
 * and bindImage uses Glide to load an entry of _data into a grid cell.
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
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.edou.toolschenzhi.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.ArrayList;
import java.util.Collections;

import app.color2.DialogUtils;
import app.listeners.ActivityClickListener;
import app.listeners.AdapterClickListener2;
import app.listeners.ToolClickListener3;
import app.media.ImageTask;
import app.net.request.HttpRequest;
import app.sync.ApiHelper;
import app.url.Util;
import strings.StringDecoder;
import ui.TextUtil;

public class EmoticonActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public RecyclerView rv;
    public ExtendedFloatingActionButton fab;
    private final Recyclerview1Adapter adapter = new Recyclerview1Adapter();

    public static void onActionClick(EmoticonActivity activity, View view) {
        activity.load();
    }

    private void load() {
        DialogUtils.showLoadingDialog(this);
        HttpRequest request = HttpRequest.create(this, StringDecoder.decode(""));
        request.callback = new ApiHelper() {
            @Override
            public void logError(String response, Exception e) {
                DialogUtils.loadingDialog.dismiss();
                // A null response leaves the current grid as it is; the loading dialog above is
                // dismissed in either case.
                if (response != null) {
                    adapter._data.clear();
                    Collections.addAll(adapter._data, response.split("\n"));
                    adapter.notifyDataSetChanged();
                }
            }
        };
        request.post();
    }

    public static void onNavigationClick(EmoticonActivity activity, View view) {
        activity.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emoticon);
        toolbar = findViewById(R.id.toolbar);
        rv = findViewById(R.id.rv);
        fab = findViewById(R.id.fab);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        fab.setOnClickListener(new ActivityClickListener(this, 6));
        toolbar.setNavigationOnClickListener(new ToolClickListener3(this, 8));
        // Three columns, so item n sits in row n / 3 and column n % 3; for example item 7 is in
        // row 2, column 1.
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        rv.setAdapter(adapter);
        // The first load starts only after the adapter is attached, so the first reply has a grid
        // to fill.
        load();
    }

    public class Recyclerview1Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final ArrayList<String> _data = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emoticon, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cell's work is posted to its view, so it runs later on the main thread instead
            // of inside onBindViewHolder.
            holder.itemView.post(new ImageTask(this, holder.itemView, position, 1));
        }

        @Override
        public int getItemCount() {
            return _data.size();
        }

        public static void onItemClick(Recyclerview1Adapter adapter, int position, View view) {
            ClipboardManager cm = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip has no label and holds only the image address of the tapped cell.
            cm.setPrimaryClip(ClipData.newPlainText(null, adapter._data.get(position)));
            Util.applyColor(view.getContext(), R.color.success, TextUtil.openDialog((Activity) view.getContext(), R.string.str0146, R.string.str015e));
        }

        public static void onDialogItemClick(Recyclerview1Adapter adapter, AlertDialog dialog, int position, View view) {
        }

        public static void runPosted(Recyclerview1Adapter adapter) {
        }

        public static void bindImage(Recyclerview1Adapter adapter, ImageView imageView, int position) {
            // Glide ties the load to imageView, so when a recycled cell gets a new address, its
            // earlier load is replaced.
            Glide.with(imageView).load(adapter._data.get(position)).into(imageView);
            // The tap listener gets the same position as the image that was just loaded.
            imageView.setOnClickListener(new AdapterClickListener2(adapter, position, 0));
        }
    }
}
