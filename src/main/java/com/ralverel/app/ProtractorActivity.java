/*
 * Full-screen camera preview that can be switched on and off. onResume calls startPreview: if the
 * surface already exists, the camera opens on it at once; otherwise the activity registers as the
 * surface callback so surfaceCreated opens it. onPause and turning the toggle off call
 * releaseCamera, which stops the preview, turns the flashlight off, and releases and clears the
 * camera held by the process-wide CameraManager.instance.
 */
package com.ralverel.app;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import com.edou.toolschenzhi.R;

import java.io.IOException;

import immersionbar.ImmersionBar;
import immersionbar.BarStyle;

import camera.CameraManager;
import camera.FlashlightManager;

/**
 * 使用相机的基本类
 */
public class ProtractorActivity extends Activity implements SurfaceHolder.Callback,CompoundButton.OnCheckedChangeListener {

	public SurfaceView surfaceView;
	/**
	 * True from surfaceCreated until surfaceDestroyed; startPreview uses it to choose between
	 * opening the camera now and waiting for the surface.
	 */
	public boolean previewing;
    

	@Override
	public void surfaceCreated(SurfaceHolder surfaceHolder) {
		if (!previewing) {
			previewing = true;
			try {
				CameraManager.instance.openCamera(surfaceHolder);

			} catch (IOException e) {

			} catch (RuntimeException e) {

			}

		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width,int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
		previewing = false;
	}

	public final void startPreview() {
		surfaceView = (SurfaceView) findViewById(R.id.surface);
		SurfaceHolder surfaceHolder = surfaceView.getHolder();

		if (previewing) {
			try {
				CameraManager.instance.openCamera(surfaceHolder);
			} catch (IOException e) {
			} catch (RuntimeException e) {
			}
		} else {
			// Registering here means surfaceCreated opens the camera once the surface is ready.
			surfaceHolder.addCallback(this);
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
	}

	public final void releaseCamera() {
		CameraManager.instance.stopPreview();
		// Turn the light off and free the camera if it is still open
		CameraManager cameraManager = CameraManager.instance;
		// The null check lets releaseCamera run twice, as with toggle off followed by pause,
		// without releasing the camera again.
		if (cameraManager.camera != null) {
			FlashlightManager.setFlashlight(false);
			cameraManager.camera.release();
			cameraManager.camera = null;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_protractor);
		ImmersionBar immersionBar = ImmersionBar.with(this);
		immersionBar.hideBar(BarStyle.HIDE_BAR);
		immersionBar.barParams.fullScreen = true;
		immersionBar.init();
		
		android.app.Application application = getApplication();
		// Created only once per process and reused by later instances of this activity, built with
		// the application context.
		if (CameraManager.instance == null) {
			CameraManager.instance = new CameraManager(application);
		}
		previewing = false;
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		
		ToggleButton switchCheckBox = (ToggleButton) findViewById(R.id.camera_swicth);
		switchCheckBox.setOnCheckedChangeListener(this);
	}

	@Override
	public void onDestroy() {
		CameraManager.instance.stopPreview();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Frees the camera whenever the screen leaves the foreground; onResume opens it again
		// through startPreview.
		releaseCamera();
	}

	@Override
	public void onResume() {
		super.onResume();
		startPreview();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The surface is made visible before startPreview so that its surface can be created if it
		// does not exist yet.
		if (isChecked) {
			if (surfaceView != null) {
				surfaceView.setVisibility(View.VISIBLE);
			}
			startPreview();
		} else {
			if (surfaceView != null) {
				surfaceView.setVisibility(View.INVISIBLE);
			}
			releaseCamera();
		}
	}
	 

}
