// Stand-in for com.gyso.treeview.TreeViewEditor (GysoTreeView library): edits the shown tree.
package com.gyso.treeview;

import com.gyso.treeview.model.NodeModel;

public class TreeViewEditor {
    private final GysoTreeView treeView;

    TreeViewEditor(GysoTreeView treeView) {
        this.treeView = treeView;
    }

    public void focusMidLocation() {
        treeView.focusMidLocation();
    }

    /** Removes the node with its whole subtree. */
    public void removeNode(NodeModel<?> node) {
        treeView.getAdapter().getTreeModel().removeNode(node);
        treeView.getAdapter().notifyDataSetChange();
    }

    /** Nodes stay in place; a drag pans the tree. */
    public void requestMoveNodeByDragging(boolean move) {
    }
}
