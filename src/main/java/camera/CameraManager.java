/*
 * Opens the camera on the first openCamera call and reuses it after that, pointing the preview at
 * each surface it is given. FlashlightManager reaches that camera through the static instance
 * field.
 */
package camera;

import android.app.Application;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

// Holds the back camera and shows its preview on a surface.
public class CameraManager {
    public static CameraManager instance;
    public Camera camera;

    public CameraManager(Application application) {
    }

    public void openCamera(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            camera = Camera.open();
        }
        camera.setPreviewDisplay(holder);
        camera.startPreview();
    }

    /**
     * Does nothing if no camera was opened. The camera stays held after the preview stops.
     */
    public void stopPreview() {
        if (camera != null) {
            camera.stopPreview();
        }
    }
}
