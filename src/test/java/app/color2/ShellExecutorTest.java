/*
 * Under Robolectric, with no root shell present, an empty command list gives exit code -1, root is
 * reported missing, and a single root command also returns -1.
 */
package app.color2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShellExecutorTest {
    @Test
    public void noCommandsRunNothingAndNoRootShellMeansNoRoot() {
        assertEquals(-1, ShellExecutor.runCommands(new String[0], true, true).exitCode);
        assertFalse(ShellExecutor.isRootAvailable());
        assertEquals(-1, ShellExecutor.runCommand("id", true).exitCode);
    }
}
