/*
 * These two constants are the only shape choices offered.
 */
package com.huawei.hms.scankit.codec;

// Which Data Matrix symbols a size choice may take: square ones only, or rectangular ones only.
public enum SymbolShape {
    REGULAR_ONLY,
    MICRO_ONLY
}
