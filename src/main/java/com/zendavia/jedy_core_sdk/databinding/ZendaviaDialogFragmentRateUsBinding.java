/*
 * Binds the rate-us dialog layout through data binding rather than plain view binding: six
 * required child views and one ratingSet variable. This abstract class holds the view fields and
 * the variable. bind looks up each child by id and returns a
 * ZendaviaDialogFragmentRateUsBindingImpl, which applies ratingSet to the views during its binding
 * pass. A missing child throws, naming the first id not found.
 */
package com.zendavia.jedy_core_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;

import com.zendavia.jedy_core_sdk.R;

public abstract class ZendaviaDialogFragmentRateUsBinding extends ViewDataBinding {
  @NonNull
  public final Button zendaviaRateUsBtn;

  @NonNull
  public final ImageButton zendaviaRateUsCloseBtn;

  @NonNull
  public final TextView zendaviaRateUsExitBtn;

  @NonNull
  public final RatingBar zendaviaRateUsRatingBar;

  @NonNull
  public final TextView zendaviaRateUsSubtitle;

  @NonNull
  public final TextView zendaviaRateUsTitle;

  /**
   * Backing value of ratingSet; written by the subclass setter and read by getRatingSet and by the
   * Impl when it executes bindings.
   */
  protected boolean mRatingSet;

  /**
   * _localFieldCount is how many observable fields the binding watches; the Impl passes 0.
   */
  protected ZendaviaDialogFragmentRateUsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button zendaviaRateUsBtn, ImageButton zendaviaRateUsCloseBtn,
      TextView zendaviaRateUsExitBtn, RatingBar zendaviaRateUsRatingBar,
      TextView zendaviaRateUsSubtitle, TextView zendaviaRateUsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.zendaviaRateUsBtn = zendaviaRateUsBtn;
    this.zendaviaRateUsCloseBtn = zendaviaRateUsCloseBtn;
    this.zendaviaRateUsExitBtn = zendaviaRateUsExitBtn;
    this.zendaviaRateUsRatingBar = zendaviaRateUsRatingBar;
    this.zendaviaRateUsSubtitle = zendaviaRateUsSubtitle;
    this.zendaviaRateUsTitle = zendaviaRateUsTitle;
  }

  /**
   * Abstract so the Impl can both store the value and mark its binding dirty for a rebind.
   */
  public abstract void setRatingSet(boolean ratingSet);

  /**
   * Returns the stored value, not the rate button's enabled state, which only follows after a
   * binding pass.
   */
  public boolean getRatingSet() {
    return mRatingSet;
  }

  @NonNull
  public static ZendaviaDialogFragmentRateUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZendaviaDialogFragmentRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflated unattached, then added to root only when attachToRoot is true; that case requires
    // root to be non-null.
    View view = inflater.inflate(R.layout.zendavia_dialog_fragment_rate_us, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ZendaviaDialogFragmentRateUsBinding bind(@NonNull View view) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Children are checked in the listed order, so when several are missing the error reports the
    // first of them.
    missingId: {
      id = R.id.zendavia_rate_us_btn;
      Button zendaviaRateUsBtn = ViewBindings.findChildViewById(view, id);
      if (zendaviaRateUsBtn == null) {
        break missingId;
      }

      id = R.id.zendavia_rate_us_close_btn;
      ImageButton zendaviaRateUsCloseBtn = ViewBindings.findChildViewById(view, id);
      if (zendaviaRateUsCloseBtn == null) {
        break missingId;
      }

      id = R.id.zendavia_rate_us_exit_btn;
      TextView zendaviaRateUsExitBtn = ViewBindings.findChildViewById(view, id);
      if (zendaviaRateUsExitBtn == null) {
        break missingId;
      }

      id = R.id.zendavia_rate_us_rating_bar;
      RatingBar zendaviaRateUsRatingBar = ViewBindings.findChildViewById(view, id);
      if (zendaviaRateUsRatingBar == null) {
        break missingId;
      }

      id = R.id.zendavia_rate_us_subtitle;
      TextView zendaviaRateUsSubtitle = ViewBindings.findChildViewById(view, id);
      if (zendaviaRateUsSubtitle == null) {
        break missingId;
      }

      id = R.id.zendavia_rate_us_title;
      TextView zendaviaRateUsTitle = ViewBindings.findChildViewById(view, id);
      if (zendaviaRateUsTitle == null) {
        break missingId;
      }

      // No binding component is passed. Unlike the plain bindings, the root is not cast, so any
      // view type can be the root.
      return new ZendaviaDialogFragmentRateUsBindingImpl(null, view, zendaviaRateUsBtn,
          zendaviaRateUsCloseBtn, zendaviaRateUsExitBtn, zendaviaRateUsRatingBar,
          zendaviaRateUsSubtitle, zendaviaRateUsTitle);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
