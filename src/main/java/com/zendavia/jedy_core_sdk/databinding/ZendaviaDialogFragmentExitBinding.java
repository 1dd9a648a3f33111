/*
 * Gives typed access to the exit dialog layout: a LinearLayout root with an ad container, a close
 * button and a title. Both inflate overloads build the view tree and pass it to bind. bind finds
 * each child by id and returns the binding, or throws naming the first id it could not find.
 */
package com.zendavia.jedy_core_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendavia.jedy_core_sdk.R;

public final class ZendaviaDialogFragmentExitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout zendaviaDialogExitAdContainer;

  @NonNull
  public final Button zendaviaDialogExitCloseBtn;

  @NonNull
  public final TextView zendaviaDialogExitTitle;

  private ZendaviaDialogFragmentExitBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout zendaviaDialogExitAdContainer, @NonNull Button zendaviaDialogExitCloseBtn,
      @NonNull TextView zendaviaDialogExitTitle) {
    this.rootView = rootView;
    this.zendaviaDialogExitAdContainer = zendaviaDialogExitAdContainer;
    this.zendaviaDialogExitCloseBtn = zendaviaDialogExitCloseBtn;
    this.zendaviaDialogExitTitle = zendaviaDialogExitTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZendaviaDialogFragmentExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZendaviaDialogFragmentExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added below only when asked. Passing parent still lets the root get
    // its layout params. attachToParent true needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.zendavia_dialog_fragment_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZendaviaDialogFragmentExitBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // A labeled block: any break skips the return and lands on the error path, with id still
    // holding the child that was missing.
    missingId: {
      id = R.id.zendavia_dialog_exit_ad_container;
      FrameLayout zendaviaDialogExitAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (zendaviaDialogExitAdContainer == null) {
        break missingId;
      }

      id = R.id.zendavia_dialog_exit_close_btn;
      Button zendaviaDialogExitCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (zendaviaDialogExitCloseBtn == null) {
        break missingId;
      }

      id = R.id.zendavia_dialog_exit_title;
      TextView zendaviaDialogExitTitle = ViewBindings.findChildViewById(rootView, id);
      if (zendaviaDialogExitTitle == null) {
        break missingId;
      }

      // The root is cast, so a layout whose root isn't a LinearLayout throws ClassCastException
      // here.
      return new ZendaviaDialogFragmentExitBinding((LinearLayout) rootView,
          zendaviaDialogExitAdContainer, zendaviaDialogExitCloseBtn, zendaviaDialogExitTitle);
    }
    // getResourceName gives the package:type/entry form, so the message names the missing view's
    // id entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
