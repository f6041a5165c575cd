/*
 * Builds unmodifiable lists over a snapshot array, so later edits to the source list or varargs
 * array do not show; null elements are kept.
 */
package collect;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Immutable lists. */
public final class FrozenList {
    private FrozenList() {
    }

    public static List<Object> copyOf(List<?> items) {
        return Collections.unmodifiableList(Arrays.asList(items.toArray()));
    }

    public static List<Object> of(Object... items) {
        return copyOf(Arrays.asList(items));
    }
}
