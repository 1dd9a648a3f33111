/*
 * Binds the views of the image_slider_item_layout layout. An inflate overload loads it, bind
 * checks that the root holds the image and two text views, and the private constructor stores them
 * with the root. The root doubles as the scroll field, so the layout's top view must be a
 * ConstraintLayout.
 */
package nornevia.messaggeannouncer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nornevia.messaggeannouncer.R;

public final class ImageSliderItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView under a second name, so a change made through either shows through
   * both.
   */
  @NonNull
  public final ConstraintLayout scroll;

  @NonNull
  public final ImageView slideImg;

  @NonNull
  public final TextView slideTxt;

  @NonNull
  public final TextView slideTxt1;

  private ImageSliderItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout scroll, @NonNull ImageView slideImg, @NonNull TextView slideTxt,
      @NonNull TextView slideTxt1) {
    this.rootView = rootView;
    this.scroll = scroll;
    this.slideImg = slideImg;
    this.slideTxt = slideTxt;
    this.slideTxt1 = slideTxt1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageSliderItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageSliderItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and attached by hand afterwards, so the returned view is
    // always the item root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.image_slider_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSliderItemLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // Taken from the root instead of looked up, and cast before any child check. A root of
      // another class therefore throws ClassCastException whether or not the children exist.
      ConstraintLayout scroll = (ConstraintLayout) rootView;

      id = R.id.slideImg;
      ImageView slideImg = ViewBindings.findChildViewById(rootView, id);
      if (slideImg == null) {
        break missingId;
      }

      id = R.id.slideTxt;
      TextView slideTxt = ViewBindings.findChildViewById(rootView, id);
      if (slideTxt == null) {
        break missingId;
      }

      id = R.id.slideTxt1;
      TextView slideTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (slideTxt1 == null) {
        break missingId;
      }

      return new ImageSliderItemLayoutBinding((ConstraintLayout) rootView, scroll, slideImg,
          slideTxt, slideTxt1);
    }
    // id holds the last id tried, which is the one that failed. With only slideTxt1 missing, the
    // message ends in slideTxt1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
