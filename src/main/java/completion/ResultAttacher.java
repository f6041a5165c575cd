/*
 * Single-method interface that is handed a ResultCompleter and returns an Object.
 */
package completion;

public interface ResultAttacher {
    Object setResult(ResultCompleter completer);
}
