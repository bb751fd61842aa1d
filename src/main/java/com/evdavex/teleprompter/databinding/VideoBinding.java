/*
 * Gives typed access to the 21 child views of the video layout, among them a camera preview, two
 * progress bars, several text views and grid-line views, under a ConstraintLayout root. Callers
 * either inflate the layout through one of two inflate overloads or hand an existing tree to bind.
 * bind resolves each id in a fixed order, stops at the first one absent and throws with its
 * resource name; otherwise it passes all views to the private constructor. Fields are final and
 * non-null once built, and getRoot returns the view to place on screen.
 */
package com.evdavex.teleprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavex.teleprompter.R;

public final class VideoBinding implements ViewBinding {
  /**
   * Stored cast to ConstraintLayout so getRoot can return that narrower type in place of a plain
   * View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnFlash;

  @NonNull
  public final ImageButton btnGallery;

  @NonNull
  public final ImageButton btnGrid;

  @NonNull
  public final ImageButton btnRecordVideo;

  @NonNull
  public final ImageButton btnSwitchCamera;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final View gridHorizontal1;

  @NonNull
  public final View gridHorizontal2;

  @NonNull
  public final View gridVertical1;

  @NonNull
  public final View gridVertical2;

  /**
   * A ConstraintLayout Group; it must be found as a descendant like any other view, or bind fails
   * on its id.
   */
  @NonNull
  public final Group groupGridLines;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final TextView name;

  /**
   * progress and steps are both required ProgressBars, so a layout lacking either id makes bind
   * throw rather than leave the field null.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar steps;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ImageView transparentimage;

  @NonNull
  public final TextView txt;

  @NonNull
  public final View viewBg2;

  /**
   * Only the reference to the CameraX preview is kept here; nothing in this class binds a camera
   * to it.
   */
  @NonNull
  public final PreviewView viewFinder;

  @NonNull
  public final View viewbootom;

  /**
   * Reachable only from bind, which passes every view in the same order as the parameter list; the
   * constructor itself checks nothing.
   */
  private VideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnFlash,
      @NonNull ImageButton btnGallery, @NonNull ImageButton btnGrid,
      @NonNull ImageButton btnRecordVideo, @NonNull ImageButton btnSwitchCamera,
      @NonNull FrameLayout frameLayout, @NonNull View gridHorizontal1, @NonNull View gridHorizontal2,
      @NonNull View gridVertical1, @NonNull View gridVertical2, @NonNull Group groupGridLines,
      @NonNull ImageView icon1, @NonNull TextView name, @NonNull ProgressBar progress,
      @NonNull ProgressBar steps, @NonNull TextView textView2, @NonNull ImageView transparentimage,
      @NonNull TextView txt, @NonNull View viewBg2, @NonNull PreviewView viewFinder,
      @NonNull View viewbootom) {
    this.rootView = rootView;
    this.btnFlash = btnFlash;
    this.btnGallery = btnGallery;
    this.btnGrid = btnGrid;
    this.btnRecordVideo = btnRecordVideo;
    this.btnSwitchCamera = btnSwitchCamera;
    this.frameLayout = frameLayout;
    this.gridHorizontal1 = gridHorizontal1;
    this.gridHorizontal2 = gridHorizontal2;
    this.gridVertical1 = gridVertical1;
    this.gridVertical2 = gridVertical2;
    this.groupGridLines = groupGridLines;
    this.icon1 = icon1;
    this.name = name;
    this.progress = progress;
    this.steps = steps;
    this.textView2 = textView2;
    this.transparentimage = transparentimage;
    this.txt = txt;
    this.viewBg2 = viewBg2;
    this.viewFinder = viewFinder;
    this.viewbootom = viewbootom;
  }

  /**
   * Satisfies ViewBinding with the covariant ConstraintLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attachment; the root is returned detached, and
   * layout_ attributes on its tag have no parent to build layout params against.
   */
  @NonNull
  public static VideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting layout params; attaching is
    // always deferred to the explicit addView below.
    View root = inflater.inflate(R.layout.video, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, since addView is
    // called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the addView, so a failure here leaves the root already attached to parent.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere; each lookup's generic result is cast to the declared
   * field type, so a view of the wrong class under a matching id throws ClassCastException.
   */
  @NonNull
  public static VideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Every failed lookup exits through break with id unchanged, so the code after the block knows
    // exactly which view was absent; a clean run ends at the return inside.
    missingId: {
      id = R.id.btnFlash;
      ImageButton btnFlash = ViewBindings.findChildViewById(rootView, id);
      if (btnFlash == null) {
        break missingId;
      }

      id = R.id.btnGallery;
      ImageButton btnGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnGallery == null) {
        break missingId;
      }

      id = R.id.btnGrid;
      ImageButton btnGrid = ViewBindings.findChildViewById(rootView, id);
      if (btnGrid == null) {
        break missingId;
      }

      id = R.id.btnRecordVideo;
      ImageButton btnRecordVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordVideo == null) {
        break missingId;
      }

      id = R.id.btnSwitchCamera;
      ImageButton btnSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchCamera == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.gridHorizontal1;
      View gridHorizontal1 = ViewBindings.findChildViewById(rootView, id);
      if (gridHorizontal1 == null) {
        break missingId;
      }

      id = R.id.gridHorizontal2;
      View gridHorizontal2 = ViewBindings.findChildViewById(rootView, id);
      if (gridHorizontal2 == null) {
        break missingId;
      }

      id = R.id.gridVertical1;
      View gridVertical1 = ViewBindings.findChildViewById(rootView, id);
      if (gridVertical1 == null) {
        break missingId;
      }

      id = R.id.gridVertical2;
      View gridVertical2 = ViewBindings.findChildViewById(rootView, id);
      if (gridVertical2 == null) {
        break missingId;
      }

      id = R.id.groupGridLines;
      Group groupGridLines = ViewBindings.findChildViewById(rootView, id);
      if (groupGridLines == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // A missing progress id, with all earlier ids present, ends the lookup here, and steps,
      // textView2 and the rest are never searched.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.steps;
      ProgressBar steps = ViewBindings.findChildViewById(rootView, id);
      if (steps == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.transparentimage;
      ImageView transparentimage = ViewBindings.findChildViewById(rootView, id);
      if (transparentimage == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.viewBg2;
      View viewBg2 = ViewBindings.findChildViewById(rootView, id);
      if (viewBg2 == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      id = R.id.viewbootom;
      View viewbootom = ViewBindings.findChildViewById(rootView, id);
      if (viewbootom == null) {
        break missingId;
      }

      // The root is cast only now, after all 21 lookups passed, so a non-ConstraintLayout root
      // with every id present fails here with ClassCastException.
      return new VideoBinding((ConstraintLayout) rootView, btnFlash, btnGallery, btnGrid,
          btnRecordVideo, btnSwitchCamera, frameLayout, gridHorizontal1, gridHorizontal2,
          gridVertical1, gridVertical2, groupGridLines, icon1, name, progress, steps, textView2,
          transparentimage, txt, viewBg2, viewFinder, viewbootom);
    }
    // Turns the numeric id into its package:type/entry resource name; for example, a missing txt
    // yields a message ending in id/txt.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partly filled binding, which keeps the @NonNull promise on
    // every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
