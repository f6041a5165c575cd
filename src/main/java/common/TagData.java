/*
 * Holds a tag's list of Frames, stored as passed without copying.
 */
package common;

import java.util.List;

import frames.Frame;

public class TagData {
    public final List<Frame> frames;

    public TagData(List<Frame> frames) {
        this.frames = frames;
    }
}
