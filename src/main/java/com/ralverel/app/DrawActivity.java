/*
 * Runs a drawing screen built around a PaletteView. onCreate wires the toolbar and five cards to
 * listener objects, and the options menu opens a pen-color picker or a pen-size dialog, or starts
 * a save. The listeners reach the private handlers through the public static call* methods; those
 * handlers undo, redo, clear, switch between draw and erase mode, apply the chosen color and size,
 * and save. The fields hbcolor and hbdx keep the last color and size, so each dialog opens at the
 * previous choice. The loading dialog shown before a save is dismissed by saveBitmap if writing
 * fails, or by onSaveComplete after a successful write.
 */
package com.ralverel.app;

import app.color.CodecKind;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.session.SharedSteps;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.edou.toolschenzhi.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralverel.app.widget.PaletteView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import tasks.TaskRunnable;

import services.ServiceStore;

import immersionbar.ImmersionBar;

import app.listeners.ActivityClickListener;
import app.listeners.ActivityDialogClickListener;
import app.listeners.ActivityLaunchListener;
import app.listeners.IntDispatcher;
import app.listeners.MenuClickListener;
import app.listeners.MenuClickListener2;
import app.listeners.ScanDispatchListener;
import app.listeners.SeekBarClickListener;
import app.listeners.ToolClickListener;
import app.listeners.ToolClickListener3;
import app.listeners.ToolClickListener4;

import app.color2.ColorPickerDialog;

import app.color2.DialogUtils;

import app.ui.alert.Alerter;

import strings.StringDecoder;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import permission.ActivityUtils;

public class DrawActivity extends AppCompatActivity {
	/**
	 * Pen color as text. It must be accepted by Color.parseColor when the picker opens, and
	 * onColorPicked rewrites it after each pick.
	 */
	private String hbcolor = StringDecoder.decode("");
	/**
	 * Pen size, also used as the seek bar's starting progress. It stays 6 until applySizeClick
	 * stores a new value.
	 */
	private int hbdx = 6;
	
