// Stand-in for com.gyso.treeview.model.TreeModel (GysoTreeView library): the tree of NodeModels.
package com.gyso.treeview.model;

import java.util.ArrayList;
import java.util.List;

public class TreeModel<T> {
    private final NodeModel<T> rootNode;

    public TreeModel(NodeModel<T> root) {
        this.rootNode = root;
    }

    public NodeModel<T> getRootNode() {
        return rootNode;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void addNode(NodeModel<?> parent, NodeModel<?>... children) {
        for (NodeModel child : children) {
            child.parentNode = parent;
            ((NodeModel) parent).childNodes.add(child);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void removeNode(NodeModel<?> node) {
        if (node.parentNode != null) {
            ((NodeModel) node.parentNode).childNodes.remove(node);
            ((NodeModel) node).parentNode = null;
        }
    }

    /** Every node, parents before their children. */
    public List<NodeModel<T>> allNodes() {
        List<NodeModel<T>> nodes = new ArrayList<>();
        nodes.add(rootNode);
        for (int i = 0; i < nodes.size(); i++) {
            nodes.addAll(nodes.get(i).childNodes);
        }
        return nodes;
    }
}
