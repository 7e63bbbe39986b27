package com.ralverel.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.edou.toolschenzhi.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.ArrayList;
import java.util.HashMap;

import app.listeners.ActivityClickListener;
import app.listeners.ToolClickListener3;

public class EmoticonActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public RecyclerView rv;
    public ExtendedFloatingActionButton fab;

    public static void onActionClick(EmoticonActivity activity, View view) {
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
        }

        @Override
        public int getItemCount() {
            return _data.size();
        }

        public static void onItemClick(Recyclerview1Adapter adapter, int position, View view) {
        }

        public static void onDialogItemClick(Recyclerview1Adapter adapter, AlertDialog dialog, int position, View view) {
        }

        public static void runPosted(Recyclerview1Adapter adapter) {
        }

        public static void bindImage(Recyclerview1Adapter adapter, ImageView imageView, int position) {
        }
    }
}
