/*
 * Binds the R.layout.main view tree, giving typed, non-null fields for fifteen child views and a
 * RelativeLayout root. Four of these views are LottieAnimationView instances from the Lottie
 * library, and the rest are platform widgets. Each inflate overload creates the tree and passes it
 * to bind. bind resolves every id in a fixed sequence and builds the binding only when all fifteen
 * are present; otherwise it throws, naming the first missing id. The fields are final and public,
 * so callers use them directly and never repeat a lookup.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evdavex.teleprompter.R;

public final class MainBinding implements ViewBinding {
  /**
   * Root view, private and exposed through getRoot; bind stores it after casting to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ImageView adsblock;

  @NonNull
  public final RelativeLayout adslayout;

  @NonNull
  public final TextView adstxt;

  @NonNull
  public final RelativeLayout advancescript;

  /**
   * A Lottie library view; bind finds it by id in the same way as the platform widgets.
   */
  @NonNull
  public final LottieAnimationView anim1;

  @NonNull
  public final LottieAnimationView anim2;

  @NonNull
  public final LottieAnimationView anim3;

  @NonNull
  public final LottieAnimationView anim4;

  @NonNull
  public final RelativeLayout attachfile;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final RelativeLayout capturevideo;

  @NonNull
  public final ImageView more;

  @NonNull
  public final RelativeLayout normalcript;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Private, so every instance comes from bind after all fifteen lookups succeeded; no field can
   * hold null.
   */
  private MainBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adViewContainer,
      @NonNull ImageView adsblock, @NonNull RelativeLayout adslayout, @NonNull TextView adstxt,
      @NonNull RelativeLayout advancescript, @NonNull LottieAnimationView anim1,
      @NonNull LottieAnimationView anim2, @NonNull LottieAnimationView anim3,
      @NonNull LottieAnimationView anim4, @NonNull RelativeLayout attachfile,
      @NonNull LinearLayout bannerContainer, @NonNull RelativeLayout capturevideo,
      @NonNull ImageView more, @NonNull RelativeLayout normalcript, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.adsblock = adsblock;
    this.adslayout = adslayout;
    this.adstxt = adstxt;
    this.advancescript = advancescript;
    this.anim1 = anim1;
    this.anim2 = anim2;
    this.anim3 = anim3;
    this.anim4 = anim4;
    this.attachfile = attachfile;
    this.bannerContainer = bannerContainer;
    this.capturevideo = capturevideo;
    this.more = more;
    this.normalcript = normalcript;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Gives back the exact root passed to bind, suitable for setContentView.
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not derived from any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is fixed at false. The parent, if any, serves only to build layout params, and
    // the check below decides whether to attach.
    View root = inflater.inflate(R.layout.main, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true, so a null parent combined with true throws
      // NullPointerException here.
      parent.addView(root);
    }
    // Missing views in the inflated layout surface here as an exception, not as a null field
    // later.
    return bind(root);
  }

  /**
   * Can also bind a root inflated elsewhere, as long as it is a RelativeLayout containing all
   * fifteen ids.
   */
  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    // Lookups stop at the first absent id. If anim1 and toolbar were both missing, the error would
    // name anim1, because toolbar is checked last.
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.adsblock;
      ImageView adsblock = ViewBindings.findChildViewById(rootView, id);
      if (adsblock == null) {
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

      id = R.id.advancescript;
      RelativeLayout advancescript = ViewBindings.findChildViewById(rootView, id);
      if (advancescript == null) {
        break missingId;
      }

      id = R.id.anim1;
      LottieAnimationView anim1 = ViewBindings.findChildViewById(rootView, id);
      if (anim1 == null) {
        break missingId;
      }

      id = R.id.anim2;
      LottieAnimationView anim2 = ViewBindings.findChildViewById(rootView, id);
      if (anim2 == null) {
        break missingId;
      }

      id = R.id.anim3;
      LottieAnimationView anim3 = ViewBindings.findChildViewById(rootView, id);
      if (anim3 == null) {
        break missingId;
      }

      id = R.id.anim4;
      LottieAnimationView anim4 = ViewBindings.findChildViewById(rootView, id);
      if (anim4 == null) {
        break missingId;
      }

      id = R.id.attachfile;
      RelativeLayout attachfile = ViewBindings.findChildViewById(rootView, id);
      if (attachfile == null) {
        break missingId;
      }

      id = R.id.banner_container;
      LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.capturevideo;
      RelativeLayout capturevideo = ViewBindings.findChildViewById(rootView, id);
      if (capturevideo == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.normalcript;
      RelativeLayout normalcript = ViewBindings.findChildViewById(rootView, id);
      if (normalcript == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout, even after every
      // child was found.
      return new MainBinding((RelativeLayout) rootView, adViewContainer, adsblock, adslayout,
          adstxt, advancescript, anim1, anim2, anim3, anim4, attachfile, bannerContainer,
          capturevideo, more, normalcript, toolbar);
    }
    // id still carries the last id tried, the one that returned null, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
