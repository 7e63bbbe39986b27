/*
 * Collects analytics events through one shared instance. Until the reporting SDK is ready, events
 * are queued, with those past 100 dropped, and each new event may start a background upload
 * thread, at most once per six seconds. Initialization resolves a service URL through GRS,
 * initializes the SDK and logging, marks the reporter ready and replays the queue. After that,
 * events go straight to report, which tracks each event and arms a one-shot flush timer. ready,
 * needsTimer and lastFlushTime are volatile because timer and upload threads touch them.
 */
package com.huawei.hms.scankit.codec;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.hms.feature.DynamicModuleInitializer;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;
import com.huawei.hms.framework.network.grs.GrsClient;
import com.huawei.hms.scankit.util.ScanLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import app.media.AppUtils;

import strings.StringDecoder;

public class EventReporter {
    private static volatile EventReporter instance = new EventReporter();
    /**
     * Becomes true only in flushPendingEvents; from then on recordEvent bypasses the queue.
     */
    private volatile boolean ready;
    private volatile long lastFlushTime;
    private Timer timer = new Timer();
    /**
     * True while no flush is scheduled. report clears it when it schedules a flush and FlushTask
     * sets it again, so at most one flush waits at a time.
     */
    private volatile boolean needsTimer = true;
    private final Lock lock = new ReentrantLock();
    /**
     * Holds events recorded before the SDK is ready; set to null once they are replayed, so it is
     * read only while ready is false.
     */
    private List<PendingEvent> pendingEvents = new ArrayList(5);

    /**
     * 两次启动上报线程之间的最小间隔（毫秒）
     */
    private static final long PRE_REPORT_TIME = 6000L;

    public class FlushTask extends TimerTask {
        private FlushTask() {
        }

        @Override
        public void run() {
            try {
                // Re-armed before flushing so an event reported during or after this run can
                // schedule the next flush.
                EventReporter.this.needsTimer = true;
                AppUtils.flushEvents();
            } catch (Exception e) {
                String exMsg = e.getMessage();
                ScanLog.error(StringDecoder.decode(""), exMsg);
                return;
            }

        }
    }

    public class PendingEvent {
        private String eventName;
        private LinkedHashMap<String, String> eventParams;

        private PendingEvent(String eventName, LinkedHashMap<String, String> eventParams) {
            this.eventName = eventName;
            this.eventParams = eventParams;
        }

        public static String getEventName(PendingEvent event) {
            return event.eventName;
        }

        public static LinkedHashMap getEventParams(PendingEvent event) {
            return event.eventParams;
        }
    }

    private EventReporter() {
    }

    public static EventReporter getInstance() {
        return instance;
    }

