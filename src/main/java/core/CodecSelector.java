/*
 * Immutable copy of a CodecFilter's mime type; later changes to the filter do not reach it.
 */
package core;

public final class CodecSelector {
    public final String mimeType;

    public CodecSelector(CodecFilter filter) {
        this.mimeType = filter.mimeType;
    }
}
