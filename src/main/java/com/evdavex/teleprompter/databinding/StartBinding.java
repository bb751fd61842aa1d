/*
 * Wraps the view tree of R.layout.start in an object with one typed, non-null field for each of
 * twenty views, plus the RelativeLayout root. The two inflate overloads build the tree from the
 * layout and hand it to bind; bind also accepts a tree built elsewhere. bind looks the views up
 * one at a time in alphabetical order of their IDs and builds the object only after every one is
 * found. If any is absent it throws a NullPointerException naming the first missing ID, so an
 * instance never holds a partly bound layout.
 */
package com.evdavex.teleprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavex.teleprompter.R;

public final class StartBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; typed RelativeLayout because bind casts the root
   * to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView detail1;

  @NonNull
  public final TextView detail2;

  @NonNull
  public final TextView detail3;

  /**
   * first, second and third are RelativeLayout descendants found by ID and are distinct from the
   * RelativeLayout root kept in rootView.
   */
  @NonNull
  public final RelativeLayout first;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final TextView price1;

  @NonNull
  public final TextView price2;

  @NonNull
  public final TextView price3;

  /**
   * Declared as ScrollView, so if the view under R.id.scroll is some other class, the assignment
   * in bind throws ClassCastException instead of returning null.
   */
  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final RelativeLayout second;

  /**
   * start and use are both AppCompatButton; the layout has to declare them as that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final AppCompatButton start;

  @NonNull
  public final RelativeLayout third;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final AppCompatButton use;

  /**
   * Private, so instances come only from bind after all twenty lookups succeed; the parameters
   * follow the same alphabetical order as the lookups.
   */
  private StartBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull TextView detail1, @NonNull TextView detail2, @NonNull TextView detail3,
      @NonNull RelativeLayout first, @NonNull ImageView icon1, @NonNull ImageView icon2,
      @NonNull ImageView icon3, @NonNull TextView price1, @NonNull TextView price2,
      @NonNull TextView price3, @NonNull ScrollView scroll, @NonNull RelativeLayout second,
      @NonNull AppCompatButton start, @NonNull RelativeLayout third, @NonNull TextView title,
      @NonNull TextView txt1, @NonNull TextView txt2, @NonNull TextView txt3,
      @NonNull AppCompatButton use) {
    this.rootView = rootView;
    this.close = close;
    this.detail1 = detail1;
    this.detail2 = detail2;
    this.detail3 = detail3;
    this.first = first;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.price1 = price1;
    this.price2 = price2;
    this.price3 = price3;
    this.scroll = scroll;
    this.second = second;
    this.start = start;
    this.third = third;
    this.title = title;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.use = use;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root's layout_ attributes are not turned into
    // layout parameters until the caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is never delegated to the inflater; parent, when given, only supplies layout
    // parameters, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Each step overwrites id before searching, so id always names the view that just failed.
      // Example: with detail2 and txt1 both absent, the search stops at detail2, and only detail2
      // appears in the exception.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.detail1;
      TextView detail1 = ViewBindings.findChildViewById(rootView, id);
      if (detail1 == null) {
        break missingId;
      }

      id = R.id.detail2;
      TextView detail2 = ViewBindings.findChildViewById(rootView, id);
      if (detail2 == null) {
        break missingId;
      }

      id = R.id.detail3;
      TextView detail3 = ViewBindings.findChildViewById(rootView, id);
      if (detail3 == null) {
        break missingId;
      }

      id = R.id.first;
      RelativeLayout first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon3;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.price1;
      TextView price1 = ViewBindings.findChildViewById(rootView, id);
      if (price1 == null) {
        break missingId;
      }

      id = R.id.price2;
      TextView price2 = ViewBindings.findChildViewById(rootView, id);
      if (price2 == null) {
        break missingId;
      }

      id = R.id.price3;
      TextView price3 = ViewBindings.findChildViewById(rootView, id);
      if (price3 == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.second;
      RelativeLayout second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.start;
      AppCompatButton start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.third;
      RelativeLayout third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      id = R.id.use;
      AppCompatButton use = ViewBindings.findChildViewById(rootView, id);
      if (use == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null; the cast requires the layout's
      // root to be a RelativeLayout, otherwise ClassCastException is thrown.
      return new StartBinding((RelativeLayout) rootView, close, detail1, detail2, detail3, first,
          icon1, icon2, icon3, price1, price2, price3, scroll, second, start, third, title, txt1,
          txt2, txt3, use);
    }
    // The failing ID is turned into its package:type/entry name so the message shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
