/*
 * Collects per-scan timing records, buffers them in memory and reports aggregated statistics as
 * events through EventReporter. createRecord stamps a start time plus a time text and session id
 * that are shared by scans less than 1500 ms apart. recordScans completes the record with its end
 * time, flag and scan type, then hands it to the ReportBatcher. The batcher schedules a
 * BatchFlushTask one second after a batch starts, and on flush emits one event per distinct
 * request id, merging the reporter's infoMap with counts, durations and a size histogram.
 */
package com.huawei.hms.scankit.codec;

import android.os.Bundle;
import android.util.SparseArray;

import com.huawei.hms.feature.DynamicModuleInitializer;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanBase;
import com.huawei.hms.scankit.util.ScanLog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Timer;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import strings.StringDecoder;

public final class ScanReporter extends BaseDeviceInfo {
    /**
     * Holds the start of the current session, and after that the end of the last recorded scan. It
     * is 0 initially, so the first createRecord always opens a new session.
     */
    private volatile long lastReportMillis;
    /**
     * Copied into each record of a non-disabled reporter, and null until the first session opens.
     */
    private volatile String lastSessionId;
    private volatile String lastTimeText;
    public ReportBatcher batcher;
    private boolean disabled;

    /**
     * Double buffer: addRecord appends to buffer under the batcher's lock, and swapAndFlush trades
     * it for spareBuffer so aggregation reads a list that new records no longer touch. canSchedule
     * lets only one flush task be pending at a time.
     */
    public class ReportBatcher {
        private List<ReportRecord> buffer = new ArrayList<>(10);
        private volatile boolean canSchedule = true;
        private List<ReportRecord> spareBuffer = new ArrayList<>(10);
        public Timer timer = new Timer();
        private String tag = ReportBatcher.class.getSimpleName();

        /**
         * Counts occurrences of integer keys. SparseArray keeps its keys ascending, so format
         * lists them sorted.
         */
        public class KeyCounter {
            private StringBuilder builder;
            private SparseArray<AtomicInteger> counts;

            private KeyCounter() {
                this.builder = new StringBuilder(60);
                this.counts = new KeyCountArray(this);
            }

            /**
             * Reuses one builder. It writes a prefix, then each key, a separator, the key's count
             * and a delimiter, and finally replaces the builder's last character with a closing
             * string.
             */
            private String format() {
                this.builder.delete(0, this.builder.length());
                this.builder.append(StringDecoder.decode(""));
                for (int i = 0; i < this.counts.size(); i++) {
                    this.builder.append(this.counts.keyAt(i));
                    this.builder.append(StringDecoder.decode(""));
                    this.builder.append(this.counts.valueAt(i));
                    this.builder.append(StringDecoder.decode(""));
                }
                this.builder.replace(this.builder.length() - 1, this.builder.length(),
                        StringDecoder.decode(""));
                return this.builder.toString();
            }

            /**
             * A first occurrence stores a new FirstKeyCount; later ones add one to the stored
             * AtomicInteger.
             */
            private void incrementKey(int key) {
                if (this.counts.get(key) == null) {
                    this.counts.put(key, new FirstKeyCount(this));
                } else {
                    this.counts.get(key).addAndGet(1);
                }
            }
        }

        /**
         * Bucket i counts sizes above thresholds[i-1] and at most thresholds[i], and labels[i]
         * names that bucket in the formatted text.
         */
        public class SizeHistogram {
            private AtomicInteger[] buckets;
            private StringBuilder builder;
            private String[] labels;
            private long[] thresholds;

            private SizeHistogram() {
                this.builder = new StringBuilder(100);
                this.buckets = new AtomicInteger[] { new AtomicInteger(), new AtomicInteger(), new AtomicInteger(),
                        new AtomicInteger(), new AtomicInteger(), new AtomicInteger(), new AtomicInteger() };
                this.labels = new String[] { StringDecoder.decode(""), StringDecoder.decode(""),
                        StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                        StringDecoder.decode(""), StringDecoder.decode("") };
                // The thresholds ascend, and the last is Long.MAX_VALUE, so every int size lands
                // in some bucket.
                this.thresholds = new long[] { 10240, 102400, 1048576, 3145728, 10485760, 41943040, Long.MAX_VALUE };
            }

