package com.huawei.hianalytics.core.common.log;

// The analytics log under the name the crypto helpers use.
public final class Logger extends Logger2 {
}
