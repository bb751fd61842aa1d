/*
 * Wraps the view tree of R.layout.use in an object with one typed, non-null field for each of
 * thirty-six views, plus the RelativeLayout root. The two inflate overloads build the tree and
 * pass it to bind, which can also be used on a tree built elsewhere. bind looks the views up one
 * by one in alphabetical order of resource ID, from ad_view_container to toolbar, and stops at the
 * first one it cannot find. In that case it throws a NullPointerException naming that ID;
 * otherwise it passes every view to the private constructor.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evdavex.teleprompter.R;

public final class UseBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; typed RelativeLayout because bind casts the layout's root to
   * that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field is camel case but the resource ID is ad_view_container; bannerContainer likewise
   * maps to banner_container. Renaming either ID in the layout requires changing the lookup in
   * bind.
   */
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final RelativeLayout adslayout;

  @NonNull
  public final TextView adstxt;

  /**
   * advance and normal are both FloatingActionButton views from the Material Components library,
   * so the layout must declare them as that class.
   */
  @NonNull
  public final FloatingActionButton advance;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bannerContainer;

  /**
   * date1 to date6, description1 to description6, more1 to more6 and title1 to title6 form four
   * numbered sets of six. Adding or removing an entry means changing the field, the constructor
   * parameter, the assignment and the lookup in bind together.
   */
  @NonNull
  public final TextView date1;

  @NonNull
  public final TextView date2;

  @NonNull
  public final TextView date3;

  @NonNull
  public final TextView date4;

  @NonNull
  public final TextView date5;

  @NonNull
  public final TextView date6;

  @NonNull
  public final TextView description1;

  @NonNull
  public final TextView description2;

  @NonNull
  public final TextView description3;

  @NonNull
  public final TextView description4;

  @NonNull
  public final TextView description5;

  @NonNull
  public final TextView description6;

  @NonNull
  public final ImageView more1;

  @NonNull
  public final ImageView more2;

  @NonNull
  public final ImageView more3;

  @NonNull
  public final ImageView more4;

  @NonNull
  public final ImageView more5;

  @NonNull
  public final ImageView more6;

  @NonNull
  public final FloatingActionButton normal;

  /**
   * Only three scripttitle views exist, unlike the sets of six, so scripttitle4 and higher would
   * need new fields and lookups.
   */
  @NonNull
  public final TextView scripttitle1;

  @NonNull
  public final TextView scripttitle2;

  @NonNull
  public final TextView scripttitle3;

  /**
   * title is its own ID, separate from title1 to title6, and it is looked up immediately before
   * them.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView title4;

  @NonNull
  public final TextView title5;

  @NonNull
  public final TextView title6;

  /**
   * toolbar is checked last, so it is reported missing only when all thirty-five earlier lookups
   * succeeded.
   */
  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Private, so objects come only from bind after all thirty-six views were found; the parameters
   * follow the same order as the lookups.
   */
  private UseBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adViewContainer,
      @NonNull RelativeLayout adslayout, @NonNull TextView adstxt,
      @NonNull FloatingActionButton advance, @NonNull ImageView back,
      @NonNull LinearLayout bannerContainer, @NonNull TextView date1, @NonNull TextView date2,
      @NonNull TextView date3, @NonNull TextView date4, @NonNull TextView date5,
      @NonNull TextView date6, @NonNull TextView description1, @NonNull TextView description2,
      @NonNull TextView description3, @NonNull TextView description4, @NonNull TextView description5,
      @NonNull TextView description6, @NonNull ImageView more1, @NonNull ImageView more2,
      @NonNull ImageView more3, @NonNull ImageView more4, @NonNull ImageView more5,
      @NonNull ImageView more6, @NonNull FloatingActionButton normal,
      @NonNull TextView scripttitle1, @NonNull TextView scripttitle2,
      @NonNull TextView scripttitle3, @NonNull TextView title, @NonNull TextView title1,
      @NonNull TextView title2, @NonNull TextView title3, @NonNull TextView title4,
      @NonNull TextView title5, @NonNull TextView title6, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.adslayout = adslayout;
    this.adstxt = adstxt;
    this.advance = advance;
    this.back = back;
    this.bannerContainer = bannerContainer;
    this.date1 = date1;
    this.date2 = date2;
    this.date3 = date3;
    this.date4 = date4;
    this.date5 = date5;
    this.date6 = date6;
    this.description1 = description1;
    this.description2 = description2;
    this.description3 = description3;
    this.description4 = description4;
    this.description5 = description5;
    this.description6 = description6;
    this.more1 = more1;
    this.more2 = more2;
    this.more3 = more3;
    this.more4 = more4;
    this.more5 = more5;
    this.more6 = more6;
    this.normal = normal;
    this.scripttitle1 = scripttitle1;
    this.scripttitle2 = scripttitle2;
    this.scripttitle3 = scripttitle3;
    this.title = title;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.title4 = title4;
    this.title5 = title5;
    this.title6 = title6;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root's layout_ attributes are not turned into layout
    // parameters until the caller adds the root to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is never asked to attach; parent only affects layout parameters, and
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UseBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The search goes through descendants of rootView in alphabetical order of ID. id is updated
      // before each search, so the exception always names the first absent view: with adstxt and
      // more4 both absent, only adstxt is reported.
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

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The search uses the underscored resource ID even though the field and local variable are
      // named bannerContainer.
      id = R.id.banner_container;
      LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.date1;
      TextView date1 = ViewBindings.findChildViewById(rootView, id);
      if (date1 == null) {
        break missingId;
      }

      id = R.id.date2;
      TextView date2 = ViewBindings.findChildViewById(rootView, id);
      if (date2 == null) {
        break missingId;
      }

      id = R.id.date3;
      TextView date3 = ViewBindings.findChildViewById(rootView, id);
      if (date3 == null) {
        break missingId;
      }

      id = R.id.date4;
      TextView date4 = ViewBindings.findChildViewById(rootView, id);
      if (date4 == null) {
        break missingId;
      }

      id = R.id.date5;
      TextView date5 = ViewBindings.findChildViewById(rootView, id);
      if (date5 == null) {
        break missingId;
      }

      id = R.id.date6;
      TextView date6 = ViewBindings.findChildViewById(rootView, id);
      if (date6 == null) {
        break missingId;
      }

      id = R.id.description1;
      TextView description1 = ViewBindings.findChildViewById(rootView, id);
      if (description1 == null) {
        break missingId;
      }

      id = R.id.description2;
      TextView description2 = ViewBindings.findChildViewById(rootView, id);
      if (description2 == null) {
        break missingId;
      }

      id = R.id.description3;
      TextView description3 = ViewBindings.findChildViewById(rootView, id);
      if (description3 == null) {
        break missingId;
      }

      id = R.id.description4;
      TextView description4 = ViewBindings.findChildViewById(rootView, id);
      if (description4 == null) {
        break missingId;
      }

      id = R.id.description5;
      TextView description5 = ViewBindings.findChildViewById(rootView, id);
      if (description5 == null) {
        break missingId;
      }

      id = R.id.description6;
      TextView description6 = ViewBindings.findChildViewById(rootView, id);
      if (description6 == null) {
        break missingId;
      }

      id = R.id.more1;
      ImageView more1 = ViewBindings.findChildViewById(rootView, id);
      if (more1 == null) {
        break missingId;
      }

      id = R.id.more2;
      ImageView more2 = ViewBindings.findChildViewById(rootView, id);
      if (more2 == null) {
        break missingId;
      }

      id = R.id.more3;
      ImageView more3 = ViewBindings.findChildViewById(rootView, id);
      if (more3 == null) {
        break missingId;
      }

      id = R.id.more4;
      ImageView more4 = ViewBindings.findChildViewById(rootView, id);
      if (more4 == null) {
        break missingId;
      }

      id = R.id.more5;
      ImageView more5 = ViewBindings.findChildViewById(rootView, id);
      if (more5 == null) {
        break missingId;
      }

      id = R.id.more6;
      ImageView more6 = ViewBindings.findChildViewById(rootView, id);
      if (more6 == null) {
        break missingId;
      }

      id = R.id.normal;
      FloatingActionButton normal = ViewBindings.findChildViewById(rootView, id);
      if (normal == null) {
        break missingId;
      }

      id = R.id.scripttitle1;
      TextView scripttitle1 = ViewBindings.findChildViewById(rootView, id);
      if (scripttitle1 == null) {
        break missingId;
      }

      id = R.id.scripttitle2;
      TextView scripttitle2 = ViewBindings.findChildViewById(rootView, id);
      if (scripttitle2 == null) {
        break missingId;
      }

      id = R.id.scripttitle3;
      TextView scripttitle3 = ViewBindings.findChildViewById(rootView, id);
      if (scripttitle3 == null) {
        break missingId;
      }

      // Each lookup assigns the result of the library's generic lookup to a typed local variable,
      // so a view of the wrong class under this ID throws ClassCastException here instead of
      // returning null.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.title4;
      TextView title4 = ViewBindings.findChildViewById(rootView, id);
      if (title4 == null) {
        break missingId;
      }

      id = R.id.title5;
      TextView title5 = ViewBindings.findChildViewById(rootView, id);
      if (title5 == null) {
        break missingId;
      }

      id = R.id.title6;
      TextView title6 = ViewBindings.findChildViewById(rootView, id);
      if (title6 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the cast requires the layout's root to
      // be a RelativeLayout and otherwise throws ClassCastException.
      return new UseBinding((RelativeLayout) rootView, adViewContainer, adslayout, adstxt, advance,
          back, bannerContainer, date1, date2, date3, date4, date5, date6, description1,
          description2, description3, description4, description5, description6, more1, more2, more3,
          more4, more5, more6, normal, scripttitle1, scripttitle2, scripttitle3, title, title1,
          title2, title3, title4, title5, title6, toolbar);
    }
    // Only reached through break, with id still holding the ID that failed; getResourceName gives
    // its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
