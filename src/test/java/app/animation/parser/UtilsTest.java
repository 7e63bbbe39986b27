/*
 * Checks Utils.isSupportedMp4 against three hand-built files that differ only in the major brand,
 * and Utils.traverse against a four-node tree. The MediaInput stub exposes its bytes only through
 * peeking, since read always returns -1, and keeps one peek cursor that each peekFully and
 * skipPeek call advances.
 */
package app.animation.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.EOFException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import extractor.MediaInput;
import nodes.TreeNode;
import visitor.NodeVisitor;

public class UtilsTest {
    private static MediaInput input(byte[] data) {
        return new MediaInput() {
            int peek;

            public long getLength() {
                return data.length;
            }

            public int read(byte[] buffer, int offset, int length) {
                return -1;
            }

            // Copies length bytes from the cursor and advances it; with 24 bytes and the cursor at
            // 20, asking for 8 overruns, returning false if end of input is allowed and throwing
            // EOFException otherwise.
            public boolean peekFully(byte[] buffer, int offset, int length, boolean allowEndOfInput) throws EOFException {
                if (peek + length > data.length) {
                    if (allowEndOfInput) return false;
                    throw new EOFException();
                }
                System.arraycopy(data, peek, buffer, offset, length);
                peek += length;
                return true;
            }

            public void peek(byte[] buffer, int offset, int length) throws EOFException {
                peekFully(buffer, offset, length, false);
            }

            public long getPeekPosition() {
                return peek;
            }

            public void skipPeek(int length) {
                // Moves the cursor with no bounds check; a later peek past the end then fails as
                // above.
                peek += length;
            }
        };
    }

    // An 'ftyp' box with the given major brand, followed by an empty 'free' box.
    private static byte[] mp4(String brand) {
        // The 16-byte ftyp box (size, type, four-byte brand, minor version 0) and the 8-byte free
        // box fill the 24 bytes exactly; a brand longer than four bytes would overflow the buffer.
        return ByteBuffer.allocate(24).putInt(16).put("ftyp".getBytes()).put(brand.getBytes()).putInt(0)
                .putInt(8).put("free".getBytes()).array();
    }

    @Test
    public void recognisesAn3gpFileByItsBrand() throws Exception {
        assertTrue(Utils.isSupportedMp4(input(mp4("3gp4")), false, false));
    }

    @Test
    public void recognisesAnMp4FileByItsIsoBrand() throws Exception {
        assertTrue(Utils.isSupportedMp4(input(mp4("isom")), false, false));
    }

    @Test
    public void refusesAnUnknownBrand() throws Exception {
        // The brand is padded with two spaces to stay four bytes long, like the accepted ones.
        assertFalse(Utils.isSupportedMp4(input(mp4("qt  ")), false, false));
    }

    /**
     * Links the node both ways; siblingIndex is read before the add, so root's first child gets 0
     * and b gets 1.
     */
    private static TreeNode child(TreeNode parent) {
        TreeNode node = new TreeNode();
        node.parent = parent;
        node.siblingIndex = parent.children.size();
        parent.children.add(node);
        return node;
    }

    @Test
    public void visitsATreeDepthFirst() {
        TreeNode root = new TreeNode();
        TreeNode a = child(root);
        TreeNode a1 = child(a);
        TreeNode b = child(root);
        List<String> events = new ArrayList<>();
        // Indexes name the nodes in the events: root 0, a 1, a1 2, b 3; depth counts root as 0.
        List<TreeNode> order = new ArrayList<>(List.of(root, a, a1, b));
        Utils.traverse(new NodeVisitor() {
            public void enter(TreeNode node, int depth) {
                events.add("enter" + order.indexOf(node) + "@" + depth);
            }

            public void leave(TreeNode node, int depth) {
                events.add("leave" + order.indexOf(node) + "@" + depth);
            }
        }, root);

        // Each node is left before its next sibling is entered, so a1's enter and leave both fall
        // between a's.
        assertEquals(List.of("enter0@0", "enter1@1", "enter2@2", "leave2@2", "leave1@1", "enter3@1", "leave3@1", "leave0@0"), events);
    }
}
