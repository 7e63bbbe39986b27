/*
 * Runs a screen that converts typed text one character at a time using a lookup table in an SQLite
 * database. On first launch, or when the database file under SD_PATH is absent, it copies the
 * DB_NAME asset out to external storage and records a flag in private preferences. A split click
 * captures the input and starts a CallbackTask thread, which reaches splitWords through the static
 * dispatch methods. splitWords queries each character, joins the results with a configurable
 * number of spaces, and posts them back through ResultRunnable to showResult. A copy click puts
 * the shown result on the clipboard and shows a success alert.
 */
package com.ralverel.app;

import app.url.Util;

import paths.PathBuilder;

import ui.TextUtil;

import runnables.ResultRunnable;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.edou.toolschenzhi.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import immersionbar.ImmersionBar;

import app.listeners.ToolClickListener3;
import app.listeners.MenuClickListener2;
import app.listeners.HomeFragmentClickListener;

import app.ui.alert.Alerter;

import app.media.CallbackTask;

import strings.StringDecoder;

import transition.TransitionHelper;

public class SplitWordActivity extends AppCompatActivity {
    /**
     * sharedPreferences is a private preferences file holding the copy-done flag under KEY;
     * preferences is the app's default preferences, read by splitWords for the spacing count.
     */
    private SharedPreferences sharedPreferences,preferences;
    private final String KEY=StringDecoder.decode("");
    public static final String DB_NAME=StringDecoder.decode("");
    /**
     * Built once when the class loads, from the external storage root, so a change in storage
     * location after that is not picked up.
     */
    public static final String SD_PATH= Environment.getExternalStorageDirectory().getAbsolutePath() +StringDecoder.decode("");
    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.textInputLayout)
    public TextInputLayout textInputLayout;
    @BindView(R.id.textInputEditText)
    public TextInputEditText textInputEditText;
    @BindView(R.id.fab)
    public ExtendedFloatingActionButton fab;
    @BindView(R.id.textView)
    public AutoCompleteTextView textView;
    @BindView(R.id.card)
    public MaterialCardView card;
    @BindView(R.id.copy)
    public MaterialCardView copy;
    
    /**
     * Holds only the most recently started split worker; each split click overwrites it with a new
     * thread.
     */
    private Thread thread;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_split_word);
        ButterKnife.bind(this);
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.statusBarColor(R.color.appbarColor);
        mImmersionBar.navigationBarColor(R.color.backgroundColor);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.init();
        toolbar.setTitle(getString(R.string.str0178));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(new ToolClickListener3(this, 29));
        sharedPreferences = getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        preferences= PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // The copy runs when the flag was never set or the file at SD_PATH+DB_NAME is gone. The
        // flag is set after the try block, so it becomes true even when the copy threw.
        if(!sharedPreferences.getBoolean(KEY,false)||!new File(SD_PATH+DB_NAME).exists()){
            //数据库读写缓冲区
            BufferedInputStream read=null;
            BufferedOutputStream write=null;
            File file = new File(SD_PATH);
            // FileOutputStream cannot create missing parent directories, so they are made first.
            if (!file.exists()) {
                file.mkdirs();
            }
            AssetManager manager=getAssets();
            File myDataBase=new File(Util.appendString("",PathBuilder.newBuilder(SD_PATH)));
            try {
                //找到assets里面的数据库文件
                read=new BufferedInputStream(manager.open(DB_NAME));
                write=new BufferedOutputStream(new FileOutputStream(myDataBase));
                //将读取到的字节写出
                byte[] buffer=new byte[1024];
                //读取缓存
                int len=0;
                while((len=read.read(buffer))!=-1){
                    write.write(buffer, 0, len);
                    write.flush();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }finally{
                // Each stream is closed in its own try, so a failure closing the reader does not
                // prevent closing the writer, which also flushes its buffer.
                if(read!=null){
                    try {
                        read.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if(write!=null){
                    try {
                        write.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // apply writes the flag asynchronously and does not report failure.
            sharedPreferences.edit().putBoolean(KEY,true).apply();
        }
        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Clears the empty-input error set by onSplitClick as soon as the user starts
                // editing.
                textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });fab.setOnClickListener(new MenuClickListener2(this, 28));copy.setOnClickListener(new HomeFragmentClickListener(this, 0));
    }

    // Entry points used by the shared listener and task classes
    public static void dispatchCopyClick(SplitWordActivity activity, View v) {
        activity.onCopyClick(v);
    }

    /**
     * splitWords does database work, so this entry point should be called from a background
     * thread, not the UI thread.
     */
    public static void dispatchSplitWords(SplitWordActivity activity, char[] strings) {
        activity.splitWords(strings);
    }

    /**
     * showResult changes a view, so callers must already be on the UI thread.
     */
    public static void dispatchShowResult(SplitWordActivity activity, StringBuilder builder) {
        activity.showResult(builder);
    }

    public static void dispatchSplitClick(SplitWordActivity activity, View v) {
        activity.onSplitClick(v);
    }

    public static void dispatchBackClick(SplitWordActivity activity, View v) {
        activity.onBackClick(v);
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * Empty input only shows an error; otherwise the result card is revealed and a new worker
     * thread is started for the conversion.
     */
    private void onSplitClick(View v){
        if (Util.isTextEmpty(textInputEditText)) {
            textInputLayout.setError(getString(R.string.str022d));
            textInputLayout.setErrorEnabled(true);
        } else {
            // The transition is begun before the visibility change so that change is animated.
            TransitionHelper.beginTransition(root);
            card.setVisibility(View.VISIBLE);
            try {
                // The text is copied into a char array on the UI thread before the worker starts,
                // so later edits do not affect this run.
                char[] strings = textInputEditText.getText().toString().toCharArray();
                thread=new Thread(new CallbackTask(this,strings,3));
                thread.start();
            } catch (Exception e) {
            }
        }
    }

    private void splitWords(char[] strings){
        // Version 1 with empty onCreate and onUpgrade means the helper relies on tables that
        // already exist in the opened file.
        SQLiteOpenHelper helper=new DatabaseHelper(this, Util.appendBoth(new StringBuilder(),SD_PATH,""),null, 1);
        StringBuilder builder=new StringBuilder();
        // The spacing count is stored as a string preference and parsed here; a non-numeric value
        // throws NumberFormatException on the worker thread.
        int kongge=Integer.parseInt(preferences.getString(StringDecoder.decode(""), StringDecoder.decode("")));
        for(int i=0;i<strings.length;i++){
            String string=String.valueOf(strings[i]);
            // The database is opened and closed again for every character.
            SQLiteDatabase db=helper.getReadableDatabase();
            Cursor cursor=db.rawQuery(StringDecoder.decode(""),new String[]{string.toString()});
            String word;
            if(cursor.moveToFirst()){
                // Only the first matching row is used when several rows match the character.
                word=cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
            }else{
                word=null;
            }
            cursor.close();
            db.close();
            // With kongge = 2 and input "ab", each character (or its found value) is followed by
            // two spaces, including the last one.
            builder.append((word!=null)?word:string);
            for(int j=0;j<kongge;j++){
                builder.append(" ");
            }
        }
        // 回到主线程中, 更新UI
        runOnUiThread(new ResultRunnable(this, builder, 7));
    }

    private void showResult(StringBuilder builder){
        textView.setText(builder.toString());
    }

    private void onCopyClick(View v){
        // The system service is looked up by a decoded name and cast to ClipboardManager; a
        // different service would fail the cast.
        ClipboardManager manager=(ClipboardManager)v.getContext().getSystemService(StringDecoder.decode(""));
        manager.setPrimaryClip(ClipData.newPlainText(StringDecoder.decode(""), textView.getText().toString()));
        // Assumes the clicked view's context is an Activity; any other context type fails the
        // cast.
        Alerter alerter=TextUtil.openDialog((Activity) v.getContext(),R.string.str0146, R.string.str015e);
        alerter.setBackgroundColor(getResources().getColor(R.color.success));
        alerter.show();
    }

    /**
     * The factory argument is ignored and null is always passed to the superclass, so cursors use
     * the default factory.
     */
    public static class DatabaseHelper extends SQLiteOpenHelper {
        public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version){
            super(context, name, null, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {}

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
    }
}
