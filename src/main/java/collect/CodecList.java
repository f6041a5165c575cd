/*
 * Fixed list backed by an array taken from the collection at construction, so later changes to the
 * source do not show; the AbstractList base rejects add and set.
 */
package collect;

import java.util.AbstractList;
import java.util.Collection;

/** An immutable list. */
public final class CodecList extends AbstractList<Object> {
    public final int size;
    private final Object[] items;

    public CodecList(Collection<?> items) {
        this.items = items.toArray();
        this.size = this.items.length;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return size;
    }
}
