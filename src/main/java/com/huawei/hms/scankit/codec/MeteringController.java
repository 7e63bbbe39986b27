/*
 * Reads and writes the metering areas of an android.hardware.Camera held in one field. Every
 * method is synchronized on the instance, so swapping the camera with setCamera cannot interleave
 * with a read or an update. Camera errors are logged, not thrown.
 */
package com.huawei.hms.scankit.codec;

import android.graphics.Rect;
import android.hardware.Camera;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import strings.StringDecoder;

public class MeteringController {
    private Camera camera;

    public synchronized MeteringInfo getMeteringInfo() {
        int maxAreas = 0;
        Rect rect;
        // A null camera, an empty or null area list and any other RuntimeException all land in the
        // catch. maxAreas keeps whatever was read before the failure (0 if nothing was read), and
        // rect becomes null.
        try {
            maxAreas = camera.getParameters().getMaxNumMeteringAreas();
            rect = camera.getParameters().getMeteringAreas().get(0).rect;
        } catch (RuntimeException e) {
            rect = null;
            Log.w(StringDecoder.decode(""),
                    StringDecoder.decode("") + e.getMessage());
        }
        return new MeteringInfo(maxAreas, rect);
    }

    public synchronized void setCamera(Camera camera) {
        this.camera = camera;
    }

    /**
     * The list must be non-null, since it is read outside the try. Areas reach the camera in list
     * order, and a failed setParameters is only logged.
     */
    public synchronized void setMeteringAreas(List<MeteringInfo.MeteringArea> areas) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<Camera.Area> meteringAreas = new ArrayList<>();
        for (int i = 0; i < areas.size(); i++) {
            Camera.Area area = new Camera.Area(areas.get(i).rect, areas.get(i).weight);
            meteringAreas.add(area);
        }
        parameters.setMeteringAreas(meteringAreas);
        try {
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            Log.w(StringDecoder.decode(""),
                    StringDecoder.decode("") + e.getMessage());
        }
    }
}
