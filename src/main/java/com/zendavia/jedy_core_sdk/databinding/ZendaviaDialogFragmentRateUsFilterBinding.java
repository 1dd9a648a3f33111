/*
 * Gives typed access to the rate-us filter dialog layout: a LinearLayout root holding a dismiss
 * text, a header icon, a title, and negative and positive buttons. The inflate overloads build the
 * tree and pass it to bind. bind resolves each child by id in a fixed order, then either returns a
 * binding holding all five or throws for the first id it could not find.
 */
package com.zendavia.jedy_core_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendavia.jedy_core_sdk.R;

public final class ZendaviaDialogFragmentRateUsFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView zendaViaSdkRateUsDismissBtn;

  @NonNull
  public final ImageView zendaViaSdkRateUsFilterHeaderIcon;

  @NonNull
  public final TextView zendaViaSdkRateUsFilterTitle;

  @NonNull
  public final Button zendaViaSdkRateUsNegativeBtn;

  @NonNull
  public final Button zendaViaSdkRateUsPositiveBtn;

  /**
   * Private, so instances come only from bind, which has already checked that every field is
   * non-null.
   */
  private ZendaviaDialogFragmentRateUsFilterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView zendaViaSdkRateUsDismissBtn,
      @NonNull ImageView zendaViaSdkRateUsFilterHeaderIcon,
      @NonNull TextView zendaViaSdkRateUsFilterTitle, @NonNull Button zendaViaSdkRateUsNegativeBtn,
      @NonNull Button zendaViaSdkRateUsPositiveBtn) {
    this.rootView = rootView;
    this.zendaViaSdkRateUsDismissBtn = zendaViaSdkRateUsDismissBtn;
    this.zendaViaSdkRateUsFilterHeaderIcon = zendaViaSdkRateUsFilterHeaderIcon;
    this.zendaViaSdkRateUsFilterTitle = zendaViaSdkRateUsFilterTitle;
    this.zendaViaSdkRateUsNegativeBtn = zendaViaSdkRateUsNegativeBtn;
    this.zendaViaSdkRateUsPositiveBtn = zendaViaSdkRateUsPositiveBtn;
  }

  /**
   * Returns the same LinearLayout passed to bind, cast from View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZendaviaDialogFragmentRateUsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZendaviaDialogFragmentRateUsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params even though attachment is done by hand below;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.zendavia_dialog_fragment_rate_us_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZendaviaDialogFragmentRateUsFilterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // On a break, id still names the child that failed, and control falls to the error path after
    // the block.
    missingId: {
      // The lookup searches below the root, not the root itself, so the root's own id can't
      // satisfy it.
      id = R.id.zenda_via_sdk_rate_us_dismiss_btn;
      TextView zendaViaSdkRateUsDismissBtn = ViewBindings.findChildViewById(rootView, id);
      if (zendaViaSdkRateUsDismissBtn == null) {
        break missingId;
      }

      id = R.id.zenda_via_sdk_rate_us_filter_header_icon;
      ImageView zendaViaSdkRateUsFilterHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (zendaViaSdkRateUsFilterHeaderIcon == null) {
        break missingId;
      }

      id = R.id.zenda_via_sdk_rate_us_filter_title;
      TextView zendaViaSdkRateUsFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (zendaViaSdkRateUsFilterTitle == null) {
        break missingId;
      }

      id = R.id.zenda_via_sdk_rate_us_negative_btn;
      Button zendaViaSdkRateUsNegativeBtn = ViewBindings.findChildViewById(rootView, id);
      if (zendaViaSdkRateUsNegativeBtn == null) {
        break missingId;
      }

      id = R.id.zenda_via_sdk_rate_us_positive_btn;
      Button zendaViaSdkRateUsPositiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (zendaViaSdkRateUsPositiveBtn == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; the layout's root element decides whether it succeeds.
      return new ZendaviaDialogFragmentRateUsFilterBinding((LinearLayout) rootView,
          zendaViaSdkRateUsDismissBtn, zendaViaSdkRateUsFilterHeaderIcon,
          zendaViaSdkRateUsFilterTitle, zendaViaSdkRateUsNegativeBtn, zendaViaSdkRateUsPositiveBtn);
    }
    // The message carries the resource name in package:type/entry form. For example, if only the
    // title is missing, the message ends in id/zenda_via_sdk_rate_us_filter_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
