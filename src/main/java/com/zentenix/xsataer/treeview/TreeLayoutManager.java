package com.zentenix.xsataer.treeview;

import android.graphics.Point;

import com.zentenix.xsataer.treeview.model.NodeModel;

import java.util.Map;

/**
 * 树的排布方式
 */
public interface TreeLayoutManager {

    /**
     * 测量各节点的视图，把各节点左上角的位置（树的左上角为0,0）放入positions，返回整棵树的宽高
     */
    Point onTreeLayout(TreeView treeView, Map<NodeModel<String>, Point> positions);
}