            private String format() {
                this.builder.delete(0, this.builder.length());
                this.builder.append(StringDecoder.decode(""));
                for (int i = 0; i < this.buckets.length; i++) {
                    this.builder.append(this.labels[i]);
                    this.builder.append(this.buckets[i]);
                    this.builder.append(StringDecoder.decode(""));
                }
                this.builder.replace(this.builder.length() - 1, this.builder.length(),
                        StringDecoder.decode(""));
                return this.builder.toString();
            }

            /**
             * The first bucket whose threshold is not exceeded wins. Example: 50000 exceeds 10240
             * but not 102400, so bucket 1 is incremented. Zero or negative sizes go to bucket 0.
             */
            private void countSize(int bytes) {
                for (int i = 0; i < this.buckets.length; i++) {
                    if (((long) bytes) <= this.thresholds[i]) {
                        this.buckets[i].addAndGet(1);
                        return;
                    }
                }
            }
        }

        /**
         * Records are dropped once the buffer holds more than 100, so a batch can reach 101
         * entries. A record that finds canSchedule true closes the gate and schedules a flush 1000
         * ms later. Records after it only join the buffer until the task reopens the gate.
         */
        private void addRecord(ReportRecord record) {
            if (this.buffer.size() > 100) {
                return;
            }
            synchronized (this) {
                this.buffer.add(record);
                if (this.canSchedule) {
                    this.canSchedule = false;
                    this.timer.schedule(new BatchFlushTask(this), 1000L);
                }
            }
        }

        // Entry points used by BatchFlushTask.
        public static void flush(ReportBatcher batcher) {
            batcher.swapAndFlush();
        }

        public static boolean setCanSchedule(ReportBatcher batcher, boolean canSchedule) {
            batcher.canSchedule = canSchedule;
            return canSchedule;
        }

        public static String getTag(ReportBatcher batcher) {
            return batcher.tag;
        }

        /**
         * Under the lock, the full buffer becomes spareBuffer and the previous spare is cleared
         * and goes live. addRecord can then keep appending while aggregation runs outside the
         * lock. An empty buffer skips the lock and the report.
         */
        private void swapAndFlush() {
            if (this.buffer.size() > 0) {
                synchronized (this) {
                    List t = this.buffer;
                    this.buffer = this.spareBuffer;
                    this.spareBuffer = t;
                    this.buffer.clear();
                }
                aggregateAndReport(this.spareBuffer);
            }
        }

        /**
         * After the timer is cancelled, a record that reaches Timer.schedule throws
         * IllegalStateException, which recordScans catches and logs.
         */
        public void cancel() {
            Timer timer = this.timer;
            if (timer != null) {
                timer.cancel();
            }
        }

