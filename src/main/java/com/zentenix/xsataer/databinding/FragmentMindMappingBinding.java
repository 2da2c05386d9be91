/*
 * Binds the fragment_mind_mapping layout to six required child views and its LinearLayout root.
 * The inflate overloads inflate the layout, optionally add it to a parent, then pass the root to
 * bind. bind looks up each child by ID in a fixed order and calls the private constructor only if
 * all are found; otherwise it throws naming the first absent ID. This keeps every public field of
 * a returned binding non-null.
 */
package com.zentenix.xsataer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentenix.xsataer.R;
import com.zentenix.xsataer.treeview.TreeView;

public final class FragmentMindMappingBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout, so the layout must start with one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnAddNode;

  @NonNull
  public final LinearLayout btnAddSub;

  @NonNull
  public final LinearLayout btnDeleteMid;

  @NonNull
  public final LinearLayout btnSaveMid;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TreeView treeview;

  /**
   * Private so that the only way to build an instance is through bind.
   */
  private FragmentMindMappingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAddNode, @NonNull LinearLayout btnAddSub,
      @NonNull LinearLayout btnDeleteMid, @NonNull LinearLayout btnSaveMid,
      @NonNull RelativeLayout rlContent, @NonNull TreeView treeview) {
    this.rootView = rootView;
    this.btnAddNode = btnAddNode;
    this.btnAddSub = btnAddSub;
    this.btnDeleteMid = btnDeleteMid;
    this.btnSaveMid = btnSaveMid;
    this.rlContent = rlContent;
    this.treeview = treeview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMindMappingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMindMappingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the returned view is the layout root that
    // bind needs, and the parent only provides layout parameters.
    View root = inflater.inflate(R.layout.fragment_mind_mapping, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, so callers must pass a parent whenever
      // they ask to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMindMappingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it holds the ID that could not be
    // found.
    missingId: {
      id = R.id.btn_add_node;
      LinearLayout btnAddNode = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNode == null) {
        break missingId;
      }

      id = R.id.btn_add_sub;
      LinearLayout btnAddSub = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSub == null) {
        break missingId;
      }

      id = R.id.btn_delete_mid;
      LinearLayout btnDeleteMid = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteMid == null) {
        break missingId;
      }

      id = R.id.btn_save_mid;
      LinearLayout btnSaveMid = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveMid == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.treeview;
      // Typed as the TreeView class from this app's own package, so the view with this ID must be
      // that class or a subclass.
      TreeView treeview = ViewBindings.findChildViewById(rootView, id);
      if (treeview == null) {
        break missingId;
      }

      return new FragmentMindMappingBinding((LinearLayout) rootView, btnAddNode, btnAddSub,
          btnDeleteMid, btnSaveMid, rlContent, treeview);
    }
    // Turns the numeric ID into a name like package:id/treeview for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
