/*
 * Built with a target, a ParsedVideo and a code. For code 4, run shows the video's url in the
 * activity's web view and closes the loading dialog.
 */
package task;

import android.view.View;

import app.color2.DialogUtils;

import com.ralverel.app.DeWatermark1Activity;

import model.ParsedVideo;

// Shows a parsed video on the UI thread; the code picks the screen.
public class ParseResultTask implements Runnable {
    private final Object target;
    private final ParsedVideo video;
    private final int code;

    public ParseResultTask(Object target, ParsedVideo video, int code) {
        this.target = target;
        this.video = video;
        this.code = code;
    }

    @Override
    public void run() {
        if (code == 4) {
            // Any other target type throws ClassCastException here.
            DeWatermark1Activity activity = (DeWatermark1Activity) target;
            activity.video_url = video.url;
            activity.linear1.setVisibility(View.VISIBLE);
            activity.mAgentWeb.creator.webView.loadUrl(video.url);
            activity.web.setVisibility(View.VISIBLE);
            // The shared loading dialog is dismissed last, once the web view has its url.
            DialogUtils.loadingDialog.dismiss();
        }
    }
}
