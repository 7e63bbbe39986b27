/*
 * Runs a screen where the user picks two images into side-by-side image views and browses a list
 * of files kept in a folder on external storage. If that folder is empty, a download dialog
 * fetches an archive, unzips it into the folder and fills the list. Both pick buttons launch the
 * same chooser intent, and the request code decides which image view receives the decoded result.
 * Tapping a list entry loads that file into the second image view. A menu action captures the
 * image container as a bitmap, saves it and starts a media scan. Static call* methods forward to
 * private members so code outside the class can reach them.
 */
package com.ralverel.app;

import paths.PathBuilder;

import app.task.api.ProgressCallback;
import app.task.api.StateListener;
import app.task.api.LongRange;

import app.task.RequestTask;
import app.task.RequestConfig;

import callbacks.ProgressHandler;
import callbacks.PauseHandler;
import tasks.MediaScanTask;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Priority;
import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import app.color2.FileUtils;
import app.color2.ZipUtils;
import app.color2.DialogUtils;

import app.url.Util;

import transition.TransitionHelper;

import strings.StringDecoder;

import immersionbar.ImmersionBar;

import app.listeners.ToolClickListener3;
import app.listeners.MixedCallback;
import app.listeners.ActivityLaunchListener;
import app.listeners.MenuClickListener2;
import app.listeners.MediaScanDispatcher;
import app.listeners.DonationClickListener;
import app.listeners.DialogClickListener;

import app.ui.alert.Alerter;

public class AvatarMakeActivity extends AppCompatActivity {

	
	/**
	 * Scratch map: a fresh one is made for each file and appended to listmap, which is the list
	 * the adapter holds; entries are only ever appended, never cleared.
	 */
	private HashMap<String, Object> map = new HashMap<>();
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	
	/**
	 * Holds only the last image decoded for the first slot; results for the second slot are not
	 * kept here.
	 */
	private Bitmap bitmap = null;
	
	/**
	 * Both picks launch the same intent, so these codes are the only thing that routes a result to
	 * imageview1 (101) or imageview2 (102).
	 */
	public final int REQ_CD_IMAGE = 101;
	public final int REQ_CD_IMAGE1 = 102;

	/**
	 * Assigned by the generated binding class through ButterKnife.bind in onCreate, which writes
	 * these fields directly, so they cannot be private.
	 */
	@BindView(R.id.root)
	public ViewGroup root;
	@BindView(R.id.toolbar)
	public Toolbar toolbar;
	@BindView(R.id.layout)
	public ConstraintLayout layout;
	@BindView(R.id.image)
	public RelativeLayout relativeLayout;
	@BindView(R.id.button1)
	public MaterialButton button1;
	@BindView(R.id.button2)
	public MaterialButton button2;
	@BindView(R.id.imageview1)
	public ImageView imageview1;
	@BindView(R.id.imageview2)
	public ImageView imageview2;
	@BindView(R.id.rv)
	public RecyclerView rv;
	/**
	 * Shared chooser intent; onCreate sets its type and a boolean extra before either pick button
	 * can launch it.
	 */
	private Intent image = new Intent(StringDecoder.decode(""));
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// setContentView must run before ButterKnife.bind, otherwise the required views are not
		// found and binding throws.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_avatar_make);
		ButterKnife.bind(this);
		
