/*
 * Holds the root node of a tree; the root reference cannot be replaced after construction.
 */
package com.zentenix.xsataer.treeview.model;

/**
 * 树，以根节点为起点
 */
public class TreeModel<T> {

    private final NodeModel<T> rootNode;

    public TreeModel(NodeModel<T> rootNode) {
        this.rootNode = rootNode;
    }

    public NodeModel<T> getRootNode() {
        return rootNode;
    }
}
