/*
 * Downloads a JSON array of records when the screen opens and lists one button per record; tapping
 * a button shows that record in a dialog. onCreate sends the request, and its handler parses the
 * reply with Gson into a list of string-keyed maps, builds a new adapter holding them and sets it
 * on rv. Each row shows one field of its record, and the dialog shows two fields as its title and
 * message.
 */
package com.ralverel.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

import app.listeners.HistoryClickListener;
import app.listeners.ToolClickListener4;
import app.net.request.HttpRequest;
import app.sync.ApiHelper;

import strings.StringDecoder;

public class HistoryActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public RecyclerView rv;

    public static void onNavigationClick(HistoryActivity activity, View view) {
        activity.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        toolbar = findViewById(R.id.toolbar);
        rv = findViewById(R.id.rv);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new ToolClickListener4(this, 8));
        HttpRequest request = HttpRequest.create(this, StringDecoder.decode(""));
        request.callback = new ApiHelper() {
            @Override
            public void logError(String response, Exception e) {
                // Any failure is swallowed, including a null reply, for which fromJson returns
                // null and addAll throws, so no adapter is set and the list stays blank.
                try {
                    // A new adapter for each reply, so the rows come only from this response.
                    Recyclerview1Adapter adapter = new Recyclerview1Adapter();
                    // Gson reads JSON numbers into Object values as Double, so a value of 3 later
                    // shows as "3.0".
                    adapter._data.addAll(new Gson().<ArrayList<HashMap<String, Object>>>fromJson(response, new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType()));
                    rv.setAdapter(adapter);
                } catch (Exception ignored) {
                }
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
            // String.valueOf turns a missing key into the text "null" instead of failing.
            button.setText(String.valueOf(_data.get(position).get(StringDecoder.decode(""))));
            // The position is fixed at bind time for this button's tap.
            button.setOnClickListener(new HistoryClickListener(this, position, 0));
        }

        @Override
        public int getItemCount() {
            return _data.size();
        }

        public static void onItemClick(Recyclerview1Adapter adapter, int position, View view) {
            // The record is looked up by position, so the dialog shows the same map the row was
            // bound from.
            HashMap<String, Object> item = adapter._data.get(position);
            new MaterialAlertDialogBuilder(view.getContext())
                    .setTitle(String.valueOf(item.get(StringDecoder.decode(""))))
                    .setMessage(String.valueOf(item.get(StringDecoder.decode(""))))
                    .show();
        }
    }
}
