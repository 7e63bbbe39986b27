/*
 * Drives ProtractorActivity's surface and switch callbacks by hand on an activity that is built
 * but never created. It checks that the camera preview starts on the given holder, and that the
 * preview is then stopped and released. CameraManager.instance is a shared static that is set here
 * before any callback runs.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import camera.CameraManager;

// The screen itself can't be created here: CycleRulerView asks for a window service under a hidden name.
@RunWith(RobolectricTestRunner.class)
public class ProtractorActivityTest {
    @Test
    public void surfaceStartsTheCameraPreviewAndTheSwitchReleasesIt() {
        ProtractorActivity activity = Robolectric.buildActivity(ProtractorActivity.class).get();
        // Set before the callbacks run; the asserts then read the camera back through this same
        // static instance.
        CameraManager.instance = new CameraManager(RuntimeEnvironment.getApplication());
        SurfaceHolder holder = new SurfaceView(RuntimeEnvironment.getApplication()).getHolder();

        activity.surfaceCreated(holder);
        Camera camera = CameraManager.instance.camera;
        assertTrue(activity.previewing);
        assertTrue(shadowOf(camera).isPreviewing());
        assertEquals(holder, shadowOf(camera).getPreviewDisplay());

        // Passing false with no button turns the preview off. Afterwards the manager's camera
        // field is null, so the Camera object kept in camera is the one checked for the stopped
        // preview.
        activity.onCheckedChanged(null, false);
        assertFalse(shadowOf(camera).isPreviewing());
        assertNull(CameraManager.instance.camera);
        // surfaceDestroyed runs after the camera is already gone, and it must still clear
        // previewing.
        activity.surfaceDestroyed(holder);
        assertFalse(activity.previewing);
    }
}
