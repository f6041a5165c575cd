/*
 * Reads an Icon's resource id, resource package, type and uri through static helpers that take
 * Object and cast it to the android Icon. A non-Icon argument therefore fails with
 * ClassCastException, and callers must check the API level first.
 */
package compat;

import android.graphics.drawable.Icon;
import android.net.Uri;

/** The Icon getters that API 28 made public. */
public final class IconApi {
    private IconApi() {
    }

    public static int getResId(Object icon) {
        return ((Icon) icon).getResId();
    }

    public static String getResPackage(Object icon) {
        return ((Icon) icon).getResPackage();
    }

    public static int getType(Object icon) {
        return ((Icon) icon).getType();
    }

    public static Uri getUri(Object icon) {
        return ((Icon) icon).getUri();
    }
}
