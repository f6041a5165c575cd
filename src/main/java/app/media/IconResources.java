/*
 * Reads the resource id, resource package, type and uri of an icon object. On API 28 and above it
 * goes through IconApi; below that it reflectively calls the same-named public method on the
 * object's class. Each reflective failure is logged and replaced by a fallback: 0, null, -1 and
 * null respectively.
 */
package app.media;

import android.net.Uri;
import android.os.Build;
import android.util.Log;

import compat.IconApi;

import java.lang.reflect.InvocationTargetException;

public abstract class IconResources {
    public static int getResId(Object obj) {
        if (Build.VERSION.SDK_INT >= 28) {
            return IconApi.getResId(obj);
        }
        try {
            // getMethod finds only public methods, so a missing or non-public getter lands in the
            // catch. An exception thrown by the getter itself arrives wrapped as
            // InvocationTargetException and is logged too. A null obj throws NullPointerException,
            // which is not caught.
            return (Integer) obj.getClass().getMethod("getResId").invoke(obj);
        } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            Log.e("IconCompat", "Unable to get icon resource", e);
            return 0;
        }
    }

    public static String getResPackage(Object obj) {
        if (Build.VERSION.SDK_INT >= 28) {
            return IconApi.getResPackage(obj);
        }
        try {
            return (String) obj.getClass().getMethod("getResPackage").invoke(obj);
        } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            Log.e("IconCompat", "Unable to get icon package", e);
            return null;
        }
    }

    public static int getType(Object obj) {
        if (Build.VERSION.SDK_INT >= 28) {
            return IconApi.getType(obj);
        }
        try {
            return (Integer) obj.getClass().getMethod("getType").invoke(obj);
        } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            // Only this message appends the object, using its toString.
            Log.e("IconCompat", "Unable to get icon type " + obj, e);
            return -1;
        }
    }

    public static Uri getUri(Object obj) {
        if (Build.VERSION.SDK_INT >= 28) {
            return IconApi.getUri(obj);
        }
        try {
            return (Uri) obj.getClass().getMethod("getUri").invoke(obj);
        } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            Log.e("IconCompat", "Unable to get icon uri", e);
            return null;
        }
    }
}
