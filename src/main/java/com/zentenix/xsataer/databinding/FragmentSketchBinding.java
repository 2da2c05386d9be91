/*
 * Binds the fragment_sketch layout: a FrameLayout root holding a SketchView, three ImageViews and
 * six LinearLayouts, each needed under a fixed ID. Both inflate overloads end in bind, which finds
 * the ten children in order and passes them with the root to the private constructor. If any ID is
 * absent, bind throws a NullPointerException naming it, so no binding exists with a null field.
 * The fields are final and public, while the root is reached only through getRoot.
 */
package com.zentenix.xsataer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentenix.xsataer.R;
import com.zentenix.xsataer.view.SketchView;

public final class FragmentSketchBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so the layout's top element must be a FrameLayout or a
   * subclass.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the app's own SketchView class; the view with ID drawing must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SketchView drawing;

  @NonNull
  public final ImageView ivOriginal;

  @NonNull
  public final ImageView ivPainted;

  @NonNull
  public final LinearLayout sketchErase;

  @NonNull
  public final LinearLayout sketchEraser;

  /**
   * Unlike the other sketch_ fields, this one is an ImageView, and bind checks that type when it
   * assigns the lookup result.
   */
  @NonNull
  public final ImageView sketchPhoto;

  @NonNull
  public final LinearLayout sketchRedo;

  @NonNull
  public final LinearLayout sketchSave;

  @NonNull
  public final LinearLayout sketchStroke;

  @NonNull
  public final LinearLayout sketchUndo;

  /**
   * Private, so callers obtain instances only from bind with every child resolved.
   */
  private FragmentSketchBinding(@NonNull FrameLayout rootView, @NonNull SketchView drawing,
      @NonNull ImageView ivOriginal, @NonNull ImageView ivPainted,
      @NonNull LinearLayout sketchErase, @NonNull LinearLayout sketchEraser,
      @NonNull ImageView sketchPhoto, @NonNull LinearLayout sketchRedo,
      @NonNull LinearLayout sketchSave, @NonNull LinearLayout sketchStroke,
      @NonNull LinearLayout sketchUndo) {
    this.rootView = rootView;
    this.drawing = drawing;
    this.ivOriginal = ivOriginal;
    this.ivPainted = ivPainted;
    this.sketchErase = sketchErase;
    this.sketchEraser = sketchEraser;
    this.sketchPhoto = sketchPhoto;
    this.sketchRedo = sketchRedo;
    this.sketchSave = sketchSave;
    this.sketchStroke = sketchStroke;
    this.sketchUndo = sketchUndo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSketchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent for layout parameters and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSketchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the return value is the FrameLayout root that bind casts; the
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_sketch, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, as addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSketchBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Before each lookup id takes that view's ID, so a break leaves id on the one not found; if
    // sketch_redo and sketch_undo were both missing, sketch_redo would be reported as it comes
    // first.
    missingId: {
      id = R.id.drawing;
      // The search covers all descendants of the root, so the view may be nested at any depth.
      SketchView drawing = ViewBindings.findChildViewById(rootView, id);
      if (drawing == null) {
        break missingId;
      }

      id = R.id.iv_original;
      ImageView ivOriginal = ViewBindings.findChildViewById(rootView, id);
      if (ivOriginal == null) {
        break missingId;
      }

      id = R.id.iv_painted;
      ImageView ivPainted = ViewBindings.findChildViewById(rootView, id);
      if (ivPainted == null) {
        break missingId;
      }

      id = R.id.sketch_erase;
      LinearLayout sketchErase = ViewBindings.findChildViewById(rootView, id);
      if (sketchErase == null) {
        break missingId;
      }

      id = R.id.sketch_eraser;
      LinearLayout sketchEraser = ViewBindings.findChildViewById(rootView, id);
      if (sketchEraser == null) {
        break missingId;
      }

      id = R.id.sketch_photo;
      ImageView sketchPhoto = ViewBindings.findChildViewById(rootView, id);
      if (sketchPhoto == null) {
        break missingId;
      }

      id = R.id.sketch_redo;
      LinearLayout sketchRedo = ViewBindings.findChildViewById(rootView, id);
      if (sketchRedo == null) {
        break missingId;
      }

      id = R.id.sketch_save;
      LinearLayout sketchSave = ViewBindings.findChildViewById(rootView, id);
      if (sketchSave == null) {
        break missingId;
      }

      id = R.id.sketch_stroke;
      LinearLayout sketchStroke = ViewBindings.findChildViewById(rootView, id);
      if (sketchStroke == null) {
        break missingId;
      }

      id = R.id.sketch_undo;
      LinearLayout sketchUndo = ViewBindings.findChildViewById(rootView, id);
      if (sketchUndo == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new FragmentSketchBinding((FrameLayout) rootView, drawing, ivOriginal, ivPainted,
          sketchErase, sketchEraser, sketchPhoto, sketchRedo, sketchSave, sketchStroke, sketchUndo);
    }
    // Converts the integer ID to its full name, like package:id/sketch_save, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
