/*
 * Lists every installed package as a button and opens AppInfoActivity for the one tapped. onCreate
 * sets up the toolbar with an up arrow, then gives the adapter the list from the package manager.
 * Each bound row shows the app's label and gets a RecyclerItemClickListener carrying the adapter
 * and the row position. onItemClick takes the same adapter and position and puts that PackageInfo
 * into the launch intent.
 */
package com.ralverel.app;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.edou.toolschenzhi.R;

import com.google.android.material.button.MaterialButton;

import java.util.List;

import app.listeners.RecyclerItemClickListener;
import app.listeners.ToolClickListener3;
import strings.StringDecoder;

public class AppActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public RecyclerView rv;

    /**
     * Takes the activity as a parameter, so it can be called without an instance; it only performs
     * back navigation.
     */
    public static void onNavigationClick(AppActivity activity, View view) {
        activity.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app);
        toolbar = findViewById(R.id.toolbar);
        rv = findViewById(R.id.rv);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new ToolClickListener3(this, 0));
        // The list is fetched once, with flags 0, and the adapter keeps that same list, so apps
        // installed or removed later only show up once the activity is recreated.
        rv.setAdapter(new Recyclerview1Adapter(getPackageManager().getInstalledPackages(0)));
    }

    public class Recyclerview1Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final List<PackageInfo> _data;

        public Recyclerview1Adapter(List<PackageInfo> data) {
            _data = data;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_button, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MaterialButton button = holder.itemView.findViewById(R.id.button1);
            // loadLabel goes through the package manager on every bind, so the label is resolved
            // again each time a row is recycled.
            button.setText(_data.get(position).applicationInfo.loadLabel(getPackageManager()));
            button.setOnClickListener(new RecyclerItemClickListener(this, position, 0));
        }

        @Override
        public int getItemCount() {
            return _data.size();
        }

        /**
         * position is the one captured at bind time; PackageInfo is Parcelable, so it travels
         * whole in the extra whose key comes from StringDecoder.
         */
        public static void onItemClick(Recyclerview1Adapter adapter, int position, View view) {
            Intent intent = new Intent(view.getContext(), AppInfoActivity.class);
            intent.putExtra(StringDecoder.decode(""), adapter._data.get(position));
            view.getContext().startActivity(intent);
        }
    }
}
