/*
 * Mutable holder for a mime type, copied into a CodecSelector when one is built.
 */
package core;

public final class CodecFilter {
    public String mimeType;
}
