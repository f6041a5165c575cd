/*
 * The position is public and never bounds-checked. Reads past the array end throw
 * ArrayIndexOutOfBoundsException. TagDecoder moves the position with setPosition, skip and the
 * reads.
 */
package util;

import java.util.Arrays;

// Reads big-endian values from a byte array, from a movable position.
public class ByteReader {
    public final byte[] data;
    public int position;

    /**
     * Wraps a new zero-filled array of the given size.
     */
    public ByteReader(int size) {
        this(new byte[size]);
    }

    public ByteReader(byte[] data) {
        this.data = data;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void skip(int count) {
        position += count;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readInt24() {
        return readUnsignedByte() << 16 | readUnsignedByte() << 8 | readUnsignedByte();
    }

    public int readInt() {
        // The first byte lands in the sign bit, so a first byte of 0x80 or more gives a negative
        // int.
        return readUnsignedByte() << 24 | readUnsignedByte() << 16 | readUnsignedByte() << 8 | readUnsignedByte();
    }

    // Four bytes carrying 7 bits each, as in ID3 sizes.
    public int readSyncSafeInt() {
        // The top bit of each byte is dropped, so 00 00 02 01 gives 2*128+1 = 257, and the largest
        // result is 2^28-1.
        return (readUnsignedByte() & 0x7F) << 21 | (readUnsignedByte() & 0x7F) << 14
                | (readUnsignedByte() & 0x7F) << 7 | (readUnsignedByte() & 0x7F);
    }

    public byte[] readBytes(int count) {
        // copyOfRange pads with zeros when the range runs past the array, and it throws when
        // position is past the array end or count is negative.
        byte[] bytes = Arrays.copyOfRange(data, position, position + count);
        position += count;
        return bytes;
    }
}
