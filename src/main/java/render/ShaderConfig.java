/*
 * Reordering the constants would change which rotation each ordinal means.
 */
package render;

// Rotation applied to texture coordinates (by ordinal: none, 90, 180, 270 degrees).
public enum ShaderConfig {
    DEFAULT_ROTATION,
    ROTATION_90,
    ROTATION_180,
    ROTATION_270
}
