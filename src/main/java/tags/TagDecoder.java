/*
 * Checks the ID3 header, then walks the frame headers and keeps the id and body of each frame that
 * the optional FramePredicate accepts. A single ByteReader carries the position. The walk stops at
 * the tag end, at a zero padding byte, or at a frame whose size does not fit.
 */
package tags;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import common.TagData;
import frames.Frame;
import io.appmetrica.analytics.push.flutter.FramePredicate;
import util.ByteReader;

// Decodes an ID3v2.2/2.3/2.4 tag into its frames.
public class TagDecoder {
    public final FramePredicate filter;

    public TagDecoder(FramePredicate filter) {
        this.filter = filter;
    }

    // Null when the data is not an ID3 tag of a known major version (2, 3 or 4).
    public TagData decode(int length, byte[] data) {
        if (length < 10 || data[0] != 'I' || data[1] != 'D' || data[2] != '3') {
            return null;
        }
        ByteReader reader = new ByteReader(data);
        // Byte 3 holds the major version. Bytes 4 and 5 are skipped, and bytes 6 to 9 hold the
        // sync-safe tag size.
        reader.setPosition(3);
        int majorVersion = reader.readUnsignedByte();
        if (majorVersion < 2 || majorVersion > 4) {
            return null;
        }
        reader.skip(2);
        // For example, size bytes 00 00 02 01 give 257, so end is min(length, 267).
        int end = Math.min(length, 10 + reader.readSyncSafeInt());
        // Version 2.2 frames have a 3-byte id and a 3-byte size. Later versions add a fourth id
        // byte, a 4-byte size and 2 flag bytes.
        int idLength = majorVersion == 2 ? 3 : 4;
        int headerLength = majorVersion == 2 ? 6 : 10;
        List<Frame> frames = new ArrayList<>();
        while (reader.position + headerLength <= end && data[reader.position] != 0) {
            String id = new String(reader.readBytes(idLength), StandardCharsets.ISO_8859_1);
            int size;
            if (majorVersion == 2) {
                size = reader.readInt24();
            } else if (majorVersion == 3) {
                size = reader.readInt();
            } else {
                size = reader.readSyncSafeInt();
            }
            if (majorVersion != 2) {
                reader.skip(2);
            }
            // A negative size, which readInt gives when the top byte is 0x80 or more, or a body
            // running past end, stops the walk. Earlier frames are kept.
            if (size < 0 || size > end - reader.position) {
                break;
            }
            byte[] body = reader.readBytes(size);
            if (filter == null || filter.evaluate(majorVersion, id)) {
                frames.add(new Frame(id, body));
            }
        }
        return new TagData(frames);
    }
}
