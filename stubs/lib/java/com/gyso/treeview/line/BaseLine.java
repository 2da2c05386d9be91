// Stand-in for com.gyso.treeview.line.BaseLine (GysoTreeView library): a line from a parent to a child.
package com.gyso.treeview.line;

import com.gyso.treeview.adapter.DrawInfo;

public abstract class BaseLine {
    public abstract void draw(DrawInfo drawInfo);
}
