/*
 * Immutable pair of a text string and a boolean flag.
 */
package results;

public class HeaderValue {
    public final String text;
    public final boolean flag;

    public HeaderValue(String text, boolean flag) {
        this.text = text;
        this.flag = flag;
    }
}
