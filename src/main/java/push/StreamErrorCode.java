package push;

// Error code with which the peer reset a pushed stream.
public enum StreamErrorCode {
}
