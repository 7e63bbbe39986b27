/*
 * Declares a single check that callers use to ask whether something is enabled.
 */
package app.web;

public interface Gate {

    boolean isEnabled();
}
