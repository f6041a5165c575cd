/*
 * Holds a string map, kept as passed, and a mutable HeaderBuilder that starts null.
 */
package headers;

import java.util.Map;

public class RequestBuilder {
    public final Map<String, String> map;
    public HeaderBuilder headerBuilder;

    public RequestBuilder(Map<String, String> map) {
        this.map = map;
    }
}
