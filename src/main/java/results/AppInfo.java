/*
 * Immutable record of an int type with value, title and body strings: the same fields
 * app.media.VersionInfo holds mutably.
 */
package results;

public class AppInfo {
    public final int type;
    public final String value;
    public final String title;
    public final String body;

    public AppInfo(int type, String value, String title, String body) {
        this.type = type;
        this.value = value;
        this.title = title;
        this.body = body;
    }
}
