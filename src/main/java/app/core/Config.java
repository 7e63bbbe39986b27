/*
 * A single static instance whose public timeout fields any code may read or change.
 */
package app.core;

// Shared download settings (timeouts in milliseconds, 0 until first set).
public class Config {
    public static final Config instance = new Config();

    public int connectTimeout;
    public int readTimeout;
}
