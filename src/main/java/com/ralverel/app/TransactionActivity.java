package com.ralverel.app;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.listeners.ActivityClickListener;
import app.listeners.HomeFragmentClickListener;
import app.listeners.ToolClickListener4;
import app.listeners.TransactionClickListener;
import app.listeners.ViewClickRouter;

public class TransactionActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public TextInputLayout textInputLayout;
    public TextInputEditText textInputEditText;
    public MaterialButton button1;
    public MaterialButton button2;
    public MaterialButton button3;
    public MaterialButton button4;
    public MaterialCardView copy;
    public TextView textView;

    public static void handleBackClick(TransactionActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void copyTranslation(TransactionActivity activity, View view) {
    }

    public static void translateInput(TransactionActivity activity, View view) {
    }

    public static void showRightLanguageMenu(TransactionActivity activity, View view) {
    }

    public static void showLeftLanguageMenu(TransactionActivity activity, View view) {
    }

    public static void speakTranslation(TransactionActivity activity, View view) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction);
        toolbar = findViewById(R.id.toolbar);
        textInputLayout = findViewById(R.id.textInputLayout);
        textInputEditText = findViewById(R.id.textInputEditText);
        button1 = findViewById(R.id.button1);
        button2 = findViewById(R.id.button2);
        button3 = findViewById(R.id.button3);
        button4 = findViewById(R.id.button4);
        copy = findViewById(R.id.copy);
        textView = findViewById(R.id.textView);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new TransactionClickListener(this, 0));
        copy.setOnClickListener(new ActivityClickListener(this, 26));
        button1.setOnClickListener(new ToolClickListener4(this, 28));
        button2.setOnClickListener(new HomeFragmentClickListener(this, 1));
        button3.setOnClickListener(new ViewClickRouter(this, 0));
        button4.setOnClickListener(new TransactionClickListener(this, 1));
    }

    public static void showTranslationResult(TransactionActivity activity, String result) {
        activity.textView.setText(result);
    }
}
