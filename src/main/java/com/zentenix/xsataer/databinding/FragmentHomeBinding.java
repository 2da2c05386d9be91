/*
 * Binds the fragment_home layout: inflate builds the tree and bind collects twelve required views
 * by ID, a FrameLayout, three LinearLayouts, three ImageViews, a RelativeLayout and four
 * TextViews, before constructing the binding. The root LinearLayout is kept private and returned
 * by getRoot, while the children are public final fields fixed at construction. Because bind
 * either finds every view or throws, callers can use each field without null checks. Lookups cover
 * all descendants of the root, so a view may sit at any depth in the layout.
 */
package com.zentenix.xsataer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentenix.xsataer.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * bind casts the inflated root to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout homeMenu1;

  @NonNull
  public final LinearLayout homeMenu2;

  @NonNull
  public final LinearLayout homeMenu3;

  @NonNull
  public final ImageView ivMenu1;

  @NonNull
  public final ImageView ivMenu2;

  @NonNull
  public final ImageView ivMenu3;

  @NonNull
  public final RelativeLayout titleRoot;

  @NonNull
  public final TextView tvMenu1;

  @NonNull
  public final TextView tvMenu2;

  @NonNull
  public final TextView tvMenu3;

  @NonNull
  public final TextView tvTitleCenter;

  /**
   * Only bind calls this, after all twelve lookups have succeeded.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull LinearLayout homeMenu1,
      @NonNull LinearLayout homeMenu2, @NonNull LinearLayout homeMenu3, @NonNull ImageView ivMenu1,
      @NonNull ImageView ivMenu2, @NonNull ImageView ivMenu3, @NonNull RelativeLayout titleRoot,
      @NonNull TextView tvMenu1, @NonNull TextView tvMenu2, @NonNull TextView tvMenu3,
      @NonNull TextView tvTitleCenter) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.homeMenu1 = homeMenu1;
    this.homeMenu2 = homeMenu2;
    this.homeMenu3 = homeMenu3;
    this.ivMenu1 = ivMenu1;
    this.ivMenu2 = ivMenu2;
    this.ivMenu3 = ivMenu3;
    this.titleRoot = titleRoot;
    this.tvMenu1 = tvMenu1;
    this.tvMenu2 = tvMenu2;
    this.tvMenu3 = tvMenu3;
    this.tvTitleCenter = tvTitleCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout parameters; with attachToRoot false the call returns the
    // layout root itself, which bind expects.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Breaking out of this block skips the return and reaches the throw below with id still set to
    // the view that was not found. For example, if tvMenu2 and tvTitleCenter were both absent, the
    // exception would name tvMenu2, since lookups stop at the first failure in this order.
    missingId: {
      id = R.id.fragmentContainer;
      // The result is cast to the declared type, so a view with this ID of another class throws
      // ClassCastException instead of returning null.
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.homeMenu1;
      LinearLayout homeMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (homeMenu1 == null) {
        break missingId;
      }

      id = R.id.homeMenu2;
      LinearLayout homeMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (homeMenu2 == null) {
        break missingId;
      }

      id = R.id.homeMenu3;
      LinearLayout homeMenu3 = ViewBindings.findChildViewById(rootView, id);
      if (homeMenu3 == null) {
        break missingId;
      }

      id = R.id.ivMenu1;
      ImageView ivMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu1 == null) {
        break missingId;
      }

      id = R.id.ivMenu2;
      ImageView ivMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu2 == null) {
        break missingId;
      }

      id = R.id.ivMenu3;
      ImageView ivMenu3 = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu3 == null) {
        break missingId;
      }

      id = R.id.titleRoot;
      RelativeLayout titleRoot = ViewBindings.findChildViewById(rootView, id);
      if (titleRoot == null) {
        break missingId;
      }

      id = R.id.tvMenu1;
      TextView tvMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu1 == null) {
        break missingId;
      }

      id = R.id.tvMenu2;
      TextView tvMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu2 == null) {
        break missingId;
      }

      id = R.id.tvMenu3;
      TextView tvMenu3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu3 == null) {
        break missingId;
      }

      id = R.id.tvTitleCenter;
      TextView tvTitleCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCenter == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a non-null view.
      return new FragmentHomeBinding((LinearLayout) rootView, fragmentContainer, homeMenu1,
          homeMenu2, homeMenu3, ivMenu1, ivMenu2, ivMenu3, titleRoot, tvMenu1, tvMenu2, tvMenu3,
          tvTitleCenter);
    }
    // Converts the integer ID to its full name, such as package:id/tvMenu1, for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
