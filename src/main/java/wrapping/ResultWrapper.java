/*
 * Holds one TimestampInfo, fixed at construction.
 */
package wrapping;

import timing.TimestampInfo;

public class ResultWrapper {
    public final TimestampInfo info;

    public ResultWrapper(TimestampInfo info) {
        this.info = info;
    }
}
