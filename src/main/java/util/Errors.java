/*
 * Builds, but does not throw, an UnsupportedOperationException whose message includes the value's
 * string form.
 */
package util;

public final class Errors {
    private Errors() {
    }

    public static UnsupportedOperationException unsupported(Object value) {
        return new UnsupportedOperationException("Unsupported value: " + value);
    }
}