        /**
         * Each distinct request id in the batch yields one event, built by folding every record of
         * the batch in the inner loop.
         */
        private void aggregateAndReport(List<ReportRecord> records) {
            HashSet<String> keySet = new HashSet();
            for (ReportRecord record : records) {
                keySet.add(record.requestId);
            }
            for (String requestId : keySet) {
                // start and end collect the minimum and maximum of endTime - startTime. They are
                // seeded with extreme long values so the first record sets both.
                Long start = Long.valueOf(Long.MAX_VALUE);
                Long end = Long.valueOf(Long.MIN_VALUE);
                Long totalCost = Long.valueOf(0);
                Long logCount = Long.valueOf(0);
                Long errCount = Long.valueOf(0);
                Long flagCount = Long.valueOf(0);
                String timeText = "";
                String scanType = "";
                String scanTypeForm = "";
                Boolean success = null;
                KeyCounter resultCounter = new KeyCounter();
                SizeHistogram histogram = new SizeHistogram();
                for (ReportRecord current : records) {
                    // These four values are overwritten on every record, so each event carries the
                    // last record's values.
                    timeText = current.timeText;
                    scanType = current.scanType;
                    scanTypeForm = current.scanTypeForm;
                    success = Boolean.valueOf(current.success);
                    totalCost = Long.valueOf(totalCost.longValue() + (current.endTime - current.startTime));
                    resultCounter.incrementKey(current.resultCount);
                    histogram.countSize(current.imageSize);
                    logCount = Long.valueOf(logCount.longValue() + 1);
                    if (current.flagged) {
                        flagCount = Long.valueOf(flagCount.longValue() + 1);
                    }
                    if (current.resultCount != 0) {
                        errCount = Long.valueOf(errCount.longValue() + 1);
                    }
                    if (current.endTime - current.startTime < start.longValue()) {
                        start = Long.valueOf(current.endTime - current.startTime);
                    }
                    if (current.endTime - current.startTime > end.longValue()) {
                        end = Long.valueOf(current.endTime - current.startTime);
                    }
                }
                LinkedHashMap<String, String> infoMap = new LinkedHashMap<>();
                // Starts from a copy of the reporter's infoMap, so entries set by the constructor
                // or setSessionId appear in each event. The puts below add or overwrite keys.
                infoMap.putAll(ScanReporter.this.infoMap);
                infoMap.put(StringDecoder.decode(""), resultCounter.format());
                infoMap.put(StringDecoder.decode(""), histogram.format());
                infoMap.put(StringDecoder.decode(""), timeText);
                infoMap.put(StringDecoder.decode(""), requestId);
                // Mean duration uses integer division and is guarded against a zero count.
                // Example: durations of 30, 50 and 70 ms give a total of 150, a count of 3 and a
                // mean of 50, with start 30 and end 70.
                infoMap.put(StringDecoder.decode(""),
                        String.valueOf(logCount.longValue() == 0 ? totalCost.longValue() : totalCost.longValue()
                                / logCount.longValue()));
                infoMap.put(StringDecoder.decode(""), String.valueOf(logCount));
                infoMap.put(StringDecoder.decode(""), String.valueOf(errCount));
                infoMap.put(StringDecoder.decode(""), String.valueOf(flagCount));
                infoMap.put(StringDecoder.decode(""), scanType);
                infoMap.put(StringDecoder.decode(""), scanTypeForm);
                infoMap.put(StringDecoder.decode(""), String.valueOf(start));
                infoMap.put(StringDecoder.decode(""), String.valueOf(end));
                infoMap.put(StringDecoder.decode(""), String.valueOf(success));
                EventReporter.getInstance().recordEvent(StringDecoder.decode(""), infoMap);
            }
        }
    }

    /**
     * createRecord fills in the start time, time text, session id, success and image size, with
     * resultCount 0. recordScans then adds the end time, flag and scan type through chained
     * setters that return this.
     */
    public static class ReportRecord {
        private long endTime;
        private boolean flagged;
        private int imageSize;
        private String requestId;
        private int resultCount;
        private String scanType;
        private String scanTypeForm;
        private boolean success;
        private long startTime;
        private String timeText;

        private ReportRecord(long startTime, String timeText, String requestId, boolean success, int imageSize,
                int resultCount) {
            this.startTime = startTime;
            this.timeText = timeText;
            this.requestId = requestId;
            this.success = success;
            this.imageSize = imageSize;
            this.resultCount = resultCount;
        }

        private ReportRecord setEndTime(long endTime) {
            this.endTime = endTime;
            return this;
        }

        private ReportRecord setFlagged(boolean flagged) {
            this.flagged = flagged;
            return this;
        }

        public ReportRecord setResultCount(int resultCount) {
            this.resultCount = resultCount;
            return this;
        }

        private ReportRecord setScanType(String scanType) {
            this.scanType = scanType;
            return this;
        }

