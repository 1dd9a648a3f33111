/*
 * Binds the views of the item_carousel layout. An inflate overload loads it, bind casts the root
 * and finds four children by id, and the private constructor keeps them all as final references.
 * carouselItemContainer is the root itself, and continueBtn is typed as a ShimmerFrameLayout
 * container rather than as a plain view.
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

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ItemCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView under a second name.
   */
  @NonNull
  public final ConstraintLayout carouselItemContainer;

  /**
   * Typed as the shimmer container itself, so calls on it act on that container, not on any view
   * it holds.
   */
  @NonNull
  public final ShimmerFrameLayout continueBtn;

  @NonNull
  public final ImageView listItemImage;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView sliderName;

  @NonNull
  public final TextView sliderName1;

  private ItemCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout carouselItemContainer,
      @NonNull ShimmerFrameLayout continueBtn, @NonNull ImageView listItemImage,
      @NonNull TextView price, @NonNull TextView sliderName, @NonNull TextView sliderName1) {
    this.rootView = rootView;
    this.carouselItemContainer = carouselItemContainer;
    this.continueBtn = continueBtn;
    this.listItemImage = listItemImage;
    this.price = price;
    this.sliderName = sliderName;
    this.sliderName1 = sliderName1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the item root that bind needs. parent, if given,
    // only supplies layout params until the manual addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarouselBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // Cast from the root before any lookup, so a root of another class fails with
      // ClassCastException before any missing view is reported.
      ConstraintLayout carouselItemContainer = (ConstraintLayout) rootView;

      id = R.id.continueBtn;
      ShimmerFrameLayout continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      // The id is list_item_image while the field is listItemImage. Renaming the id in the layout
      // requires changing this constant.
      id = R.id.list_item_image;
      ImageView listItemImage = ViewBindings.findChildViewById(rootView, id);
      if (listItemImage == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.sliderName;
      TextView sliderName = ViewBindings.findChildViewById(rootView, id);
      if (sliderName == null) {
        break missingId;
      }

      id = R.id.sliderName1;
      TextView sliderName1 = ViewBindings.findChildViewById(rootView, id);
      if (sliderName1 == null) {
        break missingId;
      }

      // sliderName and sliderName1 are both TextView, so swapping them here would still compile
      // but point each field at the other view.
      return new ItemCarouselBinding((ConstraintLayout) rootView, carouselItemContainer, continueBtn,
          listItemImage, price, sliderName, sliderName1);
    }
    // Names the first absent child in lookup order. With price and sliderName both missing, the
    // message shows price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
