/*
 * Enum with one constant, DEFAULT, the value type of RegistrationEntry's flags field.
 */
package app.media;

public enum SlotFlags {
    DEFAULT
}
