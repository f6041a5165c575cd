/*
 * Single-method interface that maps one Object to another through apply.
 */
package arch;

public interface Mapper {
    Object apply(Object value);
}
