/*
 * Replaces OneDimensionalWriter's default margin of 10 modules with 9; a MARGIN hint still
 * overrides it.
 */
package com.huawei.hms.scankit.codec;

// Base of the EAN/UPC writers, which keep a narrower quiet zone.
public abstract class BarcodeWriter extends OneDimensionalWriter {

    @Override
    int getDefaultMargin() {
        return 9;
    }
}
