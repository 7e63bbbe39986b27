/*
 * ByteArrayOutputStream whose append copies the first length bytes of the given buffer; size is
 * only the starting capacity.
 */
package com.huawei.hianalytics.util;

import java.io.ByteArrayOutputStream;

// A growing byte buffer that stream reads are appended to.
class ByteAccumulator extends ByteArrayOutputStream {

    ByteAccumulator(int size) {
        super(size);
    }

    void append(byte[] bytes, int length) {
        write(bytes, 0, length);
    }
}
