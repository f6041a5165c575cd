/*
 * Mutable aggregate of the app.media holder types plus scalar results: a count, an error code, a
 * name, a token, a raw byte payload and corner points as android Points. Every reference field
 * starts null and both ints start at zero.
 */
package app.media;

import android.graphics.Point;

public class PlayerState {
    public VersionInfo versionInfo;
    public BuildDetails buildDetails;
    public SettingsInfo settingsInfo;
    public DeviceInfo deviceInfo;
    public MetadataHolder metadataHolder;
    public LabelInfo labelInfo;
    public UrlInfo urlInfo;
    public AppDetails appDetails;
    public RequestInfo requestInfo;
    public int count;
    public int errorCode;
    public String name;
    public String token;
    public byte[] payload;
    public Point[] cornerPoints;
}
