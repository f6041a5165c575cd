/*
 * A loadable task whose only state is a request holding one Uri.
 */
package streaming;

import android.net.Uri;

import transfer.LoadTask;

public class Chunk implements LoadTask {
    public Request request = new Request();

    public static class Request {
        public Uri uri;
    }
}
