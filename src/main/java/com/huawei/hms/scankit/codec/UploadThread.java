/*
 * Named thread whose run hands its reporter to the static EventReporter.triggerUpload; call start,
 * not run, to get off the caller's thread.
 */
package com.huawei.hms.scankit.codec;

// Background thread that sends the queued scan events.
class UploadThread extends Thread {
    private final EventReporter reporter;

    UploadThread(EventReporter reporter, String name) {
        super(name);
        this.reporter = reporter;
    }

    @Override
    public void run() {
        EventReporter.triggerUpload(reporter);
    }
}
