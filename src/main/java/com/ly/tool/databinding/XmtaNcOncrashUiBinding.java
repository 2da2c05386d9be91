/*
 * Holds typed references to the views of the xmta_nc_oncrash_ui layout, whose root is a
 * RelativeLayout holding an image and three buttons. Both inflate overloads create that layout and
 * pass its root to bind. bind looks up the four children by id in a fixed order. It returns a
 * binding only when all four are present; otherwise it throws with the name of the first missing
 * id.
 */
package com.ly.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ly.tool.R;

public final class XmtaNcOncrashUiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button ncCrashCloseButton;

  @NonNull
  public final ImageView ncCrashImage;

  @NonNull
  public final Button ncCrashMoreInfoButton;

  @NonNull
  public final Button ncCrashRestartButton;

  private XmtaNcOncrashUiBinding(@NonNull RelativeLayout rootView,
      @NonNull Button ncCrashCloseButton, @NonNull ImageView ncCrashImage,
      @NonNull Button ncCrashMoreInfoButton, @NonNull Button ncCrashRestartButton) {
    this.rootView = rootView;
    this.ncCrashCloseButton = ncCrashCloseButton;
    this.ncCrashImage = ncCrashImage;
    this.ncCrashMoreInfoButton = ncCrashMoreInfoButton;
    this.ncCrashRestartButton = ncCrashRestartButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmtaNcOncrashUiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmtaNcOncrashUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation. When attachToParent is true, a
    // non-null parent is required because addView is called on it.
    View root = inflater.inflate(R.layout.xmta_nc_oncrash_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmtaNcOncrashUiBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // id always holds the id currently being tried. When a lookup returns null, the break leaves
      // that value in place, so a layout missing only the restart button reports
      // R.id.nc_crash_restart_button after the other three lookups succeed.
      id = R.id.nc_crash_close_button;
      Button ncCrashCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (ncCrashCloseButton == null) {
        break missingId;
      }

      id = R.id.nc_crash_image;
      ImageView ncCrashImage = ViewBindings.findChildViewById(rootView, id);
      if (ncCrashImage == null) {
        break missingId;
      }

      id = R.id.nc_crash_more_info_button;
      Button ncCrashMoreInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (ncCrashMoreInfoButton == null) {
        break missingId;
      }

      id = R.id.nc_crash_restart_button;
      Button ncCrashRestartButton = ViewBindings.findChildViewById(rootView, id);
      if (ncCrashRestartButton == null) {
        break missingId;
      }

      // All four children were found by this point. The cast requires the layout's root to be a
      // RelativeLayout.
      return new XmtaNcOncrashUiBinding((RelativeLayout) rootView, ncCrashCloseButton, ncCrashImage,
          ncCrashMoreInfoButton, ncCrashRestartButton);
    }
    // This line is reached only through a break. The numeric id is turned into its resource name
    // so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
