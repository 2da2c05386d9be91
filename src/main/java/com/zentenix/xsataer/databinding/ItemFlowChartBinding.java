/*
 * Holds typed references to the views of a flow-chart list item, a LinearLayout root holding a
 * TextView named tvTitle. inflate inflates the layout and passes the root to bind. bind exposes
 * the root a second time as llRootLayout and requires tvTitle to be present.
 */
package com.zentenix.xsataer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentenix.xsataer.R;

/**
 * Binding for R.layout.item_flow_chart.
 */
public final class ItemFlowChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRootLayout;

  @NonNull
  public final TextView tvTitle;

  private ItemFlowChartBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRootLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llRootLayout = llRootLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlowChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlowChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since attaching is done by the addView below.
    View root = inflater.inflate(R.layout.item_flow_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlowChartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // llRootLayout is the root itself, not a looked-up child, so it and rootView always refer to
      // the same object and no id is checked for it.
      LinearLayout llRootLayout = (LinearLayout) rootView;

      // This is the only lookup, so if the block is left, id can only be R.id.tvTitle.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemFlowChartBinding((LinearLayout) rootView, llRootLayout, tvTitle);
    }
    // The message names tvTitle, the one view that can be missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
