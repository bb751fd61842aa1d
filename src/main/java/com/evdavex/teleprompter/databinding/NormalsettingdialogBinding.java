/*
 * Binds the R.layout.normalsettingdialog layout, holding typed, non-null references to fifteen
 * child views and to the RelativeLayout root. These include five CheckBoxes, a SeekBar and several
 * TextViews. The two inflate methods create the tree and pass it to bind. bind finds each id in a
 * set order and constructs the object only after all of them are present; otherwise it throws an
 * exception that names the first absent id. Fields are final and public, so callers read them
 * directly without further lookups.
 */
package com.evdavex.teleprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavex.teleprompter.R;

public final class NormalsettingdialogBinding implements ViewBinding {
  /**
   * Root view returned by getRoot, stored after bind casts its argument to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox a1;

  @NonNull
  public final CheckBox a2;

  @NonNull
  public final CheckBox a3;

  @NonNull
  public final CheckBox a4;

  @NonNull
  public final CheckBox a5;

  @NonNull
  public final TextView bold;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView italic;

  @NonNull
  public final TextView normal;

  @NonNull
  public final LinearLayout stylelayout;

  /**
   * A SeekBar rather than a TextView, so its position is read and changed through the SeekBar API.
   */
  @NonNull
  public final SeekBar textsize;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt3;

  /**
   * Callable only from bind, after every one of the fifteen lookups returned a view, so all fields
   * are non-null.
   */
  private NormalsettingdialogBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox a1,
      @NonNull CheckBox a2, @NonNull CheckBox a3, @NonNull CheckBox a4, @NonNull CheckBox a5,
      @NonNull TextView bold, @NonNull ImageView close, @NonNull TextView italic,
      @NonNull TextView normal, @NonNull LinearLayout stylelayout, @NonNull SeekBar textsize,
      @NonNull RelativeLayout toolbar, @NonNull TextView txt1, @NonNull TextView txt2,
      @NonNull TextView txt3) {
    this.rootView = rootView;
    this.a1 = a1;
    this.a2 = a2;
    this.a3 = a3;
    this.a4 = a4;
    this.a5 = a5;
    this.bold = bold;
    this.close = close;
    this.italic = italic;
    this.normal = normal;
    this.stylelayout = stylelayout;
    this.textsize = textsize;
    this.toolbar = toolbar;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root given to bind, for example to pass to a dialog as its content view.
    return rootView;
  }

  @NonNull
  public static NormalsettingdialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalsettingdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here. A non-null parent only helps the inflater build layout
    // params, and attaching happens below if requested.
    View root = inflater.inflate(R.layout.normalsettingdialog, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this line throws NullPointerException before
      // bind is reached.
      parent.addView(root);
    }
    // A layout missing any required id makes this call throw, instead of leaving a null field.
    return bind(root);
  }

  /**
   * Accepts a root from any source, provided it is a RelativeLayout containing all fifteen ids.
   */
  @NonNull
  public static NormalsettingdialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    // Checked in declaration order, and the first absent id ends the search. If bold and txt3 were
    // both missing, the error would name bold, because it comes earlier.
    missingId: {
      id = R.id.a1;
      CheckBox a1 = ViewBindings.findChildViewById(rootView, id);
      if (a1 == null) {
        break missingId;
      }

      id = R.id.a2;
      CheckBox a2 = ViewBindings.findChildViewById(rootView, id);
      if (a2 == null) {
        break missingId;
      }

      id = R.id.a3;
      CheckBox a3 = ViewBindings.findChildViewById(rootView, id);
      if (a3 == null) {
        break missingId;
      }

      id = R.id.a4;
      CheckBox a4 = ViewBindings.findChildViewById(rootView, id);
      if (a4 == null) {
        break missingId;
      }

      id = R.id.a5;
      CheckBox a5 = ViewBindings.findChildViewById(rootView, id);
      if (a5 == null) {
        break missingId;
      }

      id = R.id.bold;
      TextView bold = ViewBindings.findChildViewById(rootView, id);
      if (bold == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.italic;
      TextView italic = ViewBindings.findChildViewById(rootView, id);
      if (italic == null) {
        break missingId;
      }

      id = R.id.normal;
      TextView normal = ViewBindings.findChildViewById(rootView, id);
      if (normal == null) {
        break missingId;
      }

      id = R.id.stylelayout;
      LinearLayout stylelayout = ViewBindings.findChildViewById(rootView, id);
      if (stylelayout == null) {
        break missingId;
      }

      id = R.id.textsize;
      SeekBar textsize = ViewBindings.findChildViewById(rootView, id);
      if (textsize == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt3;
      TextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even when all fifteen
      // children were found.
      return new NormalsettingdialogBinding((RelativeLayout) rootView, a1, a2, a3, a4, a5, bold,
          close, italic, normal, stylelayout, textsize, toolbar, txt1, txt2, txt3);
    }
    // id holds the last id assigned before the break, which is the one whose lookup came back
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