	@BindView(R.id.root)
	public ViewGroup root;
	@BindView(R.id.toolbar)
	public Toolbar toolbar;
	@BindView(R.id.paletteView)
	public PaletteView paletteView;
	@BindView(R.id.card1)
	public MaterialCardView card1;
	@BindView(R.id.card2)
	public MaterialCardView card2;
	@BindView(R.id.card3)
	public MaterialCardView card3;
	@BindView(R.id.card4)
	public MaterialCardView card4;
	@BindView(R.id.card5)
	public MaterialCardView card5;
	
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw);
        // Fills the @BindView fields, so it must run after setContentView and before any of those
        // fields is used below.
        ButterKnife.bind(this);
        // These bar settings take effect only when init() is called after them.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(R.color.appbarColor);
        immersionBar.navigationBarColor(R.color.backgroundColor);
        immersionBar.fitsSystemWindows(true);
        immersionBar.init();
        toolbar.setTitle(getString(R.string.str01db));
        setSupportActionBar(toolbar);
        // getSupportActionBar() returns the toolbar only after setSupportActionBar has run above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(new ActivityClickListener(this, 5));
        // card3 starts highlighted with the same colors that selectDrawMode applies, while card4
        // keeps its layout color.
        card3.setCardBackgroundColor(getResources().getColor(R.color.SelectedBackColor));
        // Each listener gets this activity and an integer, and calls back into the handlers below.
        card1.setOnClickListener(new ToolClickListener3(this, 7));
        card2.setOnClickListener(new MenuClickListener2(this, 6));
        card3.setOnClickListener(new ActivityLaunchListener(this, 7));
        card4.setOnClickListener(new ToolClickListener4(this, 4));
        card5.setOnClickListener(new ToolClickListener(this, 8));
	}
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_draw, menu);
        return super.onCreateOptionsMenu(menu);
    }
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Items are matched by their title text against string resources, not by id, and the cast
        // needs the title to be a plain String.
        String title = (String) item.getTitle();
		if (title.equals(getString(R.string.str01d2))) {
            final ColorPickerDialog maker = new ColorPickerDialog(this);
            String upper = getString(R.string.str01d2);
            maker.builder.setTitle(upper);
		    // Color.parseColor throws IllegalArgumentException if hbcolor is not a color string it
		    // can parse.
		    maker.setInitialColor(Color.parseColor(hbcolor));
            maker.setRenderer(CodecKind.Kind.CIRCLE);
            maker.colorPicker.setDensity(12);
            maker.colorPicker.listeners.add(IntDispatcher.DRAW);
            maker.setPositiveButton(getString(R.string.str01d7), new ServiceStore(this, 2));
            String negativeText = getString(R.string.str0123);
            ActivityDialogClickListener noOpDialog = ActivityDialogClickListener.DRAW;
            maker.builder.setNegativeButton(negativeText, noOpDialog);
            maker.showHex = true;
            maker.showAlpha = false;
            int DensityColor = getResources().getColor(R.color.editTextColor);
            maker.colorPicker.setColorEditTextColor(DensityColor);
            maker.create().show();
        }
        if (title.equals(getString(R.string.str01d1))) {
			// The buttons are created with null listeners so that they exist, and their real
			// handlers are attached once the dialog is showing.
			AlertDialog dxdialog = new MaterialAlertDialogBuilder(this)
			.setPositiveButton(R.string.str01d7, null)
			.setNegativeButton(R.string.str0123, null).create();
			dxdialog.setTitle(getString(R.string.str01d1));
			final View view = getLayoutInflater().inflate(R.layout.dialog_hbdx, null);
			dxdialog.setView(view);
			
			final DiscreteSeekBar discreteSeekBar =  view.findViewById(R.id.discreteSeekBar);
			discreteSeekBar.setProgress(hbdx);
			
			// getButton returns null until the dialog is shown, so the handlers are set here.
			// Replacing a button's OnClickListener also skips AlertDialog's automatic dismiss, so
			// the handler must close the dialog itself, as applySizeClick does.
			dxdialog.setOnShowListener((dialog) -> {
                Button positiveButton = dxdialog.getButton(DialogInterface.BUTTON_POSITIVE);
                positiveButton.setOnClickListener(new SeekBarClickListener(this, dxdialog, discreteSeekBar, 0));
                Button negativeButton = dxdialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                negativeButton.setOnClickListener(new MenuClickListener(dxdialog, 0));
			});
			
			dxdialog.show();
			WindowManager.LayoutParams params = dxdialog.getWindow().getAttributes();
            // The dialog takes nine tenths of the screen width, using integer division first: a
            // width of 1080 gives 108 * 9 = 972, and 1085 also gives 972.
            params.width = getResources().getDisplayMetrics().widthPixels / 10 * 9;
            dxdialog.getWindow().setAttributes(params);
		}
		if (title.equals(getString(R.string.str00f4))) {
            String storage = StringDecoder.decode("");
            // Without the permission only the permission dialog appears. With it, the loading
            // dialog opens and a new thread does the work, so the UI thread is not blocked.
            if (!ActivityUtils.hasPermission(this, storage)) {
                DialogUtils.showPermissionDialog(this);
            } else {
                DialogUtils.showLoadingDialog(this);
                Thread thread = new Thread(new TaskRunnable(this, 3));
                thread.start();
            }
        }
		// The three checks are separate ifs, and the superclass result is returned whether or not
		// a title matched.
		return super.onOptionsItemSelected(item);
	}
	
	private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Moves the newest stroke onto the undone list and redraws. With 3 strokes, index 2 moves,
     * leaving 2 strokes and 1 undone. The change listener is notified only when a stroke actually
     * moved.
     */
    private void undoStroke(View view) {
		PaletteView paletteView = this.paletteView;
        int count;
        List<PaletteView.Stroke> strokeList = paletteView.strokes;
        if (strokeList == null) {
            count = 0;
        } else {
            count = strokeList.size();
        }
        if (count > 0) {
            PaletteView.Stroke stroke = paletteView.strokes.remove(count - 1);
            List<PaletteView.Stroke> undoneList = paletteView.undoneStrokes;
            if (undoneList == null) {
                // The undone list is created on first use, with an initial capacity of 20.
                paletteView.undoneStrokes = new ArrayList<>(20);
            }
            // count is the size before removal, so 1 means the canvas now has no strokes, and
            // redone is reset to false.
            if (count == 1) {
                paletteView.redone = false;
            }
            paletteView.undoneStrokes.add(stroke);
            paletteView.refresh();
            PaletteView.OnChangeListener listener = paletteView.listener;
            if (listener != null) {
                listener.onChanged();
            }
        }
    }

    /**
     * Moves the newest undone stroke back onto the stroke list. It undoes only the most recent
     * undo, in last-in, first-out order.
     */
    private void redoStroke(View view) {
		PaletteView paletteView = this.paletteView;
        int count;
        List<PaletteView.Stroke> undoneList = paletteView.undoneStrokes;
        if (undoneList == null) {
            count = 0;
        } else {
            count = undoneList.size();
        }
        if (count > 0) {
            PaletteView.Stroke stroke = paletteView.undoneStrokes.remove(count - 1);
            // strokes is used without a null check. Undone strokes only come from undoStroke,
            // which took them from a non-null strokes list.
            paletteView.strokes.add(stroke);
            paletteView.redone = true;
            paletteView.refresh();
            PaletteView.OnChangeListener listener = paletteView.listener;
            if (listener != null) {
                listener.onChanged();
            }
        }
    }
	
	/**
	 * The card colors mirror the current mode: the selected card is highlighted and the other gets
	 * the app bar color.
	 */
	private void selectDrawMode(View view) {
        card3.setCardBackgroundColor(getResources().getColor(R.color.SelectedBackColor));
        card4.setCardBackgroundColor(getResources().getColor(R.color.appbarColor));
        paletteView.setMode(PaletteView.Mode.DRAW);
    }
	
	private void selectEraseMode(View view) {
        card4.setCardBackgroundColor(getResources().getColor(R.color.SelectedBackColor));
        card3.setCardBackgroundColor(getResources().getColor(R.color.appbarColor));
        paletteView.setMode(PaletteView.Mode.ERASE);
    }

    /**
     * Does nothing until the palette has a bitmap. Otherwise it empties both stroke lists, so the
     * erased strokes can no longer be undone or redone.
     */
    private void clearCanvas(View view) {
		PaletteView paletteView = this.paletteView;
        if (paletteView.bitmap != null) {
            // clean
            List<PaletteView.Stroke> strokes = paletteView.strokes;
            if (strokes != null) {
                strokes.clear();
            }
            List<PaletteView.Stroke> undoneStrokes = paletteView.undoneStrokes;
            if (undoneStrokes != null) {
                undoneStrokes.clear();
            }
            paletteView.redone = false;
            // erase bitmap
            paletteView.bitmap.eraseColor(Color.TRANSPARENT);
            paletteView.invalidate();
            PaletteView.OnChangeListener listener = paletteView.listener;
            if (listener != null) {
                listener.onChanged();
            }
        }
    }

    /**
     * Builds the image from the palette's drawing cache and hands it to SharedSteps.saveDated with
     * the decoded folder, name prefix and date format.
     */
    private void saveBitmap() {
        View rootView = paletteView;
        // create bitmap
        Bitmap bitmap = Bitmap.createBitmap(rootView.getDrawingCache());
        // The cache is released once the bitmap has been taken from it, so the next save builds a
        // fresh one.
        rootView.destroyDrawingCache();
        // save bitmap
        String path = StringDecoder.decode("");
        StringBuilder builder = new StringBuilder().append(StringDecoder.decode(""));
        String resultPath = SharedSteps.saveDated(new SimpleDateFormat(StringDecoder.decode("")), builder, "",
                bitmap, path);
        // A null result means the write failed, so the loading dialog is closed here with no
        // success message. A non-null path is passed to the media scanner.
        if (resultPath != null) {
            String[] filePaths = {resultPath};
            MediaScannerConnection.scanFile(this, filePaths, null, new ScanDispatchListener(this, resultPath, 0));
        } else {
        	DialogUtils.loadingDialog.dismiss();
        }
    }
	
	private void onColorPicked(DialogInterface dialog, int color, Integer[] colors) {
		// The hex text has no leading zeros: opaque red, -65536, gives "ffff0000", which is
		// appended to the decoded prefix.
		hbcolor = StringDecoder.decode("") + Integer.toHexString(color);
		paletteView.setPenColor(color);
	}
	
	private static void noOpDialog(DialogInterface dialog, int which) {}
	
	private static void dismissDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }
    
    private void applySizeClick(AlertDialog dialog, DiscreteSeekBar discreteSeekBar, View view) {
        dialog.dismiss();
        // Saved before being applied, so that the next size dialog opens at this value.
        hbdx = discreteSeekBar.getProgress();
		paletteView.setPenRawSize(hbdx);
    }
    
    private static void noOpInt(int color) {}
    
    private void onSaveComplete(String s, String s2, Uri uri) {
		// The broadcast carries the uri as its data, then the loading dialog opened before the
		// save is closed.
		Intent intent = new Intent(StringDecoder.decode(""));
        intent.setData(uri);
        sendBroadcast(intent);
        DialogUtils.loadingDialog.dismiss();
        Alerter alerter = Alerter.create(this);
        alerter.setTitle(R.string.str00f8);
        String text = getString(R.string.str015c);
        // The success message is the resource text followed by s, as passed in.
        alerter.setText(text + s);
        int compatColor = getResources().getColor(R.color.success);
        alerter.setBackgroundColor(compatColor);
        alerter.show();
	}
	
	// Static entry points used by the listener classes.
	public static void callRedoStroke(DrawActivity activity, View view) {
        activity.redoStroke(view);
    }

    public static void callSaveBitmap(DrawActivity activity) {
        activity.saveBitmap();
    }

    public static void callDismissDialog(AlertDialog dialog, View view) {
        dismissDialog(dialog, view);
    }

    public static void callNoOpInt(int color) {
        noOpInt(color);
    }

    public static void callUndoStroke(DrawActivity activity, View view) {
        activity.undoStroke(view);
    }

    public static void callSelectDrawMode(DrawActivity activity, View view) {
        activity.selectDrawMode(view);
    }

    public static void callOnBackClick(DrawActivity activity, View view) {
        activity.onBackClick(view);
    }

    public static void callOnSaveComplete(DrawActivity activity, String s, String s2, Uri uri) {
        activity.onSaveComplete(s, s2, uri);
    }

    public static void callApplySizeClick(DrawActivity activity, AlertDialog dialog, DiscreteSeekBar discreteSeekBar, View view) {
        activity.applySizeClick(dialog, discreteSeekBar, view);
    }

    public static void callClearCanvas(DrawActivity activity, View view) {
        activity.clearCanvas(view);
    }

    /**
     * Forwards to an empty method, so the call has no effect.
     */
    public static void callNoOpDialog(DialogInterface dialog, int which) {
        noOpDialog(dialog, which);
    }

    public static void callSelectEraseMode(DrawActivity activity, View view) {
        activity.selectEraseMode(view);
    }

    public static void callOnColorPicked(DrawActivity activity, DialogInterface dialog, int color, Integer[] colors) {
        activity.onColorPicked(dialog, color, colors);
    }
 
}
