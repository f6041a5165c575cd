/*
 * An immutable bundle of a count, a float threshold and an enabled flag, all set once in the
 * constructor.
 */
package tuning;

public class ThresholdConfig {
    public final int count;
    public final float threshold;
    public final boolean enabled;

    public ThresholdConfig(int count, float threshold, boolean enabled) {
        this.count = count;
        this.threshold = threshold;
        this.enabled = enabled;
    }
}
