/*
 * Decodes the first length bytes of a byte array into a Bitmap. BitmapFactory's null result for
 * undecodable data becomes a DataParseException that names the byte count.
 */
package support;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import core.DataParseException;

public final class BitmapDecoder {
    private BitmapDecoder() {
    }

    public static Bitmap decode(int length, byte[] data) throws DataParseException {
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, length);
        if (bitmap == null) {
            throw new DataParseException("BitmapFactory could not decode " + length + " bytes");
        }
        return bitmap;
    }
}
