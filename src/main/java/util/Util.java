package util;

import android.os.Build;

public final class Util {
    // The device's API level; not final so a test can play another level.
    public static int apiLevel = Build.VERSION.SDK_INT;
}
