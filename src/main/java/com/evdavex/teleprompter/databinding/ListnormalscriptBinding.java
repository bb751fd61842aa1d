/*
 * Wraps one inflated screen layout and exposes a typed, non-null reference to each of its twelve
 * child views by id, plus the root RelativeLayout. Both inflate overloads build the view tree from
 * R.layout.listnormalscript and pass it to bind. bind looks up every id under the root and
 * constructs the binding only after all of them are found. Callers then read the public final
 * fields directly, so no lookup happens after construction and every reference stays tied to the
 * tree that was bound.
 */
package com.evdavex.teleprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evdavex.teleprompter.R;

public final class ListnormalscriptBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot; bind casts whatever view it was given
   * to RelativeLayout before storing it here.
   */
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
  public final ImageView icon2;

  @NonNull
  public final RelativeLayout layout2;

  @NonNull
  public final RelativeLayout nolayout;

  @NonNull
  public final FloatingActionButton normal;

  @NonNull
  public final RecyclerView samplelist;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView txt1;

  /**
   * Private, so bind is the only path to an instance, and bind calls it only after every lookup
   * returned non-null; the fields therefore never hold null.
   */
  private ListnormalscriptBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull RelativeLayout adslayout,
      @NonNull TextView adstxt, @NonNull ImageView back, @NonNull LinearLayout bannerContainer,
      @NonNull ImageView icon2, @NonNull RelativeLayout layout2, @NonNull RelativeLayout nolayout,
      @NonNull FloatingActionButton normal, @NonNull RecyclerView samplelist,
      @NonNull RelativeLayout toolbar, @NonNull TextView txt1) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.adslayout = adslayout;
    this.adstxt = adstxt;
    this.back = back;
    this.bannerContainer = bannerContainer;
    this.icon2 = icon2;
    this.layout2 = layout2;
    this.nolayout = nolayout;
    this.normal = normal;
    this.samplelist = samplelist;
    this.toolbar = toolbar;
    this.txt1 = txt1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view passed to bind, so a caller can hand it to setContentView or add it to
    // a container.
    return rootView;
  }

  @NonNull
  public static ListnormalscriptBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the inflater has no container from which to build
    // layout params for the root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListnormalscriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. A given parent only lets the inflater build fitting layout
    // params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.listnormalscript, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so true with a null parent throws
      // NullPointerException here, before bind runs.
      parent.addView(root);
    }
    // A layout that lacks any required id fails inside this call instead of later, when a field
    // would be read.
    return bind(root);
  }

  /**
   * Works on any root, not only one built by inflate, but the root must be a RelativeLayout that
   * holds all twelve ids.
   */
  @NonNull
  public static ListnormalscriptBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    // Ids are checked in a fixed order, and the first one that is missing ends the search. If both
    // back and txt1 were absent, the error would name back, because back is checked first.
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

      id = R.id.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.layout2;
      RelativeLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.nolayout;
      RelativeLayout nolayout = ViewBindings.findChildViewById(rootView, id);
      if (nolayout == null) {
        break missingId;
      }

      id = R.id.normal;
      FloatingActionButton normal = ViewBindings.findChildViewById(rootView, id);
      if (normal == null) {
        break missingId;
      }

      id = R.id.samplelist;
      RecyclerView samplelist = ViewBindings.findChildViewById(rootView, id);
      if (samplelist == null) {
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

      // Throws ClassCastException if the given root is not a RelativeLayout, even when every child
      // id was found.
      return new ListnormalscriptBinding((RelativeLayout) rootView, adViewContainer, adslayout,
          adstxt, back, bannerContainer, icon2, layout2, nolayout, normal, samplelist, toolbar,
          txt1);
    }
    // id still holds the last id tried, which is the one whose lookup returned null, so the
    // message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
