/*
 * Shows a paged list of entries fetched from a URL in the starting intent and opens PlayerActivity
 * for the tapped one. onCreate titles the toolbar from an intent extra, attaches the adapter and
 * loads page 1. Each load-more from the SmartRefreshLayout raises page and loads again, and every
 * reply's list is appended to the adapter's _data, which is never cleared, so the list grows page
 * by page.
 */
package com.ralverel.app.yellow;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralverel.app.PlayerActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

import app.listeners.AdapterClickListener2;
import app.listeners.VideoActivityClickListener;
import app.media.ForwardingCallback;
import app.net.request.HttpRequest;
import app.sync.ApiHelper;
import strings.StringDecoder;
import refresh.RefreshEvent;

public class VideoActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public RecyclerView rv;
    public SmartRefreshLayout srl;
    /**
     * Created with the activity, so it exists before any reply can append to it.
     */
    public final Recyclerview1Adapter adapter = new Recyclerview1Adapter();
    /**
     * Next page to request; it starts at 1 and is only ever raised.
     */
    private int page = 1;

    public static void onActionClick(VideoActivity activity, View view) {
        activity.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        toolbar = findViewById(R.id.toolbar);
        rv = findViewById(R.id.rv);
        srl = findViewById(R.id.srl);
        toolbar.setTitle(getIntent().getStringExtra(StringDecoder.decode("")));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new VideoActivityClickListener(this, 29));
        srl.setOnLoadMoreListener(new ForwardingCallback(this, 0));
        rv.setAdapter(adapter);
        load();
    }

    /**
     * page is raised before the request and not lowered if it fails, so the next load-more asks
     * for the page after the failed one.
     */
    public static void onLoadMoreRequested(VideoActivity activity, RefreshEvent event) {
        activity.page++;
        activity.load();
    }

    private void load() {
        // The URL is the intent's base string, then a fixed part, then the page number, so the
        // second page ends in 2.
        HttpRequest request = HttpRequest.create(this, getIntent().getStringExtra(StringDecoder.decode("")) + StringDecoder.decode("") + page);
        request.callback = new ApiHelper() {
            @Override
            public void logError(String body, Exception e) {
                // Called first, before any parsing, so the load-more footer stops on every reply,
                // marked as failed only when there was an error.
                srl.finishLoadMore(e == null);
                if (e != null) {
                    return;
                }
                // The reply is read as a generic map; the list under the key is then written back
                // to JSON and parsed again so its entries become HashMaps of the declared type.
                HashMap<String, Object> map = new Gson().fromJson(body, new TypeToken<HashMap<String, Object>>() {
                }.getType());
                adapter._data.addAll(new Gson().fromJson(new Gson().toJson(map.get(StringDecoder.decode(""))), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                }.getType()));
                // A full redraw after appending, since the adapter keeps no record of which rows
                // are new.
                adapter.notifyDataSetChanged();
            }
        };
        request.post();
    }

    public class Recyclerview1Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final ArrayList<HashMap<String, Object>> _data = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_button, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MaterialButton button = holder.itemView.findViewById(R.id.button1);
            // A row without the label key shows the text "null".
            button.setText(String.valueOf(_data.get(position).get(StringDecoder.decode(""))));
            button.setOnClickListener(new AdapterClickListener2(this, position, 3));
        }

        @Override
        public int getItemCount() {
            return _data.size();
        }

        /**
         * Copies two values of the tapped entry into two extras of the PlayerActivity intent, each
         * turned into a string, so a missing value is sent as the text "null".
         */
        public static void onItemClick(Recyclerview1Adapter adapter, int position, View view) {
            Intent intent = new Intent(view.getContext(), PlayerActivity.class);
            intent.putExtra(StringDecoder.decode(""), String.valueOf(adapter._data.get(position).get(StringDecoder.decode(""))));
            intent.putExtra(StringDecoder.decode(""), String.valueOf(adapter._data.get(position).get(StringDecoder.decode(""))));
            view.getContext().startActivity(intent);
        }
    }
}
