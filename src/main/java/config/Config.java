/*
 * Global settings: a static point count and a per-instance default header value.
 */
package config;

// Shared settings: the low-poly point count and the downloader's default header value.
public final class Config {
    public static final Config INSTANCE = new Config();
    public static int pointCount;
    public String defaultHeaderValue;
}
