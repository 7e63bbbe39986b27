/*
 * OneDimensionalWriter reads the value for MARGIN through toString and Integer.parseInt.
 */
package com.huawei.hms.scankit.codec;

// Hints for the barcode writers.
public enum EncodeHintType {
    MARGIN
}