		// The system-bar settings are only collected by these calls and are applied together by
		// init().
		ImmersionBar systemBars = ImmersionBar.with(this);
		systemBars.statusBarDarkFont(true);
		systemBars.statusBarColor(R.color.appbarColor);
		systemBars.navigationBarColor(R.color.backgroundColor);
		systemBars.fitsSystemWindows(true);
		systemBars.init();
		toolbar.setTitle(getString(R.string.str014d));
		// setSupportActionBar must come first, otherwise getSupportActionBar() returns null on the
		// next two lines.
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		
		toolbar.setNavigationOnClickListener(new ToolClickListener3(this, 1));
		image.setType(StringDecoder.decode(""));
		image.putExtra(StringDecoder.decode(""), true);
		// Files come back sorted by modification time; an empty result opens the download dialog,
		// otherwise each file path is stored under the same key in its own map.
		List<File> files = QqVoiceActivity.listFileSortByModifyTime(FileUtils.getExternalStoragePath().concat(StringDecoder.decode("")));
		if (files.size() == 0) {
			Download(AvatarMakeActivity.this, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
		} else {
			for (File file : files) {
				map = new HashMap<>();
				map.put(StringDecoder.decode(""), file.toString());
				listmap.add(map);
				rv.setAdapter(new Recyclerview1Adapter(listmap));
				rv.getAdapter().notifyDataSetChanged();
			}
		}
		
		button1.setOnClickListener(new MenuClickListener2(this, 0));
		button2.setOnClickListener(new ActivityLaunchListener(this, 0));
	}
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_picture_water, menu);
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The item is matched by its title text rather than its id. The loading dialog is shown
		// before the thread starts because the save path and the scan result are the places that
		// dismiss it.
		if (((String) item.getTitle()).equals(getString(R.string.str00f5))) {
			DialogUtils.showLoadingDialog(AvatarMakeActivity.this);
			Thread MediaScanTask = new Thread(new MediaScanTask(AvatarMakeActivity.this, 3));
			MediaScanTask.start();
		}
		return super.onOptionsItemSelected(item);
	}

	private static void emptyAction4() {}

	private static void emptyAction5() {
	}

	/**
	 * Sends a broadcast carrying the scanned Uri as data, closes the loading dialog and shows a
	 * success banner whose text ends with the first argument.
	 */
	private void showScanResult(String scale, String path, Uri sendImage) {

		Intent saveIntent = new Intent(StringDecoder.decode(""));
		saveIntent.setData(sendImage);
		sendBroadcast(saveIntent);
		DialogUtils.loadingDialog.dismiss();
		Alerter banner = Alerter.create(AvatarMakeActivity.this);
		banner.setTitle(R.string.str00f8);
		banner.setText(getString(R.string.str015c)+ scale);
		banner.setBackgroundColor(getResources().getColor(R.color.success));
		banner.show();
	}
	
	private void onBack(View v) {
		onBackPressed();
	}
	
	/**
	 * Opens the shared chooser with 101, so onActivityResult puts the pick into imageview1.
	 */
	private void onFirstPick(View v) {
		startActivityForResult(image, REQ_CD_IMAGE);
	}
	
	/**
	 * Opens the same chooser with 102, so the pick goes to imageview2.
	 */
	private void onSecondPick(View v) {
		startActivityForResult(image, REQ_CD_IMAGE1);
	}
	
	/**
	 * Renders the image container into its drawing cache and saves that bitmap under a name made
	 * of a prefix, a timestamp and a suffix. A null path or any exception closes the loading
	 * dialog right away. On success the dialog stays up, and the path is handed to
	 * MediaScannerConnection.scanFile with null MIME types.
	 */
	private void saveRelativeLayout() {
		try {
			relativeLayout.setDrawingCacheEnabled(true);
			relativeLayout.buildDrawingCache(true);
			String path = DialogUtils.saveBitmap(relativeLayout.getDrawingCache(), StringDecoder.decode(""), (StringDecoder.decode("")+new SimpleDateFormat(StringDecoder.decode("")).format(new Date()))+StringDecoder.decode(""));
			if (path != null) {
				MediaScannerConnection.scanFile(this, new String[]{path}, null, new MediaScanDispatcher(this, path, 0));
			} else {
				DialogUtils.loadingDialog.dismiss();
			}
		} catch (Exception buggedException) {
			DialogUtils.loadingDialog.dismiss();
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Multi-select results arrive as ClipData and are walked item by item; a single result
		// goes through PathBuilder. Only the first collected path is decoded, scaled to fit
		// 1024×1024, and then shown.
		if (requestCode == REQ_CD_IMAGE && resultCode == Activity.RESULT_OK) {
			ArrayList<String> _filePath = new ArrayList<>();
			if (data != null) {
				ClipData _clipData = data.getClipData();
				if (_clipData != null) {
					// the next index comes from collectUri
					for (int i = 0; i < _clipData.getItemCount(); i = Util.collectUri(_clipData.getItemAt(i), getApplicationContext(), _filePath, i, 1)) {
					}
				}
				else {
					PathBuilder.collectPaths(data, getApplicationContext(), _filePath);
				}
				TransitionHelper.beginTransition(root);
				layout.setVisibility(View.VISIBLE);
				bitmap = FileUtils.decodeSampledBitmap(_filePath.get((int)(0)), 1024, 1024);
				imageview1.setImageBitmap(bitmap);
			}
		}
		// Mirrors the first branch but targets imageview2 and does not store the bitmap in the
		// field.
		if (requestCode == REQ_CD_IMAGE1 && resultCode == Activity.RESULT_OK) {
			ArrayList<String> _filePath = new ArrayList<>();
			if (data != null) {
				ClipData _clipData = data.getClipData();
				if (_clipData != null) {
					// the next index comes from collectUri
					for (int i = 0; i < _clipData.getItemCount(); i = Util.collectUri(_clipData.getItemAt(i), getApplicationContext(), _filePath, i, 1)) {
					}
				}
				else {
					PathBuilder.collectPaths(data, getApplicationContext(), _filePath);
				}
				TransitionHelper.beginTransition(root);
				layout.setVisibility(View.VISIBLE);
				imageview2.setImageBitmap(FileUtils.decodeSampledBitmap(_filePath.get((int)(0)), 1024, 1024));
			}
		}
	}

	/**
	 * Shows a dialog with a prefilled file-name field. Download refuses an empty name, creates the
	 * target folder under external storage if it is missing, and starts a RequestTask for url into
	 * that folder. The task reports progress to the button and the bar. Its onReset callback
	 * unzips the file, reloads the folder list and reopens this dialog if the folder is still
	 * empty.
	 */
	public void Download(Context _ctx, String title , String message , String url , String path , String filename) {
		View inflate = View.inflate(_ctx, R.layout.dialog_download, null);
		AlertDialog alert = new MaterialAlertDialogBuilder(_ctx).create();
		
		alert.setTitle(title);
		alert.setMessage(message);
		alert.setView(inflate);
		alert.show();
		MaterialButton cancelButton = inflate.findViewById(R.id.button1);
		MaterialButton downloadButton = inflate.findViewById(R.id.button2);
		ProgressBar jdt = (ProgressBar)inflate.findViewById(R.id.jdt);
		TextInputEditText zipNameEditText = (TextInputEditText)inflate.findViewById(R.id.textInputEditText);
		TextInputLayout textinputlayout = (TextInputLayout)inflate.findViewById(R.id.textInputLayout);
		zipNameEditText.setText(filename);
		zipNameEditText.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable _param1) {

			}

			// Clearing the error here means any edit removes the empty-name message set by the
			// download button.
			public void beforeTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				textinputlayout.setErrorEnabled(false);
			}

			public void onTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
			}
		});
		cancelButton.setText(R.string.str0123);
		cancelButton.setBackgroundColor(_ctx.getResources().getColor(R.color.itemBackColor));
		downloadButton.setText(R.string.str00f3);
		downloadButton.setBackgroundColor(_ctx.getResources().getColor(R.color.zts));
		cancelButton.setOnClickListener(new DialogClickListener(alert, 1));
		downloadButton.setOnClickListener(v -> {
						// Only a zero-length name is rejected; a name made of spaces passes.
						if (TextUtils.isEmpty(zipNameEditText.getText())) {
							textinputlayout.setError(_ctx.getString(R.string.str022b));
							textinputlayout.setErrorEnabled(true);
						} else {
							downloadButton.setText(R.string.str0219);
							jdt.setVisibility(View.VISIBLE);
							if (!FileUtils.fileExists(FileUtils.getExternalStoragePath().concat(path))) {
								FileUtils.ensureDir(FileUtils.getExternalStoragePath().concat(path));
							}
							String mLocalPath = FileUtils.getExternalStoragePath().concat(path);
							String mFileName = String.valueOf(zipNameEditText.getText());
							final RequestConfig pDemoConfig = new RequestConfig(url, mLocalPath, mFileName);
							RequestTask mTask = new RequestTask(pDemoConfig);

							// Progress, pause and receiver handlers are set before submit so the
							// task has them from its first report.
							mTask.progressHandler = ProgressHandler.INSTANCE;
							mTask.pauseListener = PauseHandler.INSTANCE;
							mTask.downloadReceiver = new MixedCallback(downloadButton, jdt);
							mTask.submit(new StateListener() {
										@Override
										public void onStateChanged(ProgressCallback callback) {

										}

										@Override
										public void onReset() {
											jdt.setVisibility(View.GONE);
											alert.dismiss();
											try {
												// path is joined directly to the file name, so path
												// must end with a separator. Unzip or listing errors
												// are only printed, which leaves the list unchanged.
												ZipUtils.unzip(FileUtils.getExternalStoragePath().concat(path)+zipNameEditText.getText(), FileUtils.getExternalStoragePath().concat(StringDecoder.decode("")));
												List<File> files = QqVoiceActivity.listFileSortByModifyTime(FileUtils.getExternalStoragePath().concat(StringDecoder.decode("")));
												if (files.size() == 0) {
													// If unzipping produced no files, the dialog opens
													// again; this repeats until files appear or the user
													// cancels.
													Download(AvatarMakeActivity.this, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
												} else {
													for (File file : files) {
														map = new HashMap<>();
														map.put(StringDecoder.decode(""), file.toString());
														listmap.add(map);
														androidx.transition.TransitionManager.beginDelayedTransition(root, new androidx.transition.AutoTransition());
														rv.setAdapter(new Recyclerview1Adapter(listmap));
														rv.getAdapter().notifyDataSetChanged();
													}
												}
											} catch (Exception e) {
												e.printStackTrace();
											}
										}
									}
							);
						}
				}
		);
		WindowManager.LayoutParams attributes = alert.getWindow().getAttributes();
		// Integer division runs before the multiply, so the remainder is dropped: 1080 px gives
		// 108 × 9 = 972, and 1085 px also gives 972.
		attributes.width = _ctx.getResources().getDisplayMetrics().widthPixels / 10 * 9;
		alert.getWindow().setAttributes(attributes);
	}
	
	/**
	 * The first argument becomes the banner suffix in showScanResult.
	 */
	public static void callShowScanResult(final AvatarMakeActivity activity, final String savedPath, final String scannedPath, final Uri uri) {
		activity.showScanResult(savedPath, scannedPath, uri);
	}
	
	public static void callEmptyAction5() {
		emptyAction5();
	}
	
	public static void callSaveRelativeLayout(final AvatarMakeActivity activity) {
		activity.saveRelativeLayout();
	}
	
	public static void callDismissDialog(final AlertDialog dialog, final View view) {
		dismissDialog(dialog, view);
	}
	
	public static void callUpdateProgress(final MaterialButton button, final ProgressBar progressBar, final LongRange progressInfo) {
		updateProgress(button, progressBar, progressInfo);
	}
	
	private static void dismissDialog(final AlertDialog dialog, final View v) {
		dialog.dismiss();
	}
	
	private static void emptyAction6() {
	}
	
	/**
	 * Multiplying before dividing, in long arithmetic, keeps partial progress visible: start 512
	 * and end 2048 give 51200 / 2048 = 25, whereas 512 / 2048 would give 0. Indeterminate mode is
	 * turned off so the bar shows that value.
	 */
	private static void updateProgress(final MaterialButton progressText, final ProgressBar progressBar, final LongRange progressInfo) {
		final long percent = progressInfo.start * 100L / progressInfo.end;
		progressText.setText(R.string.str00e3);
		progressBar.setIndeterminate(false);
		progressBar.setProgress((int)percent);
	}
	
	public static void callEmptyAction4() {
		emptyAction4();
	}
	
	public static void callOnBack(final AvatarMakeActivity activity, final View view) {
		activity.onBack(view);
	}
	
	public static void callOnFirstPick(final AvatarMakeActivity activity, final View view) {
		activity.onFirstPick(view);
	}
	
	public static void callOnSecondPick(final AvatarMakeActivity activity, final View view) {
		activity.onSecondPick(view);
	}
	
	/**
	 * An inner class, so it can reach the activity's image view, layout and root. _data is the
	 * same list object the caller passes in, not a copy.
	 */
	public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {
		public ArrayList<HashMap<String, Object>> _data;

		public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> data) {
			_data = data;
		}

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			// The item is inflated with a null parent, which drops the root's layout params, so
			// width MATCH_PARENT and height WRAP_CONTENT are set explicitly.
			View view = ((LayoutInflater)parent.getContext().getSystemService(StringDecoder.decode(""))).inflate(R.layout.item_bz1, null);
			view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
			return new ViewHolder(view);
		}

		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			View _view = _holder.itemView;

			MaterialCardView cardview1 = (MaterialCardView) _view.findViewById(R.id.cardview1);
			ImageView tp1 = (ImageView) _view.findViewById(R.id.tp1);
			com.bumptech.glide.RequestManager glide = com.bumptech.glide.Glide.with(AvatarMakeActivity.this);
			String url = String.valueOf(_data.get((int) _position).get(StringDecoder.decode("")));
			// Glide loads the stored file path, shows a preview at 10% size first, skips the
			// fade-in and requests high priority.
			glide.asDrawable().load(url).thumbnail(0.1f).dontAnimate().priority(Priority.HIGH).into(tp1);

			// The listener is given the adapter and this row's position so a tap can reach
			// handleItemClick.
			cardview1.setOnClickListener(new DonationClickListener(this, _position, 0));
		}

		@Override
		public int getItemCount() {
			return _data.size();
		}

		public class ViewHolder extends RecyclerView.ViewHolder {
			public ViewHolder(View v) {
				super(v);
			}
		}

		public static void callHandleItemClick(final Recyclerview1Adapter adapter, final int position, final View view) {
			adapter.handleItemClick(position, view);
		}
		
		/**
		 * Decodes the file stored at position v, scaled to fit 1024×1024, into the second image
		 * view and makes the layout visible.
		 */
		private void handleItemClick(final int v, final View _view) {
			imageview2.setImageBitmap(FileUtils.decodeSampledBitmap(String.valueOf(_data.get((int)(v)).get(StringDecoder.decode(""))), 1024, 1024));
			TransitionHelper.beginTransition(root);
			layout.setVisibility(View.VISIBLE);
		}
	}
		
	
}