    /**
     * Sets the service country, upper-cased in the English locale, only when the resolved code is
     * non-empty and differs from a decoded value. It then asks GRS for a URL and retries with a
     * second decoded key pair if the first result is empty. Any exception yields null, which
     * upload treats as not ready.
     */
    private String fetchGrsUrl(Context context) {
        try {
            GrsBaseInfo base = new GrsBaseInfo();
            CountryCodeResolver tag = new CountryCodeResolver(context, false);
            String serCountry = tag.getCountryCode();
            String logTag = StringDecoder.decode("");
            StringBuilder serCountryBuilder = new StringBuilder();
            serCountryBuilder.append(StringDecoder.decode(""));
            serCountryBuilder.append(serCountry);
            Log.i(logTag, serCountryBuilder.toString());
            if (serCountry != null && !serCountry.isEmpty() && !StringDecoder.decode("").equals(serCountry)) {
                base.setSerCountry(serCountry.toUpperCase(Locale.ENGLISH));
            }

            GrsClient client = new GrsClient(context, base);
            String url = client.synGetGrsUrl(StringDecoder.decode(""), StringDecoder.decode(""));
            if (TextUtils.isEmpty(url)) {
                url = client.synGetGrsUrl(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            logTag = StringDecoder.decode("");
            serCountryBuilder = new StringBuilder();
            serCountryBuilder.append(StringDecoder.decode(""));
            serCountryBuilder.append(url);
            serCountryBuilder.append(StringDecoder.decode(""));
            serCountryBuilder.append(base.getSerCountry());
            Log.i(logTag, serCountryBuilder.toString());
            return url;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Marks ready before replaying so concurrent recordEvent calls go straight to report; being
     * synchronized with queueEvent, no event can be queued during the replay.
     */
    private synchronized void flushPendingEvents() {
        this.ready = true;
        Iterator iterator = this.pendingEvents.iterator();

        while (iterator.hasNext()) {
            PendingEvent pendingEvent = (PendingEvent) iterator.next();
            this.report(PendingEvent.getEventName(pendingEvent), PendingEvent.getEventParams(pendingEvent));
        }

        // queueEvent never touches the list again because it checks ready first.
        this.pendingEvents = null;
    }

    private synchronized void queueEvent(String eventName, LinkedHashMap<String, String> eventParams) {
        // Checked again under the monitor because the flush may have completed after recordEvent
        // saw ready as false.
        if (this.ready) {
            this.report(eventName, eventParams);
        } else if (this.pendingEvents.size() >= 100) {
        } else {
            // Reached only while fewer than 100 events wait; the 101st and later are discarded
            // silently.
            PendingEvent pendingEvent = new PendingEvent(eventName, eventParams);
            this.pendingEvents.add(pendingEvent);
        }
    }

    private void scheduleUpload() {
        long currTime = System.currentTimeMillis();
        // Throttles thread starts: 4000 ms after the last start nothing happens, while at 7000 ms
        // a new thread starts and the timestamp is reset.
        if (currTime - this.lastFlushTime > PRE_REPORT_TIME) {
            this.lastFlushTime = currTime;
            new UploadThread(this, StringDecoder.decode("")).start();
        }
    }

    /**
     * 上报埋点事件
     *
     * @param key: 上报的key
     * @param hashMap: 上报的value
     */
    private void report(String key, LinkedHashMap<String, String> hashMap) {
        // Each event is tracked twice with the same map, once with type 0 and once with type 1.
        AppUtils.trackEvent(0, key, hashMap);
        AppUtils.trackEvent(1, key, hashMap);
        if (this.needsTimer) {
            this.needsTimer = false;
            // The flush runs 3000 ms later on the shared timer thread.
            this.timer.schedule(new FlushTask(), 3000L);
        }

        String message = hashMap.toString();
        ScanLog.info(StringDecoder.decode(""), message);
    }

    private void upload() {
        // tryLock lets only one thread initialize; the others return at once instead of waiting.
        if (this.lock.tryLock() && !this.ready) {
            try {
                Context context = DynamicModuleInitializer.getContext();
                if (context == null) {
                    return;
                }

                // Without a context or URL the method returns with ready still false, so later
                // events keep queueing and can retry after the six-second throttle.
                String url = this.fetchGrsUrl(context);
                if (url == null || url.isEmpty()) {
                    return;
                }

                AppUtils.initSdk(context, false, false, false, url, context.getPackageName());
                // 日志初始化
                AppUtils.initLogging();
                // 刷新pendingEvent
                this.flushPendingEvents();
            } finally {
                this.lock.unlock();
            }

        }
    }

    /**
     * The fast path reports directly once ready; otherwise the event is queued before an upload
     * attempt is scheduled.
     */
    public void recordEvent(String eventName, LinkedHashMap<String, String> eventParams) {
        if (this.ready) {
            this.report(eventName, eventParams);
        } else {
            this.queueEvent(eventName, eventParams);
            this.scheduleUpload();
        }
    }

    public static void triggerUpload(EventReporter reporter) {
        reporter.upload();
    }

    /**
     * Returns the value passed in, not the previous one.
     */
    public static boolean setNeedsTimer(EventReporter reporter, boolean needsTimer) {
        reporter.needsTimer = needsTimer;
        return needsTimer;
    }
}
