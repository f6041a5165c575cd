/*
 * Empty class; RequestBuilder keeps an instance in its headerBuilder field.
 */
package headers;

public class HeaderBuilder {
}
