/*
 * Callback for a tap on a node view, run after TreeView has focused that node.
 */
package com.zentenix.xsataer.treeview;

import android.view.View;

public interface TreeViewItemClick {
    void onItemClick(View item);
}
