/*
 * Throws IllegalStateException carrying the message when the condition is false, and otherwise
 * does nothing.
 */
package core;

public final class Checks {
    public static void require(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
