/*
 * Fifteen constants with no fields or methods; ordinals follow declaration order, with DEFAULT at
 * 0.
 */
package overlay;

// The edge a floating window slides to or from.
public enum SlideDirection {
    DEFAULT,
    LEFT,
    RIGHT,
    TOP,
    BOTTOM,
    AUTO_HORIZONTAL,
    AUTO_VERTICAL,
    AUTO_SIDE,
    RESULT_LEFT,
    RESULT_RIGHT,
    RESULT_TOP,
    RESULT_BOTTOM,
    RESULT_HORIZONTAL,
    RESULT_VERTICAL,
    RESULT_SIDE
}
