/*
 * Unchecked exception whose message is built through StringDecoder or through Util and
 * PathBuilder; the two-argument form instead passes its message and cause unchanged.
 */
package permission;

import app.url.Util;

import paths.PathBuilder;

import strings.StringDecoder;

public final class PluginException extends RuntimeException {

  public PluginException() {
    super(StringDecoder.decode(""));
  }

  public PluginException(String message) {
    super(Util.appendString(
        "",
        PathBuilder.newBuilder(message)
    ));
  }

  public PluginException(String message, Throwable cause) {
    super(message, cause);
  }
}
