/*
 * Holds an int state, starting at 3, that counts as ready only when 1.
 */
package app.config.store;

public class StateHolder {
    public int state = 3;

    public StateHolder() {
    }

    public boolean isReady() {
        return this.state == 1;
    }
}
