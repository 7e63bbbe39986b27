/*
 * Holds its children in a list and finds the next sibling through the parent's list and its own
 * stored index.
 */
package nodes;

import java.util.ArrayList;
import java.util.List;

// A node of a document tree that knows its parent and its index among its siblings.
public class TreeNode {
    public TreeNode parent;
    public int siblingIndex;
    public final List<TreeNode> children = new ArrayList<>();

    public TreeNode childAt(int index) {
        return children.get(index);
    }

    public int childCount() {
        return children.size();
    }

    public TreeNode nextSibling() {
        // siblingIndex must match the node's position in its parent's list; for example, index 2
        // of 3 children gives 3 >= 3, so the result is null.
        if (parent == null || siblingIndex + 1 >= parent.children.size()) {
            return null;
        }
        return parent.children.get(siblingIndex + 1);
    }
}
