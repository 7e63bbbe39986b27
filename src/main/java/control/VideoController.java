/*
 * Plain subclass of the library's gesture controller whose getLayoutId returns 0; components are
 * added to it at run time.
 */
package control;

import android.content.Context;

import xyz.doikki.videoplayer.controller.GestureVideoController;

// The player's controller: gestures plus whatever control components are added to it.
public class VideoController extends GestureVideoController {

    public VideoController(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
