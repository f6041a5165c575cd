/*
 * Mutable holder of one ResultResolver, null until assigned.
 */
package holders;

import resolution.ResultResolver;

public class ListenerHolder {
    public ResultResolver resolver;
}
