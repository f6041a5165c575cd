/*
 * Interface over the WebView support-library boundary that yields the supported feature names, the
 * boundary's webkit-to-compat converter and its statics interface.
 */
package callbacks;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public interface Callback {
    // The supported feature names.
    String[] getSupportedFeatures();

    WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter();

    StaticsBoundaryInterface getStatics();
}
