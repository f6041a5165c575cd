/*
 * Scrambles a hash code by multiply, rotate and multiply; null gives 0.
 */
package app.media;

public abstract class HashMixer {
    public static int smearHash(Object obj) {
        return Integer.rotateLeft((obj == null ? 0 : obj.hashCode()) * -862048943, 15) * 461845907;
    }
}
