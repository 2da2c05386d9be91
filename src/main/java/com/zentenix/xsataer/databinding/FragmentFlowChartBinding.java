/*
 * Binds the fragment_flow_chart layout to typed fields. The inflate overloads build the view tree
 * and hand its root to bind, which looks up seven required children by ID and passes them with the
 * root to the private constructor. Every instance is created through bind, so each field of a
 * returned binding points at a view found under that root. A layout lacking any of the IDs fails
 * when the binding is made, not when a field is first used.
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

import com.gyso.treeview.GysoTreeView;
import com.zentenix.xsataer.R;

public final class FragmentFlowChartBinding implements ViewBinding {
  /**
   * Top element of the inflated layout, reachable only via getRoot; bind casts it to LinearLayout,
   * so that element must be a LinearLayout or a ClassCastException is thrown.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnAddNode;

  @NonNull
  public final LinearLayout btnAddSub;

  @NonNull
  public final LinearLayout btnCenter;

  @NonNull
  public final LinearLayout btnDelete;

  @NonNull
  public final LinearLayout btnSave;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final GysoTreeView treeView;

  /**
   * Private, so an instance exists only after bind has found every child.
   */
  private FragmentFlowChartBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnAddNode,
      @NonNull LinearLayout btnAddSub, @NonNull LinearLayout btnCenter,
      @NonNull LinearLayout btnDelete, @NonNull LinearLayout btnSave,
      @NonNull RelativeLayout rlContent, @NonNull GysoTreeView treeView) {
    this.rootView = rootView;
    this.btnAddNode = btnAddNode;
    this.btnAddSub = btnAddSub;
    this.btnCenter = btnCenter;
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.rlContent = rlContent;
    this.treeView = treeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlowChartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlowChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters and the
    // returned view is the layout's own root, which is what bind needs; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.fragment_flow_chart, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is used directly here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlowChartBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each step sets id before its lookup, so on a break id names the failed view; with both
    // btn_add_sub and treeView absent, the message names btn_add_sub because it is tried first.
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

      id = R.id.btnCenter;
      LinearLayout btnCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnCenter == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      LinearLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnSave;
      LinearLayout btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.treeView;
      GysoTreeView treeView = ViewBindings.findChildViewById(rootView, id);
      if (treeView == null) {
        break missingId;
      }

      return new FragmentFlowChartBinding((LinearLayout) rootView, btnAddNode, btnAddSub, btnCenter,
          btnDelete, btnSave, rlContent, treeView);
    }
    // Yields the full resource name, in the form package:id/name, rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
