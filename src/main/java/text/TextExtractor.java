package text;

import extractor.StreamExtractor;

/** The extractor for text streams. */
public final class TextExtractor implements StreamExtractor {
}
