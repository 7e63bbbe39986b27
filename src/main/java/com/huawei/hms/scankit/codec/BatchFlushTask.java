/*
 * Runs on the batcher's Timer about one second after a record is queued. It reopens scheduling
 * before flushing, so a record queued during the flush can schedule the next task, and it logs and
 * swallows any exception.
 */
package com.huawei.hms.scankit.codec;

import java.util.TimerTask;

import com.huawei.hms.scankit.util.ScanLog;

import strings.StringDecoder;

class BatchFlushTask extends TimerTask {
    public final ScanReporter.ReportBatcher batcher;

    public BatchFlushTask(ScanReporter.ReportBatcher batcher) {
        this.batcher = batcher;
    }

    public void run() {
        try {
            ScanReporter.ReportBatcher.setCanSchedule(this.batcher, true);
            ScanReporter.ReportBatcher.flush(this.batcher);
        } catch (Exception e) {
            ScanLog.error(ScanReporter.ReportBatcher.getTag(this.batcher),
                    StringDecoder.decode(""));
        }
    }
}
