/*
 * Orders map entries of class name to integer priority by ascending value, so entries with lower
 * numbers come first when ServiceRegistry sorts them.
 */
package discovery;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Map;

/**
 * 按 name 中定义的优先级进行排序的比较器
 */
public class PriorityComparator implements Serializable, Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        Map.Entry<String, Integer> left = (Map.Entry<String, Integer>) o1;
        Map.Entry<String, Integer> right = (Map.Entry<String, Integer>) o2;
        return left.getValue() - right.getValue();
    }
}
