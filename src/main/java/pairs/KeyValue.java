/*
 * Mutable key and value pair of Objects, both null by default.
 */
package pairs;

public final class KeyValue {
    public Object key;
    public Object value;
}
