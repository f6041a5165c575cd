/*
 * Interface that returns an array of StreamExtractors from each call.
 */
package extractor;

public interface ExtractorFactory {
    StreamExtractor[] createExtractors();
}
