/*
 * Immutable record whose shape is chosen by the public constructor that runs: a name of seven
 * strings, a contact that nests another record with four lists, or an event with start and end
 * HeaderValues. Every public constructor forwards to the private one and passes null for each
 * field outside its shape, so the non-null fields tell the shape, though a shape's own fields may
 * be null too. The title field is filled by both the contact and the event shape. The lists are
 * stored as given, without copying.
 */
package camera;

import java.util.List;

import results.HeaderValue;

// One record in three shapes (a name, a contact, an event); the fields of the other shapes stay null.
public class InfoRecord {
    // Name shape.
    public final String fullText;
    public final String prefix;
    public final String given;
    public final String middle;
    public final String family;
    public final String suffix;
    public final String phonetic;
    // Contact shape.
    public final InfoRecord name;
    public final String identifier;
    public final List<?> labels;
    public final List<?> versions;
    public final List<?> links;
    public final List<?> tracks;
    // Event shape; title is shared with the contact shape.
    public final String title;
    public final String description;
    public final String location;
    public final String organizer;
    public final String status;
    public final HeaderValue start;
    public final HeaderValue end;

    public InfoRecord(String fullText, String prefix, String given, String middle, String family, String suffix, String phonetic) {
        this(fullText, prefix, given, middle, family, suffix, phonetic, null, null, null, null, null, null, null,
                null, null, null, null, null, null);
    }

    /**
     * The nested name may be any InfoRecord; nothing here checks that it is a name-shape record.
     */
    public InfoRecord(InfoRecord name, String title, String identifier, List<?> labels, List<?> versions, List<?> links, List<?> tracks) {
        this(null, null, null, null, null, null, null, name, identifier, labels, versions, links, tracks, title,
                null, null, null, null, null, null);
    }

    /**
     * When start and end are both null literals, this and the seven-String name constructor both
     * apply and neither is more specific, so the call does not compile without a cast.
     */
    public InfoRecord(String title, String description, String location, String organizer, String status, HeaderValue start, HeaderValue end) {
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, title,
                description, location, organizer, status, start, end);
    }

    /**
     * Takes all twenty fields in declaration order; adding a field means adding a null or a value
     * at each of the three public call sites.
     */
    private InfoRecord(String fullText, String prefix, String given, String middle, String family, String suffix,
            String phonetic, InfoRecord name, String identifier, List<?> labels, List<?> versions, List<?> links, List<?> tracks,
            String title, String description, String location, String organizer, String status, HeaderValue start,
            HeaderValue end) {
        this.fullText = fullText;
        this.prefix = prefix;
        this.given = given;
        this.middle = middle;
        this.family = family;
        this.suffix = suffix;
        this.phonetic = phonetic;
        this.name = name;
        this.identifier = identifier;
        this.labels = labels;
        this.versions = versions;
        this.links = links;
        this.tracks = tracks;
        this.title = title;
        this.description = description;
        this.location = location;
        this.organizer = organizer;
        this.status = status;
        this.start = start;
        this.end = end;
    }
}
