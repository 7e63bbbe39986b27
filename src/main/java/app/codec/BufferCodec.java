package app.codec;

// Colour wheel drawn as plain circles.
public class BufferCodec implements Codec {
}
