/*
 * Applies a Transform to each element in order and collects the results in a new ArrayList; the
 * input list is not modified.
 */
package collect;

import functions.Transform;

import java.util.ArrayList;
import java.util.List;

public final class Transforms {
    private Transforms() {
    }

    public static List<Object> transform(List<?> items, Transform transform) {
        List<Object> result = new ArrayList<>(items.size());
        for (Object item : items) {
            result.add(transform.apply(item));
        }
        return result;
    }
}
