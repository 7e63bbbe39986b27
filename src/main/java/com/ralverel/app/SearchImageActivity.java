/*
 * Hosts a web view inside root and a floating button that opens an image picker. The first picked
 * file is uploaded through HttpRequest, and when the upload completes the returned url is loaded
 * into the web view. Long-pressing an image in the page opens a preview dialog whose save button
 * fetches the image through Glide on a background thread, copies it to external storage, then runs
 * the media scanner and shows an alert. imagePath1 carries the saved path from that thread to
 * scanImage, so it must be set before scanImage runs.
 */
package com.ralverel.app;

import app.url.Util;

import com.bumptech.glide.request.FutureTarget;

import paths.PathBuilder;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

import permission.ActivityUtils;

import immersionbar.ImmersionBar;

import app.sync.ApiHelper;

import app.color2.FileUtils;
import app.color2.DialogUtils;

import app.ui.alert.Alerter;

import strings.StringDecoder;

import web.QueryResult;

import app.net.request.HttpRequest;

import transition.TransitionHelper;

public class SearchImageActivity extends AppCompatActivity {
	
	
	@BindView(R.id.toolbar)
public Toolbar toolbar;
	@BindView(R.id.fab)
public ExtendedFloatingActionButton fab;
	
		/**
		 * onActivityResult matches this code to recognise the picker's result.
		 */
		public final int REQ_CD_IMAGE = 101;
		/**
		 * Only the action is set here; onCreate adds the type and extra before the fab can launch
		 * it.
		 */
		private Intent image = new Intent(StringDecoder.decode(""));
		/**
		 * Written by the save thread just before the copy, and read later by scanImage on the UI
		 * thread.
		 */
		private String imagePath1 =null;
			@BindView(R.id.root)
public ViewGroup root;
		/**
		 * Assigned in onCreate; the long-press handler, the upload callback and onBackPressed all
		 * dereference it.
		 */
		private QueryResult mAgentWeb;


	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_image);
		// Binding fills toolbar, fab and root, which the lines below use at once.
		ButterKnife.bind(this);
		ImmersionBar bars = ImmersionBar.with(this);
		bars.fitsSystemWindows(true);
		bars.statusBarColor(R.color.appbarColor);
		bars.navigationBarColor(R.color.backgroundColor);
		bars.autoDarkModeEnable(true);
		bars.init();
	toolbar.setTitle(getString(R.string.str00ee));
			setSupportActionBar(toolbar);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setHomeButtonEnabled(true);
			toolbar.setNavigationOnClickListener(v -> closeOnClick(v));
			
			image.setType(StringDecoder.decode(""));
			image.putExtra(StringDecoder.decode(""), true);
			
			fab.setOnClickListener(v -> pickImageOnClick(v));
			
			
			
				// ready() is called on the prepared builder before go(), whose result becomes the
				// instance kept in mAgentWeb.
				QueryResult.Prepared prepared = QueryResult.with(this)
        .setParent(root,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
		.useIndicator(Color.parseColor(StringDecoder.decode("")))
        .create();
				prepared.ready();
				mAgentWeb = prepared.go(null);
    	
    	
    	mAgentWeb.creator.webView.setOverScrollMode(View.OVER_SCROLL_NEVER);

				
				
        
        // Returns true only for image hits, which consumes the long press; any other hit returns
        // false so the web view handles it as usual.
        mAgentWeb.creator.webView.setOnLongClickListener(l->{
			
			WebView.HitTestResult hit = mAgentWeb.creator.webView.getHitTestResult();
					
			// 如果是图片类型或者是带有图片链接的类型
			if (hit.getType() == WebView.HitTestResult.IMAGE_TYPE ||
				hit.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
				// 弹出保存图片的对话框
				String picUrl = hit.getExtra();
				final AlertDialog dialog = new MaterialAlertDialogBuilder(this).create();
				View inflate11 = View.inflate(this, R.layout.dialog_tp, (ViewGroup) null);
				dialog.setView(inflate11);
				dialog.show();
				final ImageView imageView = (ImageView) inflate11.findViewById(R.id.imageView);
				final MaterialButton button1 = (MaterialButton) inflate11.findViewById(R.id.button1);
				final MaterialButton button2 = (MaterialButton) inflate11.findViewById(R.id.button2);
				button1.setText(R.string.str0123);
				button1.setBackgroundColor(getResources().getColor(R.color.itemBackColor));
				button1.setTextColor(getResources().getColor(R.color.editTextColor));
				button2.setText(R.string.str00f3);
				button2.setBackgroundColor(getResources().getColor(R.color.zts));
				button2.setTextColor(getResources().getColor(R.color.white));
				
				
				
				// thumbnail(0.1f) shows a tenth-size version first; the drawable placed here is
				// what the save thread checks for GifDrawable.
				Glide.with(this).load(picUrl).thumbnail(0.1f).dontAnimate().priority(Priority.HIGH).into(imageView);
				
				button1.setOnClickListener(v -> dismissDialogOnClick(dialog, v));
				button2.setOnClickListener(l1 -> {
					dialog.dismiss();
					// Without the permission nothing is saved, and a permission dialog is shown
					// instead.
					if(ActivityUtils.hasPermission(this,StringDecoder.decode(""))){
						try{
							DialogUtils.showLoadingDialog(this);
							
							// getImagePath blocks on a Glide future, so the download and copy must
							// stay off the main thread.
							new Thread(()->{
								if(!FileUtils.fileExists(FileUtils.getExternalStoragePath().concat(StringDecoder.decode("")))){
									FileUtils.ensureDir(FileUtils.getExternalStoragePath().concat(StringDecoder.decode("")));
								}
								
								if (imageView.getDrawable() instanceof com.bumptech.glide.load.resource.gif.GifDrawable) {
									
									// The current time in milliseconds makes each save's file name
									// differ from earlier ones.
									imagePath1 = Environment.getExternalStorageDirectory().getAbsolutePath() + StringDecoder.decode("") + System.currentTimeMillis() + StringDecoder.decode("");
									if (copyFile(getImagePath(picUrl),imagePath1)) {
										runOnUiThread(new Thread(() -> scanImage()));
									} else {
										// On a failed copy the loading dialog closes with no
										// message, and scanImage is not called.
										DialogUtils.loadingDialog.dismiss();
									}
									
									
								} else {
									
									imagePath1 = Environment.getExternalStorageDirectory().getAbsolutePath() + StringDecoder.decode("") + System.currentTimeMillis() + StringDecoder.decode("");
									if (copyFile(getImagePath(picUrl),imagePath1)) {
										runOnUiThread(new Thread(() -> scanImage()));
									} else {
										DialogUtils.loadingDialog.dismiss();
									}
									
									
								}
							}).start();
							
							
							
						}catch(Exception e){
							
							
						}
						
						
						
						} else {
						DialogUtils.showPermissionDialog(this);
					}
				});
				
				WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
				// Integer division runs before the multiply, so a width of 1085 gives 108 * 9 =
				// 972 pixels.
				params.width = getResources().getDisplayMetrics().widthPixels / 10 * 9;
				dialog.getWindow().setAttributes(params);
				return true;    
			}    
			return false;
			
			
        });
        
		
		
	}
	
	/**
	 * Blocks until Glide's downloadOnly request finishes; Integer.MIN_VALUE for both sizes asks
	 * for the original size. Returns the cached file's path, or null if the wait is interrupted or
	 * the load fails.
	 */
	private String getImagePath(String str) {
		String absolutePath = null;
		FutureTarget<File> future = Glide.with(this).downloadOnly().load(str).submit(Integer.MIN_VALUE, Integer.MIN_VALUE);
		try {
			absolutePath = ((File) ((FutureTarget) future).get()).getAbsolutePath();
		}
		catch (InterruptedException e) {
			e.printStackTrace();
		}
		catch (ExecutionException e) {
			e.printStackTrace();
		}
		return absolutePath;
	}
	
	// true once the picture is copied; false when its source is missing or the copy fails
	public boolean copyFile(String oldPath, String newPath) {
		InputStream inStream = null;
		FileOutputStream fs = null;
		try {
			// bytesum is a running total printed after each read; a 3000-byte file reads 1444,
			// 1444, then 112 bytes.
			int bytesum = 0; 
			int byteread1 = 0; 
			// A null oldPath makes this constructor throw, which the catch turns into false.
			File oldfile = new File(oldPath);
			if (oldfile.exists()) { 
				inStream = new FileInputStream(oldPath); 
				fs = new FileOutputStream(newPath);
				byte[] buffer = new byte[1444];
				while ( (byteread1 = inStream.read(buffer)) != -1) {
					bytesum += byteread1; 
					System.out.println(bytesum);
					fs.write(buffer, 0, byteread1);
				}
				inStream.close();
				fs.close();
			}
			Handler mainHandler = new Handler(Looper.getMainLooper());
			mainHandler.post(new Runnable() {
					@Override
					public void run() {
						
					}
				});
			// The result reflects whether the source exists, checked again after copying.
			return oldfile.exists();
		}
		catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
	/**
	 * Static forwarder to the private handler of the same name.
	 */
	public static void closeOnClick(SearchImageActivity activity, View view) {
		activity.closeOnClick(view);
	}

	private void closeOnClick(View _view) {
		finish();
	}
	
	/**
	 * Static forwarder to the private picker handler.
	 */
	public static void pickImageOnClick(SearchImageActivity activity, View view) {
		activity.pickImageOnClick(view);
	}

	private void pickImageOnClick(View _view) {
		// The result comes back through onActivityResult with REQ_CD_IMAGE.
		startActivityForResult(image, REQ_CD_IMAGE);
	}
	
	@Override
	public void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
		
		// Only picker results are handled; any other request code is ignored.
		switch(_requestCode) {
			case REQ_CD_IMAGE:
			if (_resultCode == RESULT_OK) {
				ArrayList<String> _filePath = new ArrayList<>();
				
				// With null data nothing happens and no loading dialog is shown.
				if (_data != null) {
					if (_data.getClipData() != null) {
						// the helper adds the item's path and returns the next index
						for(int _index = 0; _index < _data.getClipData().getItemCount(); ) {
							_index = Util.collectUri(_data.getClipData().getItemAt(_index), getApplicationContext(), _filePath, _index, 1);
						}
					}
					else {
						// Used when the picker returns a single item rather than clip data.
						PathBuilder.collectPaths(_data, getApplicationContext(), _filePath);
					}
					DialogUtils.showLoadingDialog(this);
					HttpRequest request = HttpRequest.create(this,StringDecoder.decode(""));
					// Only the first collected path is uploaded; an empty list makes get(0) throw
					// before the request is sent.
					request.addBodyParam(Util.putAndGetProperty("",request,StringDecoder.decode(""),""),new File(_filePath.get((int)0)));
					request.callback = new ApiHelper() {
						// The exception argument is not checked, so the dialog closes and the url
						// loads even if the upload failed.
						@Override
						public void onComplete(String url, Exception ex) {
							DialogUtils.loadingDialog.dismiss();
							TransitionHelper.beginTransition(root);
							root.setVisibility(View.VISIBLE);
							mAgentWeb.creator.webView.loadUrl(StringDecoder.decode("")+url);
						}
						
					};
					request.execute();
				}
			}
			break;
			default:
			break;
		}
	}
	
	
	
	/**
	 * Static so the dialog lambda can pass the dialog it captured.
	 */
	public static void dismissDialogOnClick(final AlertDialog _dialog, View _view) {
      _dialog.dismiss();
	}
	/**
	 * Scans the file at imagePath1; once the scan completes it broadcasts the resulting uri,
	 * closes the loading dialog and shows a success alert with the path.
	 */
	private void scanImage(){
			MediaScannerConnection.scanFile(SearchImageActivity.this, new String[] { imagePath1 }, null, (path, uri) -> {
					Intent oIntent = new Intent(StringDecoder.decode(""));
					oIntent.setData(uri);
					sendBroadcast(oIntent);
					DialogUtils.loadingDialog.dismiss();
					Alerter alerter=Alerter.create(SearchImageActivity.this);
					alerter.setTitle(R.string.str00f8);
					alerter.setText(getString(R.string.str015c)+imagePath1);
					alerter.setBackgroundColor(getResources().getColor(R.color.success));
					alerter.show();
					
				});
	}
	
		@Override
public void onBackPressed(){
	// back() returning false means the web view had no page to go back to, so the activity
	// finishes.
	if(!mAgentWeb.back()){
		finish();
	}
}
			
			
		
}
