/*
 * Lays the tree out left to right in two passes. measureBlock first measures every node view and
 * stores in blockHeights the height that node's whole subtree needs. place then walks the tree
 * again, centring each node in that band and stacking its children's bands in a column to its
 * right. place reads the blockHeights filled earlier in the same call, so the order inside
 * onTreeLayout matters.
 */
package com.zentenix.xsataer.treeview;

import android.graphics.Point;
import android.view.View;

import com.zentenix.xsataer.treeview.model.NodeModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 从左往右排布：每个节点的子节点在其右侧排成一列，节点在其子节点这一列的竖直中间
 */
public class RightTreeLayoutManager implements TreeLayoutManager {

    private final int dx;
    private final int dy;
    private final int maxNodeWidth;
    /**
     * Cleared at the start of each layout, so stale heights are never used for nodes whose text or
     * children have changed.
     */
    private final Map<NodeModel<String>, Integer> blockHeights = new HashMap<>();

    /**
     * @param dx           层与层之间的间距
     * @param dy           同层节点之间的间距
     * @param maxNodeWidth 节点最大宽度，超出时文字换行
     */
    public RightTreeLayoutManager(int dx, int dy, int maxNodeWidth) {
        this.dx = dx;
        this.dy = dy;
        this.maxNodeWidth = maxNodeWidth;
    }

    @Override
    public Point onTreeLayout(TreeView treeView, Map<NodeModel<String>, Point> positions) {
        blockHeights.clear();
        NodeModel<String> root = treeView.getTreeModel().getRootNode();
        Point size = new Point(0, measureBlock(treeView, root));
        place(treeView, root, 0, 0, positions, size);
        return size;
    }

    // 测量节点视图，返回以该节点为根的子树所占的高度
    private int measureBlock(TreeView treeView, NodeModel<String> node) {
        View view = treeView.findNodeView(node);
        view.measure(View.MeasureSpec.makeMeasureSpec(maxNodeWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Example: children with bands 30 and 50 and dy 10 need 30 + 10 + 50 = 90, so a 40-high
        // node gets a 90 band.
        int height = Math.max(view.getMeasuredHeight(), childrenHeight(treeView, node));
        blockHeights.put(node, height);
        return height;
    }

    private int childrenHeight(TreeView treeView, NodeModel<String> node) {
        int height = 0;
        for (NodeModel<String> child : node.getChildNodes()) {
            if (height > 0) {
                height += dy;
            }
            height += blockHeights.containsKey(child) ? blockHeights.get(child) : measureBlock(treeView, child);
        }
        return height;
    }

    private void place(TreeView treeView, NodeModel<String> node, int x, int top,
                       Map<NodeModel<String>, Point> positions, Point size) {
        View view = treeView.findNodeView(node);
        int block = blockHeights.get(node);
        // In that example the node sits at top + (90 - 40) / 2 = top + 25.
        positions.put(node, new Point(x, top + (block - view.getMeasuredHeight()) / 2));
        size.x = Math.max(size.x, x + view.getMeasuredWidth());

        int childX = x + view.getMeasuredWidth() + dx;
        // There the children fill the band exactly, so the offset is 0: the first child starts at
        // top and the second at top + 30 + 10 = top + 40.
        int childTop = top + (block - childrenHeight(treeView, node)) / 2;
        for (NodeModel<String> child : node.getChildNodes()) {
            place(treeView, child, childX, childTop, positions, size);
            childTop += blockHeights.get(child) + dy;
        }
    }
}
