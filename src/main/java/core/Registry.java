/*
 * Static store in which entry builds immutable type-value pairs and register appends each value to
 * the list under its type, creating the list on first use; duplicate values are kept.
 */
package core;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** What has been registered, per type, in the order of registration. */
public final class Registry {
    public static final Map<Class<?>, List<Object>> ENTRIES = new HashMap<>();

    private Registry() {
    }

    public static <T> Map.Entry<Class<T>, Object> entry(Class<T> type, Object value) {
        return new AbstractMap.SimpleImmutableEntry<>(type, value);
    }

    public static synchronized void register(Map.Entry<? extends Class<?>, Object> entry) {
        // Runs under the class lock, so concurrent register calls do not lose appends.
        ENTRIES.computeIfAbsent(entry.getKey(), type -> new ArrayList<>()).add(entry.getValue());
    }
}
