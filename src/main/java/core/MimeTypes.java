/*
 * Trims a mime type and lowercases it in Locale.ROOT, so " Video/AVC " gives "video/avc"; null
 * passes through unchanged.
 */
package core;

import java.util.Locale;

public final class MimeTypes {
    private MimeTypes() {
    }

    public static String normalize(String mimeType) {
        return mimeType == null ? null : mimeType.trim().toLowerCase(Locale.ROOT);
    }
}
