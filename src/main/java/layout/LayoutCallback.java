package layout;

// Marks a helper that supplies layout measurements.
public interface LayoutCallback {
}
