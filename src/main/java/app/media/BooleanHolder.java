/*
 * Holds one shared, mutable Boolean that starts as null until a caller assigns it.
 */
package app.media;

public abstract class BooleanHolder {

    public static Boolean flag = null;
}
