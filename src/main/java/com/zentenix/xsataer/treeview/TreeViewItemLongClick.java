/*
 * Callback for a long press on a node view, run after TreeView has focused that node.
 */
package com.zentenix.xsataer.treeview;

import android.view.View;

public interface TreeViewItemLongClick {
    void onLongClick(View item);
}
