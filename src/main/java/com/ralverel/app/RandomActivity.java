package com.ralverel.app;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import app.listeners.ActivityClickListener;
import app.listeners.ToolClickListener;
import app.listeners.ToolClickListener2;
import butterknife.ButterKnife;

public class RandomActivity extends AppCompatActivity {

    public ViewGroup root;
    public Toolbar toolbar;
    public TextInputLayout textInputLayout1;
    public TextInputEditText textInputEditText1;
    public TextInputLayout textInputLayout2;
    public TextInputEditText textInputEditText2;
    public DiscreteSeekBar seekbar1;
    public MaterialButton button1;
    public MaterialButton button2;
    public RecyclerView rv;

    public static void onGenerateClick(RandomActivity activity, View view) {
    }

    public static void onActionClick(RandomActivity activity, View view) {
    }

    public static void onNavigationClick(RandomActivity activity, View view) {
        activity.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_random);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        button1.setOnClickListener(new ToolClickListener(this, 29));
        button2.setOnClickListener(new ActivityClickListener(this, 22));
        toolbar.setNavigationOnClickListener(new ToolClickListener2(this, 27));
    }
}
