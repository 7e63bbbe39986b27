/*
 * Abstract release hook whose private constructor limits subclasses to nested ones; ReleasableFlag
 * throws IllegalStateException on release whenever its volatile flag is set.
 */
package collections;

import strings.StringDecoder;

public abstract class Releasable {

  private Releasable() {}

  public abstract void release();

  public static class ReleasableFlag extends Releasable {
    public volatile boolean READ_ONCE;

    @Override
    public void release() {
      if (READ_ONCE) {
        throw new IllegalStateException(StringDecoder.decode(""));
      }
    }
  }
}
