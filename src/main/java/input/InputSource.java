package input;

import java.io.EOFException;
import java.io.IOException;

// An input over a byte array that can be peeked ahead without consuming it.
public class InputSource {
    public final byte[] data;
    public int peekOffset;

    public InputSource(byte[] data) {
        this.data = data;
    }

    // Copies length bytes from the peek position and advances it. At the very end of the input
    // it returns false when allowEndOfInput is set; any other shortfall throws EOFException.
    public boolean peek(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        if (!checkAvailable(length, allowEndOfInput)) {
            return false;
        }
        System.arraycopy(data, peekOffset, target, offset, length);
        peekOffset += length;
        return true;
    }

    // Advances the peek position by length, with the same end-of-input rules as peek.
    public boolean skipPeek(int length, boolean allowEndOfInput) throws IOException {
        if (!checkAvailable(length, allowEndOfInput)) {
            return false;
        }
        peekOffset += length;
        return true;
    }

    private boolean checkAvailable(int length, boolean allowEndOfInput) throws EOFException {
        if (peekOffset + length <= data.length) {
            return true;
        }
        if (allowEndOfInput && peekOffset == data.length) {
            return false;
        }
        throw new EOFException();
    }
}
