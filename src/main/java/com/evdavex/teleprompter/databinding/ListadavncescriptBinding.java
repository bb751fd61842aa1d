/*
 * Binds the listadavncescript layout, a RelativeLayout root, to twelve typed fields: a
 * RecyclerView, a FloatingActionButton, a FrameLayout and a LinearLayout container, two
 * ImageViews, two TextViews, and four RelativeLayouts. Both inflate overloads pass the tree to
 * bind. bind resolves the ids in a fixed order and either returns a binding with every field set
 * or throws a NullPointerException naming the first id it could not find. The binding holds only
 * these final references and does no setup on the views themselves.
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

/**
 * Instances come only from bind, so all twelve fields refer to views inside the tree returned by
 * getRoot.
 */
public final class ListadavncescriptBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field name is camel case, but the layout id is ad_view_container. bind maps one to the
   * other, so renaming the id in the layout must be matched at its lookup below.
   */
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final RelativeLayout adslayout;

  @NonNull
  public final TextView adstxt;

  @NonNull
  public final FloatingActionButton advance;

  /**
   * Found here only as a view. bind sets no adapter or layout manager on it, and a RecyclerView
   * shows no items until both are attached.
   */
  @NonNull
  public final RecyclerView advancelist;

  @NonNull
  public final ImageView back;

  /**
   * Declared as a LinearLayout, unlike the FrameLayout above it. The view with id banner_container
   * must really be a LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final RelativeLayout nolayout;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView txt1;

  /**
   * Private; it only stores the twelve views plus the root, in the order bind looked them up.
   */
  private ListadavncescriptBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull RelativeLayout adslayout,
      @NonNull TextView adstxt, @NonNull FloatingActionButton advance,
      @NonNull RecyclerView advancelist, @NonNull ImageView back,
      @NonNull LinearLayout bannerContainer, @NonNull ImageView icon1,
      @NonNull RelativeLayout layout1, @NonNull RelativeLayout nolayout,
      @NonNull RelativeLayout toolbar, @NonNull TextView txt1) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.adslayout = adslayout;
    this.adstxt = adstxt;
    this.advance = advance;
    this.advancelist = advancelist;
    this.back = back;
    this.bannerContainer = bannerContainer;
    this.icon1 = icon1;
    this.layout1 = layout1;
    this.nolayout = nolayout;
    this.toolbar = toolbar;
    this.txt1 = txt1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListadavncescriptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListadavncescriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams. When attachToParent is true the view is added on the
    // next line, which needs a non-null parent.
    View root = inflater.inflate(R.layout.listadavncescript, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListadavncescriptBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported by name if it is missing.
    int id;
    missingId: {
      // The first lookup. If ad_view_container is missing, the error reports it and none of the
      // later views are checked.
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

      id = R.id.advance;
      FloatingActionButton advance = ViewBindings.findChildViewById(rootView, id);
      if (advance == null) {
        break missingId;
      }

      id = R.id.advancelist;
      RecyclerView advancelist = ViewBindings.findChildViewById(rootView, id);
      if (advancelist == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The snake-case id banner_container maps to the bannerContainer field, as with
      // ad_view_container above.
      id = R.id.banner_container;
      LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.layout1;
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.nolayout;
      RelativeLayout nolayout = ViewBindings.findChildViewById(rootView, id);
      if (nolayout == null) {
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

      // Reached only after all twelve lookups returned non-null. The cast assumes the layout's
      // root is a RelativeLayout.
      return new ListadavncescriptBinding((RelativeLayout) rootView, adViewContainer, adslayout,
          adstxt, advance, advancelist, back, bannerContainer, icon1, layout1, nolayout, toolbar,
          txt1);
    }
    // id is whatever the last assignment set. For example, with only txt1 absent, eleven lookups
    // pass and the message names txt1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
