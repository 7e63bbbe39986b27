/*
 * Collects the path parts and the priority (NORMAL unless changed) that RequestTask copies when
 * constructed, so later edits don't reach existing tasks.
 */
package app.task;

import app.task.api.Priority;

public class RequestConfig {
    public String baseDir;
    public String name;
    public String fileName;
    public Priority priority = Priority.NORMAL;   // default

    public RequestConfig(String baseDir, String name, String fileName) {
        this.baseDir = baseDir;
        this.name = name;
        this.fileName = fileName;
    }
}
