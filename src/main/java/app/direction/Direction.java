/*
 * Thirteen constants whose ordinals form the three ranges described below, so reordering or
 * inserting constants shifts those ranges.
 */
package app.direction;

// How a popup enters and leaves: scale from a pivot (0-4), fade and slide (5-8), or slide (9-12).
public enum Direction {
    SCALE_FROM_CENTER,
    SCALE_FROM_TOP_LEFT,
    SCALE_FROM_TOP_RIGHT,
    SCALE_FROM_BOTTOM_LEFT,
    SCALE_FROM_BOTTOM_RIGHT,
    FADE_FROM_LEFT,
    FADE_FROM_RIGHT,
    FADE_FROM_TOP,
    FADE_FROM_BOTTOM,
    FROM_LEFT,
    FROM_RIGHT,
    FROM_TOP,
    FROM_BOTTOM
}
