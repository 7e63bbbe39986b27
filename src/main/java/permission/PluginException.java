package permission;

import app.url.Util;

import app.path.PathBuilder;

import strings.StringDecoder;

public final class PluginException extends RuntimeException {

  public PluginException() {
    super(StringDecoder.decode(""));
  }

  public PluginException(String message) {
    super(Util.appendString(
        "",
        PathBuilder.build(message)
    ));
  }

  public PluginException(String message, Throwable cause) {
    super(message, cause);
  }
}
