/*
 * Two shared LoadErrorInfo constants, built with true and false respectively.
 */
package transfer;

import errors.LoadErrorInfo;

public final class LoadErrorActions {
    public static final LoadErrorInfo RETRY = new LoadErrorInfo(true);
    public static final LoadErrorInfo NO_RETRY = new LoadErrorInfo(false);
}
