/*
 * Visitor called with each tree node and its depth, at enter and at leave.
 */
package visitor;

import nodes.TreeNode;

public interface NodeVisitor {
    void enter(TreeNode node, int depth);

    void leave(TreeNode node, int depth);
}
