/*
 * Binds the flashlight screen's layout to typed fields: an image view, a nested toolbar binding
 * and a scroll view. The inflate overloads load R.layout.fragment_flash_ligh and pass the root to
 * bind. bind checks each child by id, wraps the toolbar view with ToolbarBinding.bind and builds
 * the instance. When a child is missing, bind throws a NullPointerException naming it instead of
 * returning a partly filled binding.
 */
package nornevia.messaggeannouncer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nornevia.messaggeannouncer.R;

public final class FragmentFlashLighBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView flashOn;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ScrollView whatsappScreenScroller;

  private FragmentFlashLighBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView flashOn, @NonNull ToolbarBinding toolbar,
      @NonNull ScrollView whatsappScreenScroller) {
    this.rootView = rootView;
    this.flashOn = flashOn;
    this.toolbar = toolbar;
    this.whatsappScreenScroller = whatsappScreenScroller;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlashLighBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container, and the caller attaches
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlashLighBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false gives the root matching layout params.
    // Attaching is done separately below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_flash_ligh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlashLighBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.flashOn;
      ImageView flashOn = ViewBindings.findChildViewById(rootView, id);
      if (flashOn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is found as a plain View and only its nested binding is kept, so callers reach
      // the toolbar's parts through that binding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This runs before the scroller lookup, so a failure inside the toolbar binding is raised
      // before the scroller is checked.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.whatsappScreenScroller;
      ScrollView whatsappScreenScroller = ViewBindings.findChildViewById(rootView, id);
      if (whatsappScreenScroller == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout. A layout with another
      // root type throws ClassCastException here even when every child was found.
      return new FragmentFlashLighBinding((ConstraintLayout) rootView, flashOn, binding_toolbar,
          whatsappScreenScroller);
    }
    // id holds whichever id failed last, so the message names that single view by its
    // package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
