/*
 * Immutable int type with an array of lines, stored without copying.
 */
package results;

public class TrackDetails {
    public final int type;
    public final String[] lines;

    public TrackDetails(int type, String[] lines) {
        this.type = type;
        this.lines = lines;
    }
}
