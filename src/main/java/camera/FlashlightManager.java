/*
 * Reads the camera's parameters, sets the flash mode to torch or off, and writes them back.
 * CameraManager.instance and its camera must already be non-null.
 */
package camera;

import android.hardware.Camera;

// Switches the torch of the camera that CameraManager holds.
public class FlashlightManager {

    public static void setFlashlight(boolean on) {
        Camera camera = CameraManager.instance.camera;
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
    }
}
