package com.huawei.hianalytics.core.internal.log;

// The analytics log under the name the upload tasks use.
public final class Logger2 extends com.huawei.hianalytics.core.common.log.Logger2 {
}
