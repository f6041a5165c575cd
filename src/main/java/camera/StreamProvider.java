/*
 * Read-only view of one result, exposing typed records from the results, details, events and web
 * packages, InfoRecords for the metadata and the summary, and raw values: payload bytes, a name, a
 * token, a count, an error code, corner points and a bounding box.
 */
package camera;

import android.graphics.Point;
import android.graphics.Rect;

import details.DeviceDetails;
import events.MetadataEntry;
import results.AppInfo;
import results.BuildSummary;
import results.DetailSummary;
import results.LabelDetails;
import web.UrlLink;

public interface StreamProvider {
    AppInfo getAppInfo();

    BuildSummary getBuildInfo();

    MetadataEntry getSettings();

    DeviceDetails getDeviceInfo();

    InfoRecord getMetadata();

    int getCount();

    LabelDetails getVersionInfo();

    UrlLink getUrl();

    DetailSummary getMediaInfo();

    String getName();

    byte[] getPayload();

    String getToken();

    InfoRecord getSummary();

    int getErrorCode();

    Point[] getCornerPoints();

    Rect getBoundingBox();
}
