/*
 * Builds a small archive holding a folder entry, a file inside it and an entry whose path climbs
 * out of the target. It then unzips the archive and checks that the folder and file appear under
 * the target while nothing is written beside it.
 */
package app.color2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ZipUtilsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void unzipsFilesAndFoldersAndSkipsEntriesThatLeaveTheTarget() throws Exception {
        File zip = folder.newFile("avatars.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // A name ending in '/' marks a directory entry with no data.
            out.putNextEntry(new ZipEntry("frames/"));
            out.putNextEntry(new ZipEntry("frames/a.png"));
            out.write("png".getBytes(StandardCharsets.UTF_8));
            // The '..' prefix resolves to the temporary folder root, one level above target, so
            // the last assertion looks for the file there.
            out.putNextEntry(new ZipEntry("../evil.txt"));
            out.write("x".getBytes(StandardCharsets.UTF_8));
        }
        // target does not exist beforehand, so unzip has to create it.
        File target = new File(folder.getRoot(), "out");

        ZipUtils.unzip(zip.getPath(), target.getPath());

        assertTrue(new File(target, "frames").isDirectory());
        assertEquals("png", new String(Files.readAllBytes(new File(target, "frames/a.png").toPath()), StandardCharsets.UTF_8));
        assertFalse(new File(folder.getRoot(), "evil.txt").exists());
    }
}
