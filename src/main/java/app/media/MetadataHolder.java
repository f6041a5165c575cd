/*
 * Mutable container of a summary, a title, an identifier and arrays of labels, versions, links and
 * tracks; each array stays null until assigned.
 */
package app.media;

public class MetadataHolder {
    public SummaryInfo summary;
    public String title;
    public String identifier;
    public LabelInfo[] labels;
    public VersionInfo[] versions;
    public String[] links;
    public TrackInfoArray[] tracks;
}
