/*
 * Collects LogEntry objects in a static list shared by all instances; the list is created on the
 * first addLog.
 */
package app.log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.EventListener;

import app.http.EventType;

public class LogManager {
    public static List<LogEntry> logs;
    public HashMap<EventType, List<EventListener>> subscribers = new HashMap<>();

    public void addLog(LogEntry logEntry) {
        // Locks on the class rather than the instance, because the list is static and shared
        // across instances.
        synchronized (LogManager.class) {
            if (logs == null) {
                logs = new ArrayList<>();
            }
            logs.add(logEntry);
        }
    }

    public void removeLog(LogEntry logEntry) {
        synchronized (LogManager.class) {
            // LogEntry does not override equals, so remove matches by identity and drops only the
            // first occurrence.
            if (logs != null && !logs.isEmpty() && logEntry != null)
                logs.remove(logEntry);

        }
    }
}
