/*
 * Mutable holder of one Android Context, null until assigned.
 */
package inject;

import android.content.Context;

public class ContextHolder {
    public Context context;
}
