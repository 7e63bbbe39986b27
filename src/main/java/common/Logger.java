/*
 * Contract for sinks that take a log message together with its tag.
 */
package common;

// Receiver of tagged log lines.
public interface Logger {
    void log(String tag, String message);
}
