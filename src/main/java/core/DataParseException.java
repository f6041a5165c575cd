package core;

import java.io.IOException;

/** Input data that could not be parsed. */
public class DataParseException extends IOException {
    public DataParseException(String message) {
        super(message);
    }
}
