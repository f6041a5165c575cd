/*
 * Mutable holder of one name string, null until assigned.
 */
package format;

public final class FormatInfo {
    public String name;
}
