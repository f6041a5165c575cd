/*
 * Supplier-style interface whose get returns an Object.
 */
package hooks;

public interface Hook {
    Object get();
}
