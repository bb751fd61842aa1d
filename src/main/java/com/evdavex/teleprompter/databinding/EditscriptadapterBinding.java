/*
 * Binds the editscriptadapter layout, a RelativeLayout root that holds two ImageViews and two
 * TextViews, to typed fields. Both inflate overloads end in bind. bind looks up delete, edit, time
 * and txt in that order and throws a NullPointerException naming the first id it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavex.teleprompter.R;

/**
 * Each instance is tied to one inflated tree. Its four child fields are final and are never null
 * once bind returns.
 */
public final class EditscriptadapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView txt;

  private EditscriptadapterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView delete,
      @NonNull ImageView edit, @NonNull TextView time, @NonNull TextView txt) {
    this.rootView = rootView;
    this.delete = delete;
    this.edit = edit;
    this.time = time;
    this.txt = txt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditscriptadapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditscriptadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build LayoutParams. The view is added by hand below when
    // attachToParent is true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.editscriptadapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditscriptadapterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported by name if it is missing.
    int id;
    missingId: {
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      // In this layout, time must resolve to a TextView. Elsewhere the same id is bound as an
      // EditText, because each binding casts to its own layout's type.
      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new EditscriptadapterBinding((RelativeLayout) rootView, delete, edit, time, txt);
    }
    // For example, a row missing only txt passes the first three lookups, leaves id at R.id.txt,
    // and the error reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
