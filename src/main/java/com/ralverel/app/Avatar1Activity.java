package com.ralverel.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.edou.toolschenzhi.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.listeners.ToolClickListener2;

public class Avatar1Activity extends AppCompatActivity {

    public Toolbar toolbar;
    public RecyclerView rv;

    public static void onNavigationClick(Avatar1Activity activity, View view) {
        activity.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_avatar1);
        toolbar = findViewById(R.id.toolbar);
        rv = findViewById(R.id.rv);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new ToolClickListener2(this, 1));
    }

    public class Recyclerview1Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final Avatar1Activity host = Avatar1Activity.this;

        public final ArrayList<HashMap<String, Object>> _data = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_button, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return _data.size();
        }

        public static void onItemClick(Recyclerview1Adapter adapter, int position, View view) {
        }

        public static void onDialogButtonClick(AlertDialog dialog, View view) {
            dialog.dismiss();
        }

        public static void onDialogItemClick(Recyclerview1Adapter adapter, AlertDialog dialog, int position, View view) {
        }

        public class ImageSaveTarget {

            public final Recyclerview1Adapter outer = Recyclerview1Adapter.this;
        }
    }
}
