/*
 * Holds one ResultCompleter in a public mutable field, null until assigned.
 */
package futures;

import completion.ResultCompleter;

public class FutureChain {
    public ResultCompleter completer;
}
