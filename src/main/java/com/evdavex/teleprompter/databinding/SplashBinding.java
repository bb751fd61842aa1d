/*
 * Wraps the view tree of R.layout.splash, a RelativeLayout root holding an ImageView icon1, an
 * AppCompatButton permission and a TextView txt2, in an object with typed references to each. Both
 * inflate overloads build the tree and then call bind, and bind can also be called on an existing
 * tree. bind either finds all three views or throws a NullPointerException naming the first ID it
 * could not find, so any instance has every field set.
 */
package com.evdavex.teleprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavex.teleprompter.R;

public final class SplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final AppCompatButton permission;

  @NonNull
  public final TextView txt2;

  private SplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon1,
      @NonNull AppCompatButton permission, @NonNull TextView txt2) {
    this.rootView = rootView;
    this.icon1 = icon1;
    this.permission = permission;
    this.txt2 = txt2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches, so parent only affects the root's layout parameters;
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in the order icon1, permission, txt2, and id is reassigned before each, so if
      // permission and txt2 are both absent the message names permission.
      id = R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.permission;
      AppCompatButton permission = ViewBindings.findChildViewById(rootView, id);
      if (permission == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      return new SplashBinding((RelativeLayout) rootView, icon1, permission, txt2);
    }
    // getResourceName gives the ID in package:type/entry form, which is appended to the fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
