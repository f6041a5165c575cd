/*
 * Single-method interface mapping an Object to an Object; Transforms applies one to each list
 * element.
 */
package functions;

public interface Transform {
    Object apply(Object value);
}
