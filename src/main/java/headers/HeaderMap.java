/*
 * Wraps a string map that is kept as given; toMap returns a new HashMap copy, so edits to the copy
 * do not reach the wrapped map.
 */
package headers;

import java.util.HashMap;
import java.util.Map;

public class HeaderMap {
    public final Map<String, String> map;

    public HeaderMap(Map<String, String> map) {
        this.map = map;
    }

    public Map<String, String> toMap() {
        return new HashMap<>(map);
    }
}
