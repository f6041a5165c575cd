package extractor;

/** Reads a media stream's samples. */
public interface StreamExtractor {
}
