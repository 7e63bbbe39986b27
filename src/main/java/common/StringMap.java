package common;

import java.util.HashMap;

// Map of string keys to string values.
public class StringMap extends HashMap<String, String> {
}
