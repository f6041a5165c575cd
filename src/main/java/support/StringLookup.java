/*
 * Maps a relative asset path to its key under the assets directory, after normalizing the path.
 */
package support;

import java.net.URI;

/** Finds the key under which an app asset is packaged. */
public final class StringLookup {
    public static final String ASSETS_DIR = "flutter_assets";

    private StringLookup() {
    }

    public static String lookup(String filePath) {
        // normalize removes dot segments, so images/../a.png gives flutter_assets/a.png. A path
        // that climbs out keeps its leading .. and is rejected.
        String path = URI.create(filePath).normalize().getPath();
        if (path.startsWith("..") || path.startsWith("/")) {
            throw new IllegalArgumentException("Asset path outside the assets: " + filePath);
        }
        return ASSETS_DIR + "/" + path;
    }
}
