/*
 * Immutable label string with an int type, matching app.media.LabelInfo's fields.
 */
package results;

public class LabelDetails {
    public final String label;
    public final int type;

    public LabelDetails(String label, int type) {
        this.label = label;
        this.type = type;
    }
}
