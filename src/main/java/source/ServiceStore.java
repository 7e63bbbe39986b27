/*
 * subscribe passes the stored url and the given emitter to DeWatermark1Activity.dispatchEmit.
 */
package source;

import com.ralverel.app.DeWatermark1Activity;

import flow.Emitter;

// Source of the link-parse stream: emits the resolved url.
public final class ServiceStore {
    private final String url;

    public ServiceStore(String url, int kind) {
        this.url = url;
    }

    public void subscribe(Emitter emitter) {
        DeWatermark1Activity.dispatchEmit(url, emitter);
    }
}
