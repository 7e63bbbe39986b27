/*
 * Counts each value passed to a(int) in a TreeMap, and a() returns every value tied for the
 * highest count, in ascending order.
 */
package com.huawei.hms.scankit.p;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

// Votes for a value: the values seen most often win.
final class ga {
    private final Map<Integer, Integer> votes = new TreeMap<>();

    void a(int value) {
        Integer count = votes.get(value);
        votes.put(value, count == null ? 1 : count + 1);
    }

    int[] a() {
        // -1 is below any count, so the first entry always resets the winners; votes 5, 3, 5, 3, 7
        // give counts 3:2, 5:2, 7:1 and the result [3, 5].
        int max = -1;
        List<Integer> winners = new ArrayList<>();
        for (Map.Entry<Integer, Integer> entry : votes.entrySet()) {
            if (entry.getValue() > max) {
                max = entry.getValue();
                winners.clear();
            }
            if (entry.getValue() == max) {
                winners.add(entry.getKey());
            }
        }
        // With no votes the result is an empty array.
        int[] result = new int[winners.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = winners.get(i);
        }
        return result;
    }
}
