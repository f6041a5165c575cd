package codec;

/** The device's codec list could not be read. */
public final class CodecException extends Exception {
    public CodecException(Throwable cause) {
        super(cause);
    }
}
