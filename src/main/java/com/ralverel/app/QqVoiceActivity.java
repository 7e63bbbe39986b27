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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.listeners.ActivityLaunchListener;
import app.listeners.MenuClickListener2;
import app.listeners.QqVoiceClickListener;
import app.listeners.ToolClickListener;
import app.listeners.ToolClickListener2;
import app.listeners.ToolClickListener4;

public class QqVoiceActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public MaterialButton button1;
    public MaterialButton button2;
    public MaterialButton button3;
    public MaterialButton button4;
    public ExtendedFloatingActionButton fab;

    public static void onViewClick(QqVoiceActivity activity, View view) {
    }

    public static void onActionClick(QqVoiceActivity activity, View view) {
    }

    public static void onOptionClick(QqVoiceActivity activity, View view) {
    }

    public static void onPlayClick(QqVoiceActivity activity, View view) {
    }

    public static void onNavigationClick(QqVoiceActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void onSendClick(QqVoiceActivity activity, View view) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qq_voice);
        toolbar = findViewById(R.id.toolbar);
        button1 = findViewById(R.id.button1);
        button2 = findViewById(R.id.button2);
        button3 = findViewById(R.id.button3);
        button4 = findViewById(R.id.button4);
        fab = findViewById(R.id.fab);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        button1.setOnClickListener(new ActivityLaunchListener(this, 23));
        fab.setOnClickListener(new MenuClickListener2(this, 23));
        button2.setOnClickListener(new QqVoiceClickListener(this, 1));
        button3.setOnClickListener(new ToolClickListener(this, 28));
        toolbar.setNavigationOnClickListener(new ToolClickListener2(this, 26));
        button4.setOnClickListener(new ToolClickListener4(this, 23));
    }

    public static void onDialogButtonClick(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onConfirmClick(QqVoiceActivity activity, TextInputEditText textInputEditText, TextInputLayout textInputLayout, AlertDialog dialog, View view) {
    }

    public static void onCardClick(MaterialCardView card, MaterialButton button, View view) {
    }

    public static List<File> listFileSortByModifyTime(String path) {
        List<File> files = new ArrayList<>();
        File[] list = new File(path).listFiles();
        if (list != null) {
            files.addAll(Arrays.asList(list));
            Collections.sort(files, (f1, f2) -> Long.compare(f1.lastModified(), f2.lastModified()));
        }
        return files;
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

        public static void onDialogButtonClick(AlertDialog dialog, View view) {
            dialog.dismiss();
        }

        public static void onDialogItemClick(Recyclerview1Adapter adapter, AlertDialog dialog, int position, View view) {
        }
    }

    public class Recyclerview2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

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

        public static void onItemClick(Recyclerview2Adapter adapter, int position, View view) {
        }
    }
}
