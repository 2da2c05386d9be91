/*
 * Binds the views of R.layout.activity_number_guide to typed final fields, with the LinearLayout
 * root exposed through getRoot. inflate inflates the layout and passes the root to bind, which
 * looks up each child by id in field order. The first missing id stops binding with a
 * NullPointerException naming that id, so the layout must keep every id with a matching view type.
 */
package com.ly.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ly.tool.R;

public final class ActivityNumberGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView alipay;

  /**
   * Typed as a plain View, so only View methods such as visibility or background can be used on it
   * without a cast.
   */
  @NonNull
  public final View alipayDot;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final LinearLayout llReturn;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout titleRoot;

  @NonNull
  public final TextView tvAlipay;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final ScrollView wechat;

  @NonNull
  public final View wechatDot;

  /**
   * Private; only bind builds an instance, after every lookup succeeded.
   */
  private ActivityNumberGuideBinding(@NonNull LinearLayout rootView, @NonNull ScrollView alipay,
      @NonNull View alipayDot, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView ivReturn, @NonNull LinearLayout llReturn, @NonNull LinearLayout rootLayout,
      @NonNull RelativeLayout titleRoot, @NonNull TextView tvAlipay, @NonNull TextView tvWechat,
      @NonNull ScrollView wechat, @NonNull View wechatDot) {
    this.rootView = rootView;
    this.alipay = alipay;
    this.alipayDot = alipayDot;
    this.constraintLayout = constraintLayout;
    this.ivReturn = ivReturn;
    this.llReturn = llReturn;
    this.rootLayout = rootLayout;
    this.titleRoot = titleRoot;
    this.tvAlipay = tvAlipay;
    this.tvWechat = tvWechat;
    this.wechat = wechat;
    this.wechatDot = wechatDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNumberGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNumberGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and then added manually, so the parent's layout params apply
    // during inflation; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_number_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each failed lookup breaks out of the labelled block with id set to the id just tried, so the
   * error names the first missing view in field order.
   */
  @NonNull
  public static ActivityNumberGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.alipay;
      ScrollView alipay = ViewBindings.findChildViewById(rootView, id);
      if (alipay == null) {
        break missingId;
      }

      id = R.id.alipayDot;
      View alipayDot = ViewBindings.findChildViewById(rootView, id);
      if (alipayDot == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.ivReturn;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.llReturn;
      LinearLayout llReturn = ViewBindings.findChildViewById(rootView, id);
      if (llReturn == null) {
        break missingId;
      }

      // rootLayout is the root view itself, cast rather than looked up, so it has no missing-view
      // check and is always present.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.titleRoot;
      RelativeLayout titleRoot = ViewBindings.findChildViewById(rootView, id);
      if (titleRoot == null) {
        break missingId;
      }

      id = R.id.tvAlipay;
      TextView tvAlipay = ViewBindings.findChildViewById(rootView, id);
      if (tvAlipay == null) {
        break missingId;
      }

      id = R.id.tvWechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.wechat;
      ScrollView wechat = ViewBindings.findChildViewById(rootView, id);
      if (wechat == null) {
        break missingId;
      }

      id = R.id.wechatDot;
      View wechatDot = ViewBindings.findChildViewById(rootView, id);
      if (wechatDot == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root is another type fails with a
      // ClassCastException.
      return new ActivityNumberGuideBinding((LinearLayout) rootView, alipay, alipayDot,
          constraintLayout, ivReturn, llReturn, rootLayout, titleRoot, tvAlipay, tvWechat, wechat,
          wechatDot);
    }
    // The full resource name, not the raw integer id, goes into the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
