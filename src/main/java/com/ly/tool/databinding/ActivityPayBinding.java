/*
 * Binds the views of R.layout.activity_pay to typed final fields, with the ScrollView root exposed
 * through getRoot. inflate inflates the layout and passes the root to bind, which resolves each
 * required child by id in field order. The first id not found ends binding with a
 * NullPointerException naming that id, so the layout must keep every id with a matching view type.
 */
package com.ly.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ly.tool.R;

public final class ActivityPayBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as AppCompatCheckBox, so the layout must declare this view type or a subclass of it for
   * the field type to hold.
   */
  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final ConstraintLayout constraintlayout;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final LinearLayout llAliPay;

  /**
   * A RelativeLayout here, whereas the other bindings type their llReturn as LinearLayout; code
   * shared across screens cannot assume one type.
   */
  @NonNull
  public final RelativeLayout llReturn;

  @NonNull
  public final LinearLayout llWxPay;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewSpace;

  /**
   * Private; bind creates the only instances, once every view has been found.
   */
  private ActivityPayBinding(@NonNull ScrollView rootView, @NonNull AppCompatCheckBox checkbox,
      @NonNull ConstraintLayout constraintlayout, @NonNull EditText etUsername,
      @NonNull ImageView ivReturn, @NonNull LinearLayout llAliPay, @NonNull RelativeLayout llReturn,
      @NonNull LinearLayout llWxPay, @NonNull RecyclerView recycler, @NonNull TextView tvProtocol,
      @NonNull TextView tvTitle, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.constraintlayout = constraintlayout;
    this.etUsername = etUsername;
    this.ivReturn = ivReturn;
    this.llAliPay = llAliPay;
    this.llReturn = llReturn;
    this.llWxPay = llWxPay;
    this.recycler = recycler;
    this.tvProtocol = tvProtocol;
    this.tvTitle = tvTitle;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand, so the parent's layout params still shape the
    // root during inflation; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order inside the labelled block, and id keeps the last id tried, so a
   * missing tvProtocol, for example, produces an error naming R.id.tvProtocol.
   */
  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.constraintlayout;
      ConstraintLayout constraintlayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintlayout == null) {
        break missingId;
      }

      // The id et_username is also used in the login layout; the lookup only searches this root,
      // so the two never clash.
      id = R.id.et_username;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.ivReturn;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.llAliPay;
      LinearLayout llAliPay = ViewBindings.findChildViewById(rootView, id);
      if (llAliPay == null) {
        break missingId;
      }

      id = R.id.llReturn;
      RelativeLayout llReturn = ViewBindings.findChildViewById(rootView, id);
      if (llReturn == null) {
        break missingId;
      }

      id = R.id.llWxPay;
      LinearLayout llWxPay = ViewBindings.findChildViewById(rootView, id);
      if (llWxPay == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tvProtocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewSpace;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // The root is cast to ScrollView; a layout whose root is another type fails with a
      // ClassCastException.
      return new ActivityPayBinding((ScrollView) rootView, checkbox, constraintlayout, etUsername,
          ivReturn, llAliPay, llReturn, llWxPay, recycler, tvProtocol, tvTitle, viewSpace);
    }
    // The package:type/entry name is looked up only on failure, to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
