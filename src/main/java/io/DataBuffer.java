/*
 * A DataSource that can also skip ahead by a byte count.
 */
package io;

public interface DataBuffer extends DataSource {
    void skip(long byteCount);
}
