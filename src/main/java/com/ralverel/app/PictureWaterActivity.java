package com.ralverel.app;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import app.listeners.ActivityClickListener;
import app.listeners.ToolClickListener2;
import butterknife.ButterKnife;

public class PictureWaterActivity extends AppCompatActivity {

    public ViewGroup root;
    public Toolbar toolbar;
    public MaterialButton xztp;
    public MaterialCardView ys;
    public MaterialCardView ys1;
    public ImageView img;
    public MaterialButtonToggleGroup toggle;
    public TextInputLayout textInputLayout;
    public TextInputEditText textInputEditText;
    public DiscreteSeekBar seekbar1;
    public DiscreteSeekBar seekbar2;
    public DiscreteSeekBar seekbar3;

    public static void onActionClick(PictureWaterActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void onPickImageClick(PictureWaterActivity activity, View view) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_water);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new ActivityClickListener(this, 19));
        xztp.setOnClickListener(new ToolClickListener2(this, 22));
    }

    public static void onImageScanned(PictureWaterActivity activity, String savedPath, String path, Uri uri) {
    }

    public static void runPosted(PictureWaterActivity activity) {
    }
}
