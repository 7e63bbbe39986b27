package app.codec;

// Colour wheel drawn as a flower of dots.
public class StreamCodec implements Codec {
}
