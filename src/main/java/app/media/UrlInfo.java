/*
 * Mutable title and url string pair, both null until assigned.
 */
package app.media;

public class UrlInfo {
    public String title;
    public String url;
}
