/*
 * Maps HmsScanBase scan-type constants, one per listed barcode symbology, to names decoded once in
 * the constructor, for lookup by integer type code.
 */
package com.huawei.hms.scankit.codec;

import android.util.SparseArray;

import com.huawei.hms.ml.scan.HmsScanBase;

import strings.StringDecoder;

final class ScanTypeNames extends SparseArray<String> {
    public ScanTypeNames() {
        put(HmsScanBase.AZTEC_SCAN_TYPE, StringDecoder.decode(""));
        put(HmsScanBase.CODABAR_SCAN_TYPE, StringDecoder.decode(""));
        put(HmsScanBase.CODE39_SCAN_TYPE, StringDecoder.decode(""));
        put(HmsScanBase.CODE93_SCAN_TYPE, StringDecoder.decode(""));
        put(HmsScanBase.CODE128_SCAN_TYPE, StringDecoder.decode(""));
        put(HmsScanBase.DATAMATRIX_SCAN_TYPE, StringDecoder.decode(""));
        put(HmsScanBase.EAN8_SCAN_TYPE, StringDecoder.decode(""));
        put(HmsScanBase.EAN13_SCAN_TYPE, StringDecoder.decode(""));
        put(HmsScanBase.ITF14_SCAN_TYPE, StringDecoder.decode(""));
        put(HmsScanBase.PDF417_SCAN_TYPE, StringDecoder.decode(""));
        put(HmsScanBase.QRCODE_SCAN_TYPE, StringDecoder.decode(""));
        put(HmsScanBase.UPCCODE_A_SCAN_TYPE, StringDecoder.decode(""));
        put(HmsScanBase.UPCCODE_E_SCAN_TYPE, StringDecoder.decode(""));
        // FORMAT_UNKNOWN takes the shared default key name from BaseDeviceInfo; other unlisted
        // codes get null from SparseArray.get.
        put(HmsScanBase.FORMAT_UNKNOWN, BaseDeviceInfo.defaultKeyName);
    }
}
