/*
 * Callback interface that receives the ImageProvider reporting an available image.
 */
package camera;

public interface Listener {
    void onImageAvailable(ImageProvider provider);
}
