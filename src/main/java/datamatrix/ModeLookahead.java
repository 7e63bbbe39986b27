/*
 * Mode chooser that returns the current mode for any message and start.
 */
package datamatrix;

// Chooses the encodation for the rest of a message; this one keeps the current encodation.
public final class ModeLookahead {
    private ModeLookahead() {
    }

    public static int lookAhead(CharSequence message, int start, int currentMode) {
        return currentMode;
    }
}
