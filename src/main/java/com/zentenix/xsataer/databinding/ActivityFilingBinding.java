/*
 * Holds typed references to the views of the filing layout: a LinearLayout root plus three
 * required children, adLayout, constraintlayout and tvAppNo. inflate inflates the layout and hands
 * the root to bind. bind either fills every field or throws a NullPointerException that names the
 * first child it failed to find, checking them in the order listed.
 */
package com.zentenix.xsataer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentenix.xsataer.R;

/**
 * Binding for R.layout.activity_filing.
 */
public final class ActivityFilingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final ConstraintLayout constraintlayout;

  @NonNull
  public final TextView tvAppNo;

  private ActivityFilingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adLayout,
      @NonNull ConstraintLayout constraintlayout, @NonNull TextView tvAppNo) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.constraintlayout = constraintlayout;
    this.tvAppNo = tvAppNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; when attachToParent is true the view is added
    // below, so parent must not be null then.
    View root = inflater.inflate(R.layout.activity_filing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is updated before every lookup so that a break leaves it naming the view just found
      // missing, for example R.id.tvAppNo when only that one is absent.
      id = R.id.adLayout;
      LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.constraintlayout;
      ConstraintLayout constraintlayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintlayout == null) {
        break missingId;
      }

      id = R.id.tvAppNo;
      TextView tvAppNo = ViewBindings.findChildViewById(rootView, id);
      if (tvAppNo == null) {
        break missingId;
      }

      // The root view must be a LinearLayout or this cast throws.
      return new ActivityFilingBinding((LinearLayout) rootView, adLayout, constraintlayout,
          tvAppNo);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
