/*
 * Stores a target and an integer code, and on accept forwards the value to a static method chosen
 * by that code.
 */
package handler;

import com.ralverel.app.DeWatermark1Activity;

// Hands each value of a stream to the activity it was made for; the code picks the activity and method.
public class ActivityConsumer {
    private final Object target;
    private final int code;

    public ActivityConsumer(Object target, int code) {
        this.target = target;
        this.code = code;
    }

    public void accept(Object value) {
        // Any other code drops the value; with code 2, wrong argument types throw
        // ClassCastException.
        if (code == 2) {
            DeWatermark1Activity.dispatchLoadPage((DeWatermark1Activity) target, (String) value);
        }
    }
}
