/*
 * Because it extends IOException, callers catch it along with other read failures.
 */
package reader;

import java.io.IOException;

// Thrown when JSON read by ReportRecord is malformed.
public class GrsUtils extends IOException {
    public GrsUtils(String message) {
        super(message);
    }
}
