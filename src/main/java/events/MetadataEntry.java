/*
 * Immutable record of an int type with a key string and a value string, all fixed in the
 * constructor.
 */
package events;

public class MetadataEntry {
    public final int type;
    public final String key;
    public final String value;

    public MetadataEntry(int type, String key, String value) {
        this.type = type;
        this.key = key;
        this.value = value;
    }
}
