/*
 * Holds typed references to the views of the title_white layout, whose root is a RelativeLayout.
 * The inflate overloads inflate that layout and pass the result to bind, which can also wrap a
 * view the caller already has. bind resolves seven required children by id in order and reuses the
 * root itself as titleRoot, so those two fields refer to one view. The first failed lookup aborts
 * binding with an exception that names the missing id.
 */
package com.ly.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ly.tool.R;

public final class TitleWhiteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llReturn;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final RelativeLayout titleRoot;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleCenter;

  private TitleWhiteBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivReturn,
      @NonNull ImageView ivRight, @NonNull LinearLayout llReturn, @NonNull LinearLayout llRight,
      @NonNull RelativeLayout titleRoot, @NonNull TextView tvRight, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleCenter) {
    this.rootView = rootView;
    this.ivReturn = ivReturn;
    this.ivRight = ivRight;
    this.llReturn = llReturn;
    this.llRight = llRight;
    this.titleRoot = titleRoot;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.tvTitleCenter = tvTitleCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent, so the root is returned unattached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the inflater only borrows the parent for layout params. The optional
    // addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.title_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleWhiteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // Setting id ahead of every lookup is what lets the exception name the right view. For
      // example, with ivReturn, ivRight, llReturn and llRight present but tvTitle absent, id is
      // R.id.tvTitle at the break.
      id = R.id.ivReturn;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.llReturn;
      LinearLayout llReturn = ViewBindings.findChildViewById(rootView, id);
      if (llReturn == null) {
        break missingId;
      }

      id = R.id.llRight;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      // Here titleRoot is the root itself rather than a child. It therefore needs no id or null
      // check, and it cannot trigger the missing-view error.
      RelativeLayout titleRoot = (RelativeLayout) rootView;

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleCenter;
      TextView tvTitleCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCenter == null) {
        break missingId;
      }

      // The root fills both the rootView and titleRoot slots, and it must be a RelativeLayout for
      // the cast.
      return new TitleWhiteBinding((RelativeLayout) rootView, ivReturn, ivRight, llReturn, llRight,
          titleRoot, tvRight, tvTitle, tvTitleCenter);
    }
    // The failing id is turned into its resource name for the message. This runs only after a
    // break from the labelled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
