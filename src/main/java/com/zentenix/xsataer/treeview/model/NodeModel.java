/*
 * A tree node holding a value, a parent link and an ordered list of children. addChildNode and
 * removeChildNode set and clear the child's parent link while changing the list. getChildNodes
 * returns that same list, so changing it directly leaves the parent links untouched.
 */
package com.zentenix.xsataer.treeview.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 树节点
 */
public class NodeModel<T> {

    private T value;
    private NodeModel<T> parentNode;
    private final List<NodeModel<T>> childNodes = new ArrayList<>();

    public NodeModel(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public NodeModel<T> getParentNode() {
        return parentNode;
    }

    public List<NodeModel<T>> getChildNodes() {
        return childNodes;
    }

    public void addChildNode(int index, NodeModel<T> child) {
        child.parentNode = this;
        childNodes.add(index, child);
    }

    public void removeChildNode(NodeModel<T> child) {
        childNodes.remove(child);
        child.parentNode = null;
    }
}
