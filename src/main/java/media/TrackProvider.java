/*
 * Interface that returns the current TrackInfo.
 */
package media;

public interface TrackProvider {
    TrackInfo currentTrackInfo();
}
