/*
 * Mutable name parts as strings: full text, prefix, given, middle, family, suffix and phonetic.
 */
package app.media;

public class SummaryInfo {
    public String fullText;
    public String prefix;
    public String given;
    public String middle;
    public String family;
    public String suffix;
    public String phonetic;
}
