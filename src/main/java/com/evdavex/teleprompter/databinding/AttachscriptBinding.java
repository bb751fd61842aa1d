/*
 * Keeps direct references to the views of the R.layout.attachscript layout so callers can reach
 * them without repeated lookups. A caller gets an instance from either inflate overload, which
 * builds the view tree, or from bind, which takes a tree inflated elsewhere. Both inflate
 * overloads end in bind, which finds each of the eleven child views by ID and passes them, with
 * the root, to the private constructor. Every reference is final and set once, so an instance
 * stays tied to the one tree it was bound to. bind throws rather than return an instance with a
 * null field.
 */
package com.evdavex.teleprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evdavex.teleprompter.R;

public final class AttachscriptBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final RelativeLayout adslayout;

  @NonNull
  public final TextView adstxt;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final TextView date;

  @NonNull
  public final RelativeLayout layout2;

  @NonNull
  public final FloatingActionButton save;

  @NonNull
  public final EditText subtitletxt;

  @NonNull
  public final EditText titlescript;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Reached only from bind, after every argument has passed its null check.
   */
  private AttachscriptBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adViewContainer,
      @NonNull RelativeLayout adslayout, @NonNull TextView adstxt, @NonNull ImageView back,
      @NonNull LinearLayout bannerContainer, @NonNull TextView date,
      @NonNull RelativeLayout layout2, @NonNull FloatingActionButton save,
      @NonNull EditText subtitletxt, @NonNull EditText titlescript,
      @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.adslayout = adslayout;
    this.adstxt = adstxt;
    this.back = back;
    this.bannerContainer = bannerContainer;
    this.date = date;
    this.layout2 = layout2;
    this.save = save;
    this.subtitletxt = subtitletxt;
    this.titlescript = titlescript;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachscriptBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere and gets no layout params from
    // a container; the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachscriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build fitting layout params; attaching is
    // done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.attachscript, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachscriptBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first absent
    // view in this order; for example, if date is missing, the five lookups before it succeed, id
    // becomes R.id.date, and the break carries that value to the exception.
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.adslayout;
      RelativeLayout adslayout = ViewBindings.findChildViewById(rootView, id);
      if (adslayout == null) {
        break missingId;
      }

      id = R.id.adstxt;
      TextView adstxt = ViewBindings.findChildViewById(rootView, id);
      if (adstxt == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.banner_container;
      LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.layout2;
      RelativeLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.save;
      FloatingActionButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.subtitletxt;
      EditText subtitletxt = ViewBindings.findChildViewById(rootView, id);
      if (subtitletxt == null) {
        break missingId;
      }

      id = R.id.titlescript;
      EditText titlescript = ViewBindings.findChildViewById(rootView, id);
      if (titlescript == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new AttachscriptBinding((RelativeLayout) rootView, adViewContainer, adslayout, adstxt,
          back, bannerContainer, date, layout2, save, subtitletxt, titlescript, toolbar);
    }
    // Converts the numeric ID into its resource name, so the message shows the layout's ID name
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
