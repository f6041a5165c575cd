/*
 * Mutable holder of a GroupEntry list, null until assigned.
 */
package media;

import core.GroupEntry;

import java.util.List;

public final class TrackInfo {
    public List<GroupEntry> groups;
}
