/*
 * Copies source.infoMap first, so later puts follow the header in insertion order.
 */
package com.huawei.hms.scankit.p;

import java.util.LinkedHashMap;

// Event parameters that start with the report header of the given source.
final class mb extends LinkedHashMap<String, String> {

    mb(nb source) {
        putAll(source.infoMap);
    }
}
