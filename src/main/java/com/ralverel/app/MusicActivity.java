package com.ralverel.app;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashMap;

import app.listeners.ActivityLaunchListener;
import app.listeners.MenuClickListener2;

public class MusicActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public TextInputLayout textInputLayout;
    public TextInputEditText textInputEditText;
    public MaterialButton button1;
    public ExtendedFloatingActionButton fab;
    public RecyclerView rv;
    public final MediaPlayer mediaPlayer = new MediaPlayer();
    public final Handler handler = new Handler();
    public SeekBar seekBar;
    public Runnable runnable;

    public static void onViewClick(MusicActivity activity, View view) {
    }

    public static void onActionClick(MusicActivity activity, View view) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music);
        toolbar = findViewById(R.id.toolbar);
        textInputLayout = findViewById(R.id.textInputLayout);
        textInputEditText = findViewById(R.id.textInputEditText);
        button1 = findViewById(R.id.button1);
        fab = findViewById(R.id.fab);
        rv = findViewById(R.id.rv);
        setSupportActionBar(toolbar);
        button1.setOnClickListener(new ActivityLaunchListener(this, 15));
        fab.setOnClickListener(new MenuClickListener2(this, 13));
    }

    public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ItemHolder> {

        public final MusicActivity activity = MusicActivity.this;

        public final ArrayList<HashMap<String, Object>> _data = new ArrayList<>();

        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_button, parent, false));
        }

        @Override
        public void onBindViewHolder(ItemHolder holder, int position) {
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

        public class ItemHolder extends RecyclerView.ViewHolder {

            public final Recyclerview1Adapter adapter = Recyclerview1Adapter.this;

            public ItemHolder(View view) {
                super(view);
            }

            public class PlayTask {

                public final ItemHolder holder = ItemHolder.this;
            }
        }
    }
}
