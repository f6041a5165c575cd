/*
 * Mutable pair of two strings, first and second, both null until assigned.
 */
package app.media;

public class BuildDetails {
    public String first;
    public String second;
}
