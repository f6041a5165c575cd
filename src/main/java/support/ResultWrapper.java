/*
 * Builds the success reply list. A null result still gives a one-element list that holds null.
 */
package support;

import java.util.ArrayList;
import java.util.List;

public final class ResultWrapper {
    private ResultWrapper() {
    }

    /** The success reply: a one-element list. */
    public static List<Object> wrapResult(Object result) {
        List<Object> reply = new ArrayList<>(1);
        reply.add(result);
        return reply;
    }
}
