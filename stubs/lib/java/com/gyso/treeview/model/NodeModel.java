// Stand-in for com.gyso.treeview.model.NodeModel (GysoTreeView library): one node of the tree.
package com.gyso.treeview.model;

import java.util.ArrayList;
import java.util.List;

public class NodeModel<T> {
    public T value;
    public NodeModel<T> parentNode;
    public final List<NodeModel<T>> childNodes = new ArrayList<>();

    public NodeModel(T value) {
        this.value = value;
    }
}
