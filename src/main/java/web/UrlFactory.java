/*
 * Declares no members, so only the implicit no-argument constructor exists.
 */
package web;

public class UrlFactory {
}
