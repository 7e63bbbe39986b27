/*
 * Copies the channel's domain once at construction, so later domain changes on that channel are
 * not seen.
 */
package app.sync;

// Settings of one report channel: the address its events go to.
public class RequestSettings {
    public final String responseText;

    public RequestSettings(CookieStore.Channel channel) {
        this.responseText = channel.domain;
    }
}
