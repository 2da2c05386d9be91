// Stand-in for com.gyso.treeview.layout.BoxDownTreeLayoutManager (GysoTreeView library): top-down tree layout.
package com.gyso.treeview.layout;

import android.content.Context;
import android.graphics.Point;
import android.view.View;

import com.gyso.treeview.line.BaseLine;
import com.gyso.treeview.model.NodeModel;
import com.gyso.treeview.model.TreeModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BoxDownTreeLayoutManager {
    private final int spaceParentToChild;
    private final int spacePeerToPeer;

    /**
     * The baseline argument is ignored in this stub, unlike GysoTreeView, which keeps it as the
     * default line between nodes.
     */
    public BoxDownTreeLayoutManager(Context context, int spaceParentToChild, int spacePeerToPeer, BaseLine baseline) {
        float density = context.getResources().getDisplayMetrics().density;
        this.spaceParentToChild = Math.round(spaceParentToChild * density);
        this.spacePeerToPeer = Math.round(spacePeerToPeer * density);
    }

    /** Puts the top-left corner of each measured node view into positions; returns the size of the whole tree. */
    public Point layout(TreeModel<?> model, Map<NodeModel<?>, View> views, Map<NodeModel<?>, Point> positions) {
        Map<NodeModel<?>, Integer> widths = new HashMap<>();
        List<Integer> levelHeights = new ArrayList<>();
        int width = measure(model.getRootNode(), 0, views, widths, levelHeights);
        List<Integer> levelTops = new ArrayList<>();
        int top = 0;
        for (int height : levelHeights) {
            levelTops.add(top);
            top += height + spaceParentToChild;
        }
        positions.clear();
        place(model.getRootNode(), 0, 0, views, widths, levelTops, positions);
        return new Point(width, top - spaceParentToChild);
    }

    /** Width of the node's subtree; also records the tallest node of each level. */
    private int measure(NodeModel<?> node, int depth, Map<NodeModel<?>, View> views,
                        Map<NodeModel<?>, Integer> widths, List<Integer> levelHeights) {
        View view = views.get(node);
        if (levelHeights.size() <= depth) {
            levelHeights.add(0);
        }
        levelHeights.set(depth, Math.max(levelHeights.get(depth), view.getMeasuredHeight()));
        int childrenWidth = -spacePeerToPeer;
        for (NodeModel<?> child : node.childNodes) {
            childrenWidth += spacePeerToPeer + measure(child, depth + 1, views, widths, levelHeights);
        }
        int width = Math.max(view.getMeasuredWidth(), childrenWidth);
        widths.put(node, width);
        return width;
    }

    private void place(NodeModel<?> node, int left, int depth, Map<NodeModel<?>, View> views,
                       Map<NodeModel<?>, Integer> widths, List<Integer> levelTops, Map<NodeModel<?>, Point> positions) {
        int width = widths.get(node);
        positions.put(node, new Point(left + (width - views.get(node).getMeasuredWidth()) / 2, levelTops.get(depth)));
        int childrenWidth = -spacePeerToPeer;
        for (NodeModel<?> child : node.childNodes) {
            childrenWidth += widths.get(child) + spacePeerToPeer;
        }
        int childLeft = left + (width - childrenWidth) / 2;
        for (NodeModel<?> child : node.childNodes) {
            place(child, childLeft, depth + 1, views, widths, levelTops, positions);
            childLeft += widths.get(child) + spacePeerToPeer;
        }
    }
}
