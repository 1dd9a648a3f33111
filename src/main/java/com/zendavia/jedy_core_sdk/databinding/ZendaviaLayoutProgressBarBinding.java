/*
 * Gives typed access to the progress bar layout: a FrameLayout root whose single required child is
 * a ProgressBar. inflate builds the tree and hands it to bind, which returns the binding or throws
 * naming the missing id.
 */
package com.zendavia.jedy_core_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendavia.jedy_core_sdk.R;

public final class ZendaviaLayoutProgressBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar zendaviaProgressBar;

  /**
   * Private; bind is the only creator, and it calls this after checking that the progress bar
   * exists.
   */
  private ZendaviaLayoutProgressBarBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar zendaviaProgressBar) {
    this.rootView = rootView;
    this.zendaviaProgressBar = zendaviaProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZendaviaLayoutProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZendaviaLayoutProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.zendavia_layout_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZendaviaLayoutProgressBarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.zendavia_progress_bar;
      ProgressBar zendaviaProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (zendaviaProgressBar == null) {
        break missingId;
      }

      // A root that isn't a FrameLayout throws ClassCastException here, even after the child check
      // has passed.
      return new ZendaviaLayoutProgressBarBinding((FrameLayout) rootView, zendaviaProgressBar);
    }
    // Only reached through break, when the progress bar id wasn't found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
