/*
 * Keeps a two-way mapping between Priority constants and integer codes. The static initializer
 * builds it once, as a HashMap from priority to code and then a SparseArray filled from that map
 * for reverse lookup. Both lookups throw rather than fall back when a key is absent.
 */
package app.priority;

import android.util.SparseArray;

import text.Formatter;

import java.util.HashMap;

import encoding.Priority;

/* Translates between Priority values and their integer codes */
public final class PriorityMapping {
    public static SparseArray<Priority> priorityByValue = new SparseArray<Priority>();
    public static HashMap<Priority, Integer> valueByPriority;

    static {
        HashMap<Priority, Integer> prioritiesByValue = new HashMap<Priority, Integer>();
        prioritiesByValue.put(Priority.DEFAULT, 0);
        prioritiesByValue.put(Priority.VERY_LOW, 1);
        prioritiesByValue.put(Priority.HIGHEST, 2);
        valueByPriority = prioritiesByValue;

        // reverse lookup from code to priority
        for (Priority priority : valueByPriority.keySet()) {
            int value = valueByPriority.get(priority);
            // Codes are unique, so each code maps back to exactly one priority.
            priorityByValue.append(value, priority);
        }
    }

    /**
     * Only the three mapped priorities succeed; any other, including null, throws
     * IllegalStateException.
     */
    public static int toValue(Priority priority) {
        Integer value = valueByPriority.get(priority);
        if (value == null) {
            throw new IllegalStateException(
                    "PriorityMapping is missing known Priority value " + priority);
        }
        return value;
    }

    /**
     * Codes 0, 1 and 2 resolve; any other code throws IllegalArgumentException.
     */
    public static Priority toPriority(int value) {
        Priority priority = priorityByValue.get(value);
        if (priority == null) {
            throw new IllegalArgumentException(
                    Formatter.format("Unknown Priority for value ", value));
        }
        return priority;
    }
}
