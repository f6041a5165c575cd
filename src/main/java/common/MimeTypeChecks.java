/*
 * Tells image mime types by their image/ prefix; the check is case-sensitive and throws
 * NullPointerException on null.
 */
package common;

public final class MimeTypeChecks {
    public static boolean isImage(String mimeType) {
        return mimeType.startsWith("image/");
    }
}
