/*
 * An immutable title, URL and int type, which the tests get back from WrapperAdapter.getUrl.
 */
package web;

public class UrlLink {
    public final String title;
    public final String url;
    public final int type;

    public UrlLink(String title, String url, int type) {
        this.title = title;
        this.url = url;
        this.type = type;
    }
}
