/*
 * Mutable holder whose fields are null until a caller sets them.
 */
package grsmodel;

import java.util.Map;

// The addresses of a service for one country group, by key.
public class ServiceGroup {
    public String name;
    public Map<String, String> addresses;
}
