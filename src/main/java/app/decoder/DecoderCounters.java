package app.decoder;

// Counts of a decoder's work, reported to video listeners.
public class DecoderCounters {
}
