/*
 * These four are the only formats a ScanResult can name.
 */
package com.huawei.hms.scankit.aiscan.common;

public enum BarcodeFormat {
    CODE_39,
    EAN_8,
    ITF,
    UPC_EAN_EXTENSION
}
