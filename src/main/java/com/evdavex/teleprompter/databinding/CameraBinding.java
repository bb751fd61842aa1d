/*
 * Binds the views of the R.layout.camera layout to final public fields, giving callers typed,
 * non-null references to each child view. The fields, their types and the IDs searched are the
 * same as in Camera2Binding; only the layout inflated differs. Both inflate overloads create the
 * tree and pass its root to bind, and bind also works on a tree inflated elsewhere. bind resolves
 * 23 child IDs in a fixed sequence. It stops with an exception at the first one not found, and
 * otherwise passes all of them, with the root, to the private constructor. Every field is final,
 * so an instance always describes one view tree.
 */
package com.evdavex.teleprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavex.teleprompter.R;

public final class CameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnFlash;

  @NonNull
  public final ImageButton btnFlashAuto;

  @NonNull
  public final ImageButton btnFlashOff;

  @NonNull
  public final ImageButton btnFlashOn;

  @NonNull
  public final ImageButton btnGallery;

  @NonNull
  public final ImageButton btnGrid;

  @NonNull
  public final ImageButton btnHdr;

  @NonNull
  public final ImageButton btnSwitchCamera;

  @NonNull
  public final ImageButton btnTakePicture;

  @NonNull
  public final ImageButton btnTimer;

  @NonNull
  public final ImageButton btnTimer10;

  @NonNull
  public final ImageButton btnTimer3;

  @NonNull
  public final ImageButton btnTimerOff;

  @NonNull
  public final View gridHorizontal1;

  @NonNull
  public final View gridHorizontal2;

  @NonNull
  public final View gridVertical1;

  @NonNull
  public final View gridVertical2;

  @NonNull
  public final Group groupGridLines;

  @NonNull
  public final LinearLayout llFlashOptions;

  @NonNull
  public final LinearLayout llTimerOptions;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final View viewBg2;

  @NonNull
  public final PreviewView viewFinder;

  /**
   * Only bind calls this. The many ImageButton and View parameters mean a reordered argument in
   * bind would compile silently while binding views to the wrong fields, so both lists must stay
   * in the same order.
   */
  private CameraBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnFlash,
      @NonNull ImageButton btnFlashAuto, @NonNull ImageButton btnFlashOff,
      @NonNull ImageButton btnFlashOn, @NonNull ImageButton btnGallery,
      @NonNull ImageButton btnGrid, @NonNull ImageButton btnHdr,
      @NonNull ImageButton btnSwitchCamera, @NonNull ImageButton btnTakePicture,
      @NonNull ImageButton btnTimer, @NonNull ImageButton btnTimer10,
      @NonNull ImageButton btnTimer3, @NonNull ImageButton btnTimerOff,
      @NonNull View gridHorizontal1, @NonNull View gridHorizontal2, @NonNull View gridVertical1,
      @NonNull View gridVertical2, @NonNull Group groupGridLines,
      @NonNull LinearLayout llFlashOptions, @NonNull LinearLayout llTimerOptions,
      @NonNull TextView tvCountDown, @NonNull View viewBg2, @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.btnFlash = btnFlash;
    this.btnFlashAuto = btnFlashAuto;
    this.btnFlashOff = btnFlashOff;
    this.btnFlashOn = btnFlashOn;
    this.btnGallery = btnGallery;
    this.btnGrid = btnGrid;
    this.btnHdr = btnHdr;
    this.btnSwitchCamera = btnSwitchCamera;
    this.btnTakePicture = btnTakePicture;
    this.btnTimer = btnTimer;
    this.btnTimer10 = btnTimer10;
    this.btnTimer3 = btnTimer3;
    this.btnTimerOff = btnTimerOff;
    this.gridHorizontal1 = gridHorizontal1;
    this.gridHorizontal2 = gridHorizontal2;
    this.gridVertical1 = gridVertical1;
    this.gridVertical2 = gridVertical2;
    this.groupGridLines = groupGridLines;
    this.llFlashOptions = llFlashOptions;
    this.llTimerOptions = llTimerOptions;
    this.tvCountDown = tvCountDown;
    this.viewBg2 = viewBg2;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, no attaching; the returned root has no container layout
    // params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent goes to the inflater only so it can create suitable layout params. Attaching
    // happens by hand below, so a null parent together with attachToParent set to true fails at
    // addView.
    View root = inflater.inflate(R.layout.camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id before searching, so a break exits with id holding the first
    // missing view. For example, if tvCountDown is the only absent view, twenty lookups succeed,
    // id becomes R.id.tvCountDown, and that name ends up in the exception message.
    missingId: {
      id = R.id.btnFlash;
      // The generic result is cast to ImageButton on assignment, so a view of another class under
      // this ID throws ClassCastException rather than being reported as missing.
      ImageButton btnFlash = ViewBindings.findChildViewById(rootView, id);
      if (btnFlash == null) {
        break missingId;
      }

      id = R.id.btnFlashAuto;
      ImageButton btnFlashAuto = ViewBindings.findChildViewById(rootView, id);
      if (btnFlashAuto == null) {
        break missingId;
      }

      id = R.id.btnFlashOff;
      ImageButton btnFlashOff = ViewBindings.findChildViewById(rootView, id);
      if (btnFlashOff == null) {
        break missingId;
      }

      id = R.id.btnFlashOn;
      ImageButton btnFlashOn = ViewBindings.findChildViewById(rootView, id);
      if (btnFlashOn == null) {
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

      id = R.id.btnHdr;
      ImageButton btnHdr = ViewBindings.findChildViewById(rootView, id);
      if (btnHdr == null) {
        break missingId;
      }

      id = R.id.btnSwitchCamera;
      ImageButton btnSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchCamera == null) {
        break missingId;
      }

      id = R.id.btnTakePicture;
      ImageButton btnTakePicture = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePicture == null) {
        break missingId;
      }

      id = R.id.btnTimer;
      ImageButton btnTimer = ViewBindings.findChildViewById(rootView, id);
      if (btnTimer == null) {
        break missingId;
      }

      id = R.id.btnTimer10;
      ImageButton btnTimer10 = ViewBindings.findChildViewById(rootView, id);
      if (btnTimer10 == null) {
        break missingId;
      }

      id = R.id.btnTimer3;
      ImageButton btnTimer3 = ViewBindings.findChildViewById(rootView, id);
      if (btnTimer3 == null) {
        break missingId;
      }

      id = R.id.btnTimerOff;
      ImageButton btnTimerOff = ViewBindings.findChildViewById(rootView, id);
      if (btnTimerOff == null) {
        break missingId;
      }

      id = R.id.gridHorizontal1;
      // The order of lookups decides only which absent ID is reported when several are missing; it
      // does not change whether bind succeeds.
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

      id = R.id.llFlashOptions;
      LinearLayout llFlashOptions = ViewBindings.findChildViewById(rootView, id);
      if (llFlashOptions == null) {
        break missingId;
      }

      id = R.id.llTimerOptions;
      LinearLayout llTimerOptions = ViewBindings.findChildViewById(rootView, id);
      if (llTimerOptions == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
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

      // Reached only after all 23 lookups succeed; arguments follow the constructor's parameter
      // order one for one.
      return new CameraBinding((ConstraintLayout) rootView, btnFlash, btnFlashAuto, btnFlashOff,
          btnFlashOn, btnGallery, btnGrid, btnHdr, btnSwitchCamera, btnTakePicture, btnTimer,
          btnTimer10, btnTimer3, btnTimerOff, gridHorizontal1, gridHorizontal2, gridVertical1,
          gridVertical2, groupGridLines, llFlashOptions, llTimerOptions, tvCountDown, viewBg2,
          viewFinder);
    }
    // The resource name replaces the numeric ID in the message, so the error names the missing
    // view's ID instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
