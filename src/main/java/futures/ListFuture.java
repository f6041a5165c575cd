/*
 * Holds one ResultCompleter in a public mutable field, null by default.
 */
package futures;

import completion.ResultCompleter;

public class ListFuture {
    public ResultCompleter completer;
}
