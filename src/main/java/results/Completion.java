/*
 * Enum with the single constant DONE.
 */
package results;

public enum Completion {
    DONE
}
