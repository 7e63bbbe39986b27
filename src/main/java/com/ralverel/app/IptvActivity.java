/*
 * Downloads a channel list once when the screen opens and shows one button per channel; tapping a
 * button opens PlayerActivity for that channel. The reply is read line by line, and each line is
 * split on a decoded separator. Lines with at least two fields become a map of their first two
 * fields under two decoded keys, added to the adapter's _data. onItemClick reads two values from
 * the tapped map and passes them to the player as extras, together with a boolean flag set to
 * true.
 */
package com.ralverel.app;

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

import java.util.ArrayList;
import java.util.HashMap;

import app.listeners.AdapterClickListener;
import app.listeners.ToolClickListener2;
import app.net.request.HttpRequest;
import app.sync.ApiHelper;
import strings.StringDecoder;

public class IptvActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public RecyclerView rv;
    /**
     * Attached in onCreate before the request goes out, so rows appear as soon as the reply
     * handler adds them and calls notifyDataSetChanged.
     */
    public final Recyclerview1Adapter adapter = new Recyclerview1Adapter();

    public static void onNavigationClick(IptvActivity activity, View view) {
        activity.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iptv);
        toolbar = findViewById(R.id.toolbar);
        rv = findViewById(R.id.rv);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new ToolClickListener2(this, 11));
        rv.setAdapter(adapter);
        HttpRequest request = HttpRequest.create(this, StringDecoder.decode(""));
        request.callback = new ApiHelper() {
            @Override
            public void logError(String body, Exception e) {
                // A failed request adds nothing and leaves the list empty.
                if (e != null) {
                    return;
                }
                // Lines are appended to what _data already holds; the request is only made from
                // onCreate, so one screen gets one reply.
                for (String line : body.split("\n")) {
                    String[] channel = line.split(StringDecoder.decode(""));
                    // Lines with fewer than two fields are skipped; for a line "A<sep>B<sep>C",
                    // fields A and B are kept and C is ignored.
                    if (channel.length > 1) {
                        HashMap<String, Object> item = new HashMap<>();
                        item.put(StringDecoder.decode(""), channel[0]);
                        item.put(StringDecoder.decode(""), channel[1]);
                        adapter._data.add(item);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        };
        request.get();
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
            // String.valueOf shows a missing value as "null".
            button.setText(String.valueOf(_data.get(position).get(StringDecoder.decode(""))));
            button.setOnClickListener(new AdapterClickListener(this, position, 2));
        }

        @Override
        public int getItemCount() {
            return _data.size();
        }

        public static void onItemClick(Recyclerview1Adapter adapter, int position, View view) {
            Intent intent = new Intent(view.getContext(), PlayerActivity.class);
            intent.putExtra(StringDecoder.decode(""), String.valueOf(adapter._data.get(position).get(StringDecoder.decode(""))));
            intent.putExtra(StringDecoder.decode(""), String.valueOf(adapter._data.get(position).get(StringDecoder.decode(""))));
            // A third extra always carries the constant true.
            intent.putExtra(StringDecoder.decode(""), true);
            view.getContext().startActivity(intent);
        }
    }
}
