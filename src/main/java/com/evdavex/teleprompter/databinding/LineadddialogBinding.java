/*
 * Binds the lineadddialog layout, a RelativeLayout root, to eight typed children: two EditTexts
 * (subtitletxt and time), the ImageViews close and done, the TextViews donetxt, linetxt and
 * serial, and a RelativeLayout toolbar. inflate builds the tree from that layout and passes it to
 * bind. bind resolves the eight ids in a fixed order and either returns a binding with every field
 * set or throws a NullPointerException naming the first id it did not find.
 */
package com.evdavex.teleprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavex.teleprompter.R;

public final class LineadddialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView done;

  @NonNull
  public final TextView donetxt;

  @NonNull
  public final TextView linetxt;

  @NonNull
  public final TextView serial;

  /**
   * Declared as EditText, so its content is read through getText(), which returns an Editable
   * rather than a String.
   */
  @NonNull
  public final EditText subtitletxt;

  /**
   * Same id name as the TextView in editscriptadapter, but bound here as EditText. A plain
   * TextView with this id in this layout would fail the cast in bind.
   */
  @NonNull
  public final EditText time;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Private; only bind calls it, after all eight lookups have succeeded.
   */
  private LineadddialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull ImageView done, @NonNull TextView donetxt, @NonNull TextView linetxt,
      @NonNull TextView serial, @NonNull EditText subtitletxt, @NonNull EditText time,
      @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.close = close;
    this.done = done;
    this.donetxt = donetxt;
    this.linetxt = linetxt;
    this.serial = serial;
    this.subtitletxt = subtitletxt;
    this.time = time;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineadddialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineadddialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false. Attaching is done manually below, so
    // a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.lineadddialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineadddialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported by name if it is missing.
    int id;
    missingId: {
      // Lookups follow the constructor's argument order, starting with close and ending with
      // toolbar.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.done;
      ImageView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.donetxt;
      TextView donetxt = ViewBindings.findChildViewById(rootView, id);
      if (donetxt == null) {
        break missingId;
      }

      id = R.id.linetxt;
      TextView linetxt = ViewBindings.findChildViewById(rootView, id);
      if (linetxt == null) {
        break missingId;
      }

      id = R.id.serial;
      TextView serial = ViewBindings.findChildViewById(rootView, id);
      if (serial == null) {
        break missingId;
      }

      id = R.id.subtitletxt;
      EditText subtitletxt = ViewBindings.findChildViewById(rootView, id);
      if (subtitletxt == null) {
        break missingId;
      }

      // The lookup result is cast to EditText on assignment, so a found view of another class
      // throws ClassCastException rather than breaking out to the missing-id error.
      id = R.id.time;
      EditText time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. The cast assumes the layout's root is a
      // RelativeLayout.
      return new LineadddialogBinding((RelativeLayout) rootView, close, done, donetxt, linetxt,
          serial, subtitletxt, time, toolbar);
    }
    // id still names the failed lookup. For example, if done is absent, the error reports done
    // even when later views such as serial are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
