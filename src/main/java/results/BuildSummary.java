/*
 * Immutable pair of two strings, first and second.
 */
package results;

public class BuildSummary {
    public final String first;
    public final String second;

    public BuildSummary(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
