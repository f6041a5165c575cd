/*
 * An interface of long-valued queries, most taking one or two long arguments, plus an enabled flag
 * and a Frame lookup by long.
 */
package transfer;

import frames.Frame;

public interface Holder {
    boolean isEnabled();

    long getDuration();

    long getOffset(long j);

    long getRate(long j, long j2);

    long getPosition(long j);

    long getLatency(long j, long j2);

    long getEndPosition(long j, long j2);

    long getBitrate(long j, long j2);

    long getUnsetTimestamp(long j, long j2);

    Frame getTrackOutput(long j);
}
