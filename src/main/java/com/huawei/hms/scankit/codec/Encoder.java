/*
 * Each mode receives the one EncoderContext of the encoding in progress.
 */
package com.huawei.hms.scankit.codec;

// One Data Matrix encodation mode of the scan kit.
interface Encoder {
    void encode(EncoderContext context);
}
