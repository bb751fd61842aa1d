/*
 * Binds the item_picture layout, whose root is a FrameLayout, to its two ImageViews, imagePlay and
 * imagePreview. Both inflate overloads delegate to bind. bind checks imagePlay first, then
 * imagePreview, and throws a NullPointerException naming the first one it cannot find.
 */
package com.evdavex.teleprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavex.teleprompter.R;

public final class ItemPictureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imagePlay;

  @NonNull
  public final ImageView imagePreview;

  private ItemPictureBinding(@NonNull FrameLayout rootView, @NonNull ImageView imagePlay,
      @NonNull ImageView imagePreview) {
    this.rootView = rootView;
    this.imagePlay = imagePlay;
    this.imagePreview = imagePreview;
  }

  /**
   * The return type is FrameLayout because bind casts the root to that type. A tree with a
   * different root fails that cast with ClassCastException.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same pattern as the other bindings: parent supplies LayoutParams, and the view is only
    // attached below when requested, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported by name if it is missing.
    int id;
    missingId: {
      id = R.id.imagePlay;
      ImageView imagePlay = ViewBindings.findChildViewById(rootView, id);
      if (imagePlay == null) {
        break missingId;
      }

      id = R.id.imagePreview;
      ImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      // Both image views have been found at this point, so neither field can be null.
      return new ItemPictureBinding((FrameLayout) rootView, imagePlay, imagePreview);
    }
    // If imagePlay is missing, the error names it, and imagePreview is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
