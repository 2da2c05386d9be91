/*
 * Holds typed references to the views of the welcome layout, whose root is a RelativeLayout rather
 * than a LinearLayout. The required children are adsRl, a RelativeLayout; ivIcon; and two
 * TextViews, skipView and tvName. inflate inflates the layout and passes the root to bind. bind
 * checks each child in that order and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.zentenix.xsataer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentenix.xsataer.R;

/**
 * Binding for R.layout.activity_welcome.
 */
public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adsRl;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView skipView;

  @NonNull
  public final TextView tvName;

  private ActivityWelcomeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adsRl,
      @NonNull ImageView ivIcon, @NonNull TextView skipView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.adsRl = adsRl;
    this.ivIcon = ivIcon;
    this.skipView = skipView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; a true attachToParent requires a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is updated before every lookup, so after a break it names the failing view; for
      // example, a missing skipView leaves id equal to R.id.skipView.
      id = R.id.adsRl;
      RelativeLayout adsRl = ViewBindings.findChildViewById(rootView, id);
      if (adsRl == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.skipView;
      TextView skipView = ViewBindings.findChildViewById(rootView, id);
      if (skipView == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; getRoot also returns that type.
      return new ActivityWelcomeBinding((RelativeLayout) rootView, adsRl, ivIcon, skipView, tvName);
    }
    // Reached only through a break, so id is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
