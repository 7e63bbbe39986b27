package com.ralverel.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.edou.toolschenzhi.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashMap;

import app.listeners.MenuClickListener2;
import app.listeners.ToolClickListener3;

public class DictionaryActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public TextInputLayout textInputLayout;
    public TextInputEditText textInputEditText;
    public ExtendedFloatingActionButton fab;
    public RecyclerView rv;

    public static void onActionClick(DictionaryActivity activity, View view) {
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
    }
}
