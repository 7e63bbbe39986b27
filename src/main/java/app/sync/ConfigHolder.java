/*
 * Eagerly created singleton whose listener starts null and is read lazily by ApiHelper.getStore.
 */
package app.sync;

public class ConfigHolder {
    public static final ConfigHolder instance = new ConfigHolder();

    public WebBridge listener;
}
