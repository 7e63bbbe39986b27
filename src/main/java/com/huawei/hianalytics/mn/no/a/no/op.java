/*
 * Passes tag, type and channel unchanged to CacheFlushTask and adds nothing else.
 */
package com.huawei.hianalytics.mn.no.a.no;

import com.huawei.hianalytics.mn.no.a.upload.CacheFlushTask;

// The cache flush task under its short name.
public class op extends CacheFlushTask {

    public op(String tag, String type, String channel) {
        super(tag, type, channel);
    }
}
