// Stand-in for com.gyso.treeview.layout.TreeLayoutManager (GysoTreeView library): places the node views.
package com.gyso.treeview.layout;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.View;

import com.gyso.treeview.line.BaseLine;
import com.gyso.treeview.model.NodeModel;
import com.gyso.treeview.model.TreeModel;

import java.util.Map;

public abstract class TreeLayoutManager {
    protected final int spaceParentToChild;
    protected final int spacePeerToPeer;
    private final BaseLine baseline;

    public TreeLayoutManager(Context context, int spaceParentToChild, int spacePeerToPeer, BaseLine baseline) {
        float density = (context != null ? context.getResources() : Resources.getSystem()).getDisplayMetrics().density;
        this.spaceParentToChild = Math.round(spaceParentToChild * density);
        this.spacePeerToPeer = Math.round(spacePeerToPeer * density);
        this.baseline = baseline;
    }

    public BaseLine getBaseline() {
        return baseline;
    }

    /** Puts the top-left corner of each measured node view into positions; returns the size of the whole tree. */
    public abstract Point layout(TreeModel<?> model, Map<NodeModel<?>, View> views, Map<NodeModel<?>, Point> positions);
}
