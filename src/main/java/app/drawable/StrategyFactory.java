/*
 * Picks a codec by the enum constant's position: the first gives StreamCodec, the second
 * BufferCodec, and any other throws IllegalArgumentException. Reordering the enum changes the
 * mapping.
 */
package app.drawable;

import app.color.CodecKind;

import app.codec.BufferCodec;
import app.codec.Codec;
import app.codec.StreamCodec;

import strings.StringDecoder;

public class StrategyFactory {
    public static Codec createStrategy(CodecKind.Kind codecMode) {
        int ordinal = codecMode.ordinal();
        if (ordinal == 0) {
            return new StreamCodec();
        }
        if (ordinal == 1) {
            return new BufferCodec();
        }
        throw new IllegalArgumentException(StringDecoder.decode(""));
    }
}
