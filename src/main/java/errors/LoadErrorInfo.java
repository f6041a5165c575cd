package errors;

// What to do after a load error: retry it or not.
public class LoadErrorInfo {
    public final boolean retry;

    public LoadErrorInfo(boolean retry) {
        this.retry = retry;
    }
}
