package camera;

// Where an image's timing info comes from; EMPTY when nothing is known.
public final class ImageSource {
    public static final ImageSource EMPTY = new ImageSource();

    private ImageSource() {
    }
}
