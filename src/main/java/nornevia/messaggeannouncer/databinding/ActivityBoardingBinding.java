/*
 * Gives typed access to the views of the activity_boarding layout. inflate builds the view tree
 * from the layout resource and passes its root to bind. bind looks up eight required children by
 * id and, only if all are found, stores them with the root ConstraintLayout in final fields that
 * callers read directly. A layout that lacks any of these ids fails when bind runs, not later when
 * a field is first used.
 */
package nornevia.messaggeannouncer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import nornevia.messaggeannouncer.R;
import nornevia.messaggeannouncer._utils.PageIndicatorView;

/**
 * Immutable once built; only bind calls the private constructor.
 */
public final class ActivityBoardingBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a layout with any other root type throws
   * ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adRel;

  @NonNull
  public final TextView back;

  /**
   * Named after the into_tab_layout id and typed as the app's PageIndicatorView.
   */
  @NonNull
  public final PageIndicatorView intoTabLayout;

  @NonNull
  public final FrameLayout nativeAd;

  @NonNull
  public final TextView next;

  @NonNull
  public final ConstraintLayout scroll;

  @NonNull
  public final TextView skip;

  /**
   * Bound from the view_Pager id.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private ActivityBoardingBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout adRel,
      @NonNull TextView back, @NonNull PageIndicatorView intoTabLayout,
      @NonNull FrameLayout nativeAd, @NonNull TextView next, @NonNull ConstraintLayout scroll,
      @NonNull TextView skip, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.adRel = adRel;
    this.back = back;
    this.intoTabLayout = intoTabLayout;
    this.nativeAd = nativeAd;
    this.next = next;
    this.scroll = scroll;
    this.skip = skip;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent only supplies layout params; attaching is done by
    // addView below.
    View root = inflater.inflate(R.layout.activity_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBoardingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves id holding the missing view's resource id
    // for the error below.
    missingId: {
      id = R.id.adRel;
      // Searches the children of rootView for the id and returns null when it is absent.
      RelativeLayout adRel = ViewBindings.findChildViewById(rootView, id);
      if (adRel == null) {
        break missingId;
      }

      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.into_tab_layout;
      PageIndicatorView intoTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (intoTabLayout == null) {
        break missingId;
      }

      id = R.id.nativeAd;
      FrameLayout nativeAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.scroll;
      ConstraintLayout scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.view_Pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null.
      return new ActivityBoardingBinding((ConstraintLayout) rootView, adRel, back, intoTabLayout,
          nativeAd, next, scroll, skip, viewPager);
    }
    // Converts the numeric id into its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
