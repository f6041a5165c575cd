/*
 * Mutable event-like record of five strings, with start and end held as HeaderInfo objects.
 */
package app.media;

public class RequestInfo {
    public String title;
    public String description;
    public String location;
    public String organizer;
    public String status;
    public HeaderInfo start;
    public HeaderInfo end;
}