        private ReportRecord setScanTypeForm(String scanTypeForm) {
            this.scanTypeForm = scanTypeForm;
            return this;
        }
    }

    /**
     * The request id goes into infoMap for every event. A request id equal to a fixed decoded
     * value marks the reporter as disabled.
     */
    public ScanReporter(Bundle storageBundle, String requestId) {
        super(storageBundle, DynamicModuleInitializer.getContext().getApplicationContext());
        this.disabled = false;
        this.batcher = new ReportBatcher();
        this.infoMap.put(StringDecoder.decode(""), requestId);
        if (StringDecoder.decode("").equals(requestId)) {
            this.disabled = true;
        }
    }

    public ReportRecord createRecord(boolean success, int imageSize) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // A disabled reporter gives every record its own time text and random UUID and leaves
            // the shared session fields untouched.
            if (this.disabled) {
                String timeText = new SingleTimeFormat(this, StringDecoder.decode(""))
                        .format(Long.valueOf(currentTimeMillis));
                String sessionId = UUID.randomUUID().toString();
                return new ReportRecord(currentTimeMillis, timeText, sessionId, success, imageSize, 0);
            }
            // Records within 1500 ms of the last report share its time text and session id.
            if (currentTimeMillis - this.lastReportMillis > 1500) {
                // recordScans moves lastReportMillis to each recorded end time, so scans that keep
                // ending within 1500 ms of each other stay in one session.
                String timeText = new SessionTimeFormat(this, StringDecoder.decode(""))
                        .format(Long.valueOf(currentTimeMillis));
                String sessionId = UUID.randomUUID().toString();
                // The gap is tested again before the shared fields are replaced. Example: with
                // lastReportMillis at 10000, a call at 11000 reuses the stored values, while a
                // call at 12000 opens a new session and stores 12000.
                if (currentTimeMillis - this.lastReportMillis > 1500) {
                    this.lastTimeText = timeText;
                    this.lastSessionId = sessionId;
                    this.lastReportMillis = currentTimeMillis;
                }
            }
            return new ReportRecord(currentTimeMillis, this.lastTimeText, this.lastSessionId, success, imageSize, 0);
        } catch (Exception e) {
            ScanLog.error(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            // Falls back to the stored time text and session id, which are null before any session
            // has opened.
            return new ReportRecord(currentTimeMillis, this.lastTimeText, this.lastSessionId, success, imageSize, 0);
        }
    }

    /**
     * Only events aggregated after this call carry the id, because aggregateAndReport copies
     * infoMap at flush time.
     */
    public void setSessionId(String uuid) {
        this.infoMap.put(StringDecoder.decode(""), uuid);
    }

    /**
     * The record is completed and queued only when isDisabled() reports true; otherwise it is
     * dropped. A null record or result throws NullPointerException, which is logged and swallowed.
     */
    public void recordScans(HmsScan[] results, ReportRecord record) {
        try {
            boolean state = false;
            String type = BaseDeviceInfo.defaultKeyName;
            String value = BaseDeviceInfo.defaultValueName;
            if (isDisabled()) {
                if (results != null && results.length > 0) {
                    // Each result overwrites type and value, so the last scan in the array decides
                    // them. state turns true when the array has any result.
                    for (HmsScanBase result : results) {
                        type = BaseDeviceInfo.getKeyName(result.scanType);
                        value = BaseDeviceInfo.getValueName(result.scanTypeForm);
                        state = true;
                    }
                }
                // The end time stamped here makes the record's duration span from createRecord to
                // this call.
                this.batcher.addRecord(record.setEndTime(System.currentTimeMillis()).setFlagged(state)
                        .setScanType(type).setScanTypeForm(value));
                this.lastReportMillis = record.endTime;
                return;
            }
            return;
        } catch (NullPointerException e) {
            ScanLog.error(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            return;
        } catch (Exception e2) {
            ScanLog.error(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            return;
        }
    }
}
