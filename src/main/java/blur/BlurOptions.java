/*
 * Carries the radius that IntTriple.Composer hands to BlurTransformation.
 */
package blur;

// Settings of a blur: its radius in pixels.
public class BlurOptions {
    public int radius;
}
