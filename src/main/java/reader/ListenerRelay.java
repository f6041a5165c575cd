package reader;

import app.media2.WrapperAdapter;
import camera.ImageProvider;
import camera.Listener;

// Hands the reader's callback on to the listener, naming the adapter as the provider.
public class ListenerRelay implements Listener {
    public final int kind;
    public final WrapperAdapter adapter;
    public final Listener listener;

    public ListenerRelay(int kind, WrapperAdapter adapter, Listener listener) {
        this.kind = kind;
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void onImageAvailable(ImageProvider provider) {
        listener.onImageAvailable(adapter);
    }
}
