/*
 * Turns an InvocationHandler into an instance of the requested class by passing both to the
 * Chromium support-library boundary utility's castToSuppLibClass.
 */
package boundary;

import java.lang.reflect.InvocationHandler;

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

public final class ReflectionHelper {
    public static <T> T createProxy(Class<T> clazz, InvocationHandler handler) {
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(clazz, handler);
    }
}
