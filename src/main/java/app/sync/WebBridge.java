/*
 * Wraps an owner string and a fresh EntryLookup typed as Object, so callers must cast it back.
 */
package app.sync;

// One analytics instance: its tag and the settings of its report channels.
public class WebBridge {
    public final Object owner;
    public final Object payload = new EntryLookup();

    public WebBridge(String owner) {
        this.owner = owner;
    }
}
