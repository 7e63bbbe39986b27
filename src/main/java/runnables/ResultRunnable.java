/*
 * Holds an activity, the built text and a code, and hands the text to the activity's result
 * display when run.
 */
package runnables;

import com.ralverel.app.SplitWordActivity;

// Shows a built result on the UI thread; the code picks the screen.
public class ResultRunnable implements Runnable {
    private final SplitWordActivity activity;
    private final StringBuilder builder;
    private final int code;

    public ResultRunnable(SplitWordActivity activity, StringBuilder builder, int code) {
        this.activity = activity;
        this.builder = builder;
        this.code = code;
    }

    @Override
    public void run() {
        // Code 7 forwards the builder to SplitWordActivity.dispatchShowResult; any other code does
        // nothing.
        if (code == 7) {
            SplitWordActivity.dispatchShowResult(activity, builder);
        }
    }
}
