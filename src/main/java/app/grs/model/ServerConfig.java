/*
 * Plain holder with public, unchecked fields; serverUrls stays null until a loader fills it.
 */
package app.grs.model;

import java.util.List;

// Where the route servers are: their base URLs, the app and service paths, and the query timeout in seconds.
public class ServerConfig {
    public List<String> serverUrls;
    public String appPathFormat;
    public String servicePath;
    public int duration;
}
