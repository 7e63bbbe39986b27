package app.codec;

// Style in which the colour wheel is drawn (chosen through CodecKind.Kind).
public interface Codec {
}
