package completion;

// Keeps what it was completed with: a value or an exception.
public class ResultCompleter {
    public Object value;
    public Throwable exception;

    public void set(Object value) {
        this.value = value;
    }

    public void setException(Throwable exception) {
        this.exception = exception;
    }
}
