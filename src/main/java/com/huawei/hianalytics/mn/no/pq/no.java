/*
 * Sends report records in batches. When the version matches a decoded constant, the records are
 * first split by their type into four groups, each sent with its own fixed version and id. The
 * list is then cut into slices of at most 500. Records older than the configured day limit are
 * removed, and each non-empty slice goes to a new `op` upload task with a fresh request id.
 */
package com.huawei.hianalytics.mn.no.pq;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import strings.StringDecoder;

/**
 * 按每批最多500条拆分数据，过滤超时数据后交给上报任务
 */
public class no {
    private String no_2;

    private String pq;

    private String op_2;

    private List<com.huawei.hianalytics.mn.no.op.no.pq> mn_3;

    public no(List<com.huawei.hianalytics.mn.no.op.no.pq> records, String appId, String appVersion, String channel) {
        this.mn_3 = records;
        this.no_2 = appId;
        this.op_2 = appVersion;
        this.pq = channel;
    }

    /**
     * There are `size / 500 + 1` slices. For example, 1200 records give 3 slices: 0–500, 500–1000
     * and 1000–1200. Exactly 1000 records also give 3 slices, and the last is `subList(1000,
     * 1000)`, which is empty, so it reaches the log branch instead of an upload. Empty groups are
     * skipped entirely.
     */
    private void mn(List<com.huawei.hianalytics.mn.no.op.no.pq> list, String appVersion, String appId) {
        if (!list.isEmpty()) {
            int size = list.size();
            int batchCount = (size / 500) + 1;
            for (int i = 0; i < batchCount; i++) {
                int min = Math.min(list.size(), (i * 500) + 500);
                List<com.huawei.hianalytics.mn.no.op.no.pq> subList = list.subList(i * 500, min);
                // Each slice gets its own random UUID, with a decoded substring removed, as the
                // request id. The current time is also taken per slice.
                String requestId = UUID.randomUUID().toString().replace(StringDecoder.decode(""), "");
                long currentTimeMillis = System.currentTimeMillis();
                // 时限以天为单位，换算为毫秒
                long limit = com.huawei.hianalytics.mn.mn.op.st(appId, appVersion) * 86400000L;
                ArrayList<com.huawei.hianalytics.mn.no.op.no.pq> filtered = new ArrayList<>();
                for (com.huawei.hianalytics.mn.no.op.no.pq record : subList) {
                    // A record is kept only when `b.no.mn` returns false for its `no()` value, the
                    // current time and the limit.
                    if (!com.huawei.hianalytics.mn.no.b.no.mn(record.no(), currentTimeMillis, limit)) {
                        filtered.add(record);
                    }
                }
                if (filtered.size() > 0) {
                    new op(appId, appVersion, this.pq, filtered, requestId).mn();
                } else {
                    com.huawei.hianalytics.mn.no.qr.mn.op(StringDecoder.decode(""), StringDecoder.decode(""));
                }
            }
        }
    }

    /**
     * Records whose type is empty or matches the default constant go to the default group. Types
     * that match none of the four constants are not added to any group, so they are never sent.
     * The groups are sent in order, starting with the default group. Any other version sends the
     * whole list with the stored version and id.
     */
    public void mn() {
        String appVersion = this.op_2;
        if (StringDecoder.decode("").equals(appVersion)) {
            ArrayList<com.huawei.hianalytics.mn.no.op.no.pq> firstGroup = new ArrayList<>();
            ArrayList<com.huawei.hianalytics.mn.no.op.no.pq> secondGroup = new ArrayList<>();
            ArrayList<com.huawei.hianalytics.mn.no.op.no.pq> thirdGroup = new ArrayList<>();
            ArrayList<com.huawei.hianalytics.mn.no.op.no.pq> defaultGroup = new ArrayList<>();
            for (com.huawei.hianalytics.mn.no.op.no.pq record : this.mn_3) {
                String recordType = record.mn();
                if (TextUtils.isEmpty(recordType) || StringDecoder.decode("").equals(recordType)) {
                    defaultGroup.add(record);
                } else if (StringDecoder.decode("").equals(recordType)) {
                    firstGroup.add(record);
                } else if (StringDecoder.decode("").equals(recordType)) {
                    secondGroup.add(record);
                } else if (StringDecoder.decode("").equals(recordType)) {
                    thirdGroup.add(record);
                }
            }
            mn(defaultGroup, StringDecoder.decode(""), StringDecoder.decode(""));
            mn(firstGroup, StringDecoder.decode(""), StringDecoder.decode(""));
            mn(secondGroup, StringDecoder.decode(""), StringDecoder.decode(""));
            mn(thirdGroup, StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        mn(this.mn_3, this.op_2, this.no_2);
    }
}
