/*
 * Copies a CodecList's elements, in order, into a new mutable ArrayList.
 */
package headers;

import java.util.ArrayList;

import collect.CodecList;

public final class ListFactory {
    public static ArrayList<Object> copy(CodecList list) {
        return new ArrayList<>(list);
    }
}
