/*
 * Inflates the closedialog layout and wraps its RelativeLayout root with typed, non-null
 * references to thirty child views found by id. Callers either inflate a new tree through one of
 * the two inflate overloads or pass an already inflated tree to bind. Both paths end in bind,
 * which looks the views up one at a time in a fixed order and hands them all to the private
 * constructor. If an id is absent, bind stops at the first missing one and throws a
 * NullPointerException that names it, so a built binding never holds a null field. Beyond these
 * final references the binding keeps no state.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.evdavex.teleprompter.R;

/**
 * Every public field is final and is set once, in the constructor. Instances come only from bind,
 * which rejects any tree lacking one of the views, so callers can dereference the fields without
 * null checks.
 */
public final class ClosedialogBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the passed view to RelativeLayout, so a layout with a
   * different root type fails with ClassCastException rather than with the missing-view message.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView a1;

  @NonNull
  public final TextView a11;

  @NonNull
  public final ShapeableImageView a11ss;

  @NonNull
  public final ShapeableImageView a2;

  @NonNull
  public final ShapeableImageView a22;

  @NonNull
  public final TextView a22ddd;

  @NonNull
  public final ShapeableImageView a3;

  @NonNull
  public final ShapeableImageView a33;

  @NonNull
  public final ImageView close;

  @NonNull
  public final AppCompatButton closeexit;

  @NonNull
  public final ShapeableImageView eight;

  @NonNull
  public final RelativeLayout eightlayout;

  @NonNull
  public final AppCompatButton moreapps;

  @NonNull
  public final RelativeLayout one;

  @NonNull
  public final TextView oneone444;

  @NonNull
  public final RelativeLayout oneoness;

  @NonNull
  public final RelativeLayout option1;

  @NonNull
  public final RelativeLayout option2;

  @NonNull
  public final RelativeLayout option3;

  @NonNull
  public final AppCompatButton rateus;

  @NonNull
  public final ShapeableImageView seven;

  @NonNull
  public final RelativeLayout sevenlayout;

  @NonNull
  public final ShapeableImageView six;

  @NonNull
  public final TextView six22;

  @NonNull
  public final RelativeLayout sixlayout;

  @NonNull
  public final RelativeLayout three;

  @NonNull
  public final RelativeLayout threethree;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final RelativeLayout two;

  @NonNull
  public final RelativeLayout twotwo;

  /**
   * Private, so a binding can only be made by bind after every lookup has succeeded. It just
   * stores its arguments, which bind supplies in the same order it looks them up.
   */
  private ClosedialogBinding(@NonNull RelativeLayout rootView, @NonNull ShapeableImageView a1,
      @NonNull TextView a11, @NonNull ShapeableImageView a11ss, @NonNull ShapeableImageView a2,
      @NonNull ShapeableImageView a22, @NonNull TextView a22ddd, @NonNull ShapeableImageView a3,
      @NonNull ShapeableImageView a33, @NonNull ImageView close,
      @NonNull AppCompatButton closeexit, @NonNull ShapeableImageView eight,
      @NonNull RelativeLayout eightlayout, @NonNull AppCompatButton moreapps,
      @NonNull RelativeLayout one, @NonNull TextView oneone444, @NonNull RelativeLayout oneoness,
      @NonNull RelativeLayout option1, @NonNull RelativeLayout option2,
      @NonNull RelativeLayout option3, @NonNull AppCompatButton rateus,
      @NonNull ShapeableImageView seven, @NonNull RelativeLayout sevenlayout,
      @NonNull ShapeableImageView six, @NonNull TextView six22, @NonNull RelativeLayout sixlayout,
      @NonNull RelativeLayout three, @NonNull RelativeLayout threethree,
      @NonNull RelativeLayout toolbar, @NonNull RelativeLayout two,
      @NonNull RelativeLayout twotwo) {
    this.rootView = rootView;
    this.a1 = a1;
    this.a11 = a11;
    this.a11ss = a11ss;
    this.a2 = a2;
    this.a22 = a22;
    this.a22ddd = a22ddd;
    this.a3 = a3;
    this.a33 = a33;
    this.close = close;
    this.closeexit = closeexit;
    this.eight = eight;
    this.eightlayout = eightlayout;
    this.moreapps = moreapps;
    this.one = one;
    this.oneone444 = oneone444;
    this.oneoness = oneoness;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.rateus = rateus;
    this.seven = seven;
    this.sevenlayout = sevenlayout;
    this.six = six;
    this.six22 = six22;
    this.sixlayout = sixlayout;
    this.three = three;
    this.threethree = threethree;
    this.toolbar = toolbar;
    this.two = two;
    this.twotwo = twotwo;
  }

  /**
   * Returns the same RelativeLayout object that was passed to bind. This is the view a caller
   * places on screen; the typed fields all sit somewhere beneath it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout_ attributes are not turned into LayoutParams for any
   * container. Use the three-argument form when the future parent is known.
   */
  @NonNull
  public static ClosedialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClosedialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always passes false for attaching. LayoutInflater can then build
    // LayoutParams that match parent without adding the view; attaching, if requested, happens on
    // the next lines instead.
    View root = inflater.inflate(R.layout.closedialog, parent, false);
    // Setting attachToParent to true requires a non-null parent, because with parent null the
    // addView call throws NullPointerException. Either way, bind then runs on the same root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClosedialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported by name if it is missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below it, and full success
    // returns from inside the block. The code after the block therefore runs only when a view is
    // missing.
    missingId: {
      id = R.id.a1;
      // findChildViewById returns null when no view under rootView carries the id. The assignment
      // casts the result to the declared type, so a view that is found but has an incompatible
      // class throws ClassCastException instead of breaking out.
      ShapeableImageView a1 = ViewBindings.findChildViewById(rootView, id);
      if (a1 == null) {
        break missingId;
      }

      // Lookups run in the constructor's argument order, and only the first missing id is
      // reported. For example, if a11 and close were both absent, the message would name a11
      // alone.
      id = R.id.a11;
      TextView a11 = ViewBindings.findChildViewById(rootView, id);
      if (a11 == null) {
        break missingId;
      }

      id = R.id.a11ss;
      ShapeableImageView a11ss = ViewBindings.findChildViewById(rootView, id);
      if (a11ss == null) {
        break missingId;
      }

      id = R.id.a2;
      ShapeableImageView a2 = ViewBindings.findChildViewById(rootView, id);
      if (a2 == null) {
        break missingId;
      }

      id = R.id.a22;
      ShapeableImageView a22 = ViewBindings.findChildViewById(rootView, id);
      if (a22 == null) {
        break missingId;
      }

      id = R.id.a22ddd;
      TextView a22ddd = ViewBindings.findChildViewById(rootView, id);
      if (a22ddd == null) {
        break missingId;
      }

      id = R.id.a3;
      ShapeableImageView a3 = ViewBindings.findChildViewById(rootView, id);
      if (a3 == null) {
        break missingId;
      }

      id = R.id.a33;
      ShapeableImageView a33 = ViewBindings.findChildViewById(rootView, id);
      if (a33 == null) {
        break missingId;
      }

      // close is declared as a plain ImageView, while the neighbouring image lookups expect
      // ShapeableImageView; the view with this id must be at least an ImageView.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.closeexit;
      AppCompatButton closeexit = ViewBindings.findChildViewById(rootView, id);
      if (closeexit == null) {
        break missingId;
      }

      id = R.id.eight;
      ShapeableImageView eight = ViewBindings.findChildViewById(rootView, id);
      if (eight == null) {
        break missingId;
      }

      id = R.id.eightlayout;
      RelativeLayout eightlayout = ViewBindings.findChildViewById(rootView, id);
      if (eightlayout == null) {
        break missingId;
      }

      id = R.id.moreapps;
      AppCompatButton moreapps = ViewBindings.findChildViewById(rootView, id);
      if (moreapps == null) {
        break missingId;
      }

      id = R.id.one;
      RelativeLayout one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.oneone444;
      TextView oneone444 = ViewBindings.findChildViewById(rootView, id);
      if (oneone444 == null) {
        break missingId;
      }

      id = R.id.oneoness;
      RelativeLayout oneoness = ViewBindings.findChildViewById(rootView, id);
      if (oneoness == null) {
        break missingId;
      }

      id = R.id.option1;
      RelativeLayout option1 = ViewBindings.findChildViewById(rootView, id);
      if (option1 == null) {
        break missingId;
      }

      id = R.id.option2;
      RelativeLayout option2 = ViewBindings.findChildViewById(rootView, id);
      if (option2 == null) {
        break missingId;
      }

      id = R.id.option3;
      RelativeLayout option3 = ViewBindings.findChildViewById(rootView, id);
      if (option3 == null) {
        break missingId;
      }

      id = R.id.rateus;
      AppCompatButton rateus = ViewBindings.findChildViewById(rootView, id);
      if (rateus == null) {
        break missingId;
      }

      id = R.id.seven;
      ShapeableImageView seven = ViewBindings.findChildViewById(rootView, id);
      if (seven == null) {
        break missingId;
      }

      id = R.id.sevenlayout;
      RelativeLayout sevenlayout = ViewBindings.findChildViewById(rootView, id);
      if (sevenlayout == null) {
        break missingId;
      }

      id = R.id.six;
      ShapeableImageView six = ViewBindings.findChildViewById(rootView, id);
      if (six == null) {
        break missingId;
      }

      id = R.id.six22;
      TextView six22 = ViewBindings.findChildViewById(rootView, id);
      if (six22 == null) {
        break missingId;
      }

      id = R.id.sixlayout;
      RelativeLayout sixlayout = ViewBindings.findChildViewById(rootView, id);
      if (sixlayout == null) {
        break missingId;
      }

      id = R.id.three;
      RelativeLayout three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }

      id = R.id.threethree;
      RelativeLayout threethree = ViewBindings.findChildViewById(rootView, id);
      if (threethree == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.two;
      RelativeLayout two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      // twotwo is the last lookup, so getting past this check means all thirty fields have a
      // value.
      id = R.id.twotwo;
      RelativeLayout twotwo = ViewBindings.findChildViewById(rootView, id);
      if (twotwo == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast assumes the layout's root is a
      // RelativeLayout.
      return new ClosedialogBinding((RelativeLayout) rootView, a1, a11, a11ss, a2, a22, a22ddd, a3,
          a33, close, closeexit, eight, eightlayout, moreapps, one, oneone444, oneoness, option1,
          option2, option3, rateus, seven, sevenlayout, six, six22, sixlayout, three, threethree,
          toolbar, two, twotwo);
    }
    // id still holds the value set just before the failing lookup. getResourceName turns it into
    // package:type/entry form, so a missing twotwo is reported with its id/twotwo entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The error surfaces when bind or inflate is called, not later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
