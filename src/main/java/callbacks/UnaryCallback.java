package callbacks;

// Action run with one value (e.g. when a resumed value is cancelled).
public interface UnaryCallback {
}
