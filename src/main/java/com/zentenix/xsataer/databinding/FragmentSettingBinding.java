/*
 * Binds the fragment_setting layout, whose root is a ScrollView, to nineteen required descendant
 * views. inflate produces the tree and passes it to bind, which resolves the IDs in a fixed
 * sequence and builds the binding through the private constructor only after all succeed. The
 * first ID that cannot be found stops the sequence and is reported by name in a
 * NullPointerException. As a result each public field on an instance is non-null and typed as the
 * layout declares it, and getRoot returns the ScrollView itself.
 */
package com.zentenix.xsataer.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentenix.xsataer.R;

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * bind casts the root to ScrollView, so the layout's top element must be a ScrollView; the other
   * views are found as its descendants.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivHead;

  /**
   * Declared as TextView, so the view with ID ivPayVip must be a TextView or subclass.
   */
  @NonNull
  public final TextView ivPayVip;

  /**
   * Also a TextView, unlike the other ll fields, which are LinearLayouts; bind enforces each
   * declared type when it assigns the lookup result.
   */
  @NonNull
  public final TextView llDeleteAccount;

  @NonNull
  public final LinearLayout llExit;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final LinearLayout llSetting1;

  @NonNull
  public final LinearLayout llSetting2;

  @NonNull
  public final LinearLayout llSetting3;

  @NonNull
  public final LinearLayout llSetting4;

  @NonNull
  public final LinearLayout llSetting5;

  @NonNull
  public final LinearLayout llSetting6;

  @NonNull
  public final LinearLayout llSetting7;

  @NonNull
  public final LinearLayout llSetting8;

  /**
   * llSetting1 through llSetting9 are nine separate required IDs; removing any one of them from
   * the layout makes bind throw.
   */
  @NonNull
  public final LinearLayout llSetting9;

  @NonNull
  public final RelativeLayout titleRoot;

  @NonNull
  public final TextView tvLoginButton;

  @NonNull
  public final TextView tvLoginStatus;

  @NonNull
  public final TextView tvTitleCenter;

  @NonNull
  public final TextView tvUsername;

  /**
   * Private; only bind calls it, once all nineteen children are found.
   */
  private FragmentSettingBinding(@NonNull ScrollView rootView, @NonNull ImageView ivHead,
      @NonNull TextView ivPayVip, @NonNull TextView llDeleteAccount, @NonNull LinearLayout llExit,
      @NonNull LinearLayout llPay, @NonNull LinearLayout llSetting1,
      @NonNull LinearLayout llSetting2, @NonNull LinearLayout llSetting3,
      @NonNull LinearLayout llSetting4, @NonNull LinearLayout llSetting5,
      @NonNull LinearLayout llSetting6, @NonNull LinearLayout llSetting7,
      @NonNull LinearLayout llSetting8, @NonNull LinearLayout llSetting9,
      @NonNull RelativeLayout titleRoot, @NonNull TextView tvLoginButton,
      @NonNull TextView tvLoginStatus, @NonNull TextView tvTitleCenter,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivPayVip = ivPayVip;
    this.llDeleteAccount = llDeleteAccount;
    this.llExit = llExit;
    this.llPay = llPay;
    this.llSetting1 = llSetting1;
    this.llSetting2 = llSetting2;
    this.llSetting3 = llSetting3;
    this.llSetting4 = llSetting4;
    this.llSetting5 = llSetting5;
    this.llSetting6 = llSetting6;
    this.llSetting7 = llSetting7;
    this.llSetting8 = llSetting8;
    this.llSetting9 = llSetting9;
    this.titleRoot = titleRoot;
    this.tvLoginButton = tvLoginButton;
    this.tvLoginStatus = tvLoginStatus;
    this.tvTitleCenter = tvTitleCenter;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, a ScrollView, instead of the
    // parent, which is what bind must receive for its cast.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, so attaching needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block gives one exit for every failed lookup: each step stores its ID in id
    // first, so the break leaves id naming the absent view. For example, if llSetting4 and
    // tvUsername were both absent, only llSetting4 would be reported, as the search stops at the
    // first failure.
    missingId: {
      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivPayVip;
      // The lookup result is cast to TextView on assignment, so a view with this ID of an
      // unrelated class throws ClassCastException here rather than breaking out.
      TextView ivPayVip = ViewBindings.findChildViewById(rootView, id);
      if (ivPayVip == null) {
        break missingId;
      }

      id = R.id.llDeleteAccount;
      TextView llDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteAccount == null) {
        break missingId;
      }

      id = R.id.llExit;
      LinearLayout llExit = ViewBindings.findChildViewById(rootView, id);
      if (llExit == null) {
        break missingId;
      }

      id = R.id.llPay;
      LinearLayout llPay = ViewBindings.findChildViewById(rootView, id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.llSetting1;
      LinearLayout llSetting1 = ViewBindings.findChildViewById(rootView, id);
      if (llSetting1 == null) {
        break missingId;
      }

      id = R.id.llSetting2;
      LinearLayout llSetting2 = ViewBindings.findChildViewById(rootView, id);
      if (llSetting2 == null) {
        break missingId;
      }

      id = R.id.llSetting3;
      LinearLayout llSetting3 = ViewBindings.findChildViewById(rootView, id);
      if (llSetting3 == null) {
        break missingId;
      }

      id = R.id.llSetting4;
      LinearLayout llSetting4 = ViewBindings.findChildViewById(rootView, id);
      if (llSetting4 == null) {
        break missingId;
      }

      id = R.id.llSetting5;
      LinearLayout llSetting5 = ViewBindings.findChildViewById(rootView, id);
      if (llSetting5 == null) {
        break missingId;
      }

      id = R.id.llSetting6;
      LinearLayout llSetting6 = ViewBindings.findChildViewById(rootView, id);
      if (llSetting6 == null) {
        break missingId;
      }

      id = R.id.llSetting7;
      LinearLayout llSetting7 = ViewBindings.findChildViewById(rootView, id);
      if (llSetting7 == null) {
        break missingId;
      }

      id = R.id.llSetting8;
      LinearLayout llSetting8 = ViewBindings.findChildViewById(rootView, id);
      if (llSetting8 == null) {
        break missingId;
      }

      id = R.id.llSetting9;
      LinearLayout llSetting9 = ViewBindings.findChildViewById(rootView, id);
      if (llSetting9 == null) {
        break missingId;
      }

      id = R.id.titleRoot;
      RelativeLayout titleRoot = ViewBindings.findChildViewById(rootView, id);
      if (titleRoot == null) {
        break missingId;
      }

      id = R.id.tvLoginButton;
      TextView tvLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginButton == null) {
        break missingId;
      }

      id = R.id.tvLoginStatus;
      TextView tvLoginStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginStatus == null) {
        break missingId;
      }

      id = R.id.tvTitleCenter;
      TextView tvTitleCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCenter == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups returned a view.
      return new FragmentSettingBinding((ScrollView) rootView, ivHead, ivPayVip, llDeleteAccount,
          llExit, llPay, llSetting1, llSetting2, llSetting3, llSetting4, llSetting5, llSetting6,
          llSetting7, llSetting8, llSetting9, titleRoot, tvLoginButton, tvLoginStatus,
          tvTitleCenter, tvUsername);
    }
    // Gives the full resource name, in the form package:id/name, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
