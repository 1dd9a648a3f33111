/*
 * Binds the FAQ screen's layout to typed fields, so a caller reaches its description text, toolbar
 * and scroll view without repeated lookups. Both inflate overloads load R.layout.fragment_f_a_q
 * and pass the root to bind. bind looks up each required child by id and builds the instance, and
 * it can also be called on a view that was inflated elsewhere. getRoot returns the
 * ConstraintLayout at the top of the layout.
 */
package nornevia.messaggeannouncer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nornevia.messaggeannouncer.R;

public final class FragmentFAQBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionTextId;

  @NonNull
  public final Toolbar faqToolbarId;

  @NonNull
  public final ScrollView scrollerId;

  private FragmentFAQBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionTextId, @NonNull Toolbar faqToolbarId,
      @NonNull ScrollView scrollerId) {
    this.rootView = rootView;
    this.descriptionTextId = descriptionTextId;
    this.faqToolbarId = faqToolbarId;
    this.scrollerId = scrollerId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFAQBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout size attributes are not applied until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFAQBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params, and attaching is always
    // false here. addView below does the attaching, so a true attachToParent with a null parent
    // fails at that call.
    View root = inflater.inflate(R.layout.fragment_f_a_q, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFAQBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.descriptionTextId;
      // The lookups run in field order, so when several views are absent the exception names the
      // first one in this sequence.
      TextView descriptionTextId = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextId == null) {
        break missingId;
      }

      id = R.id.faqToolbarId;
      Toolbar faqToolbarId = ViewBindings.findChildViewById(rootView, id);
      if (faqToolbarId == null) {
        break missingId;
      }

      id = R.id.scrollerId;
      ScrollView scrollerId = ViewBindings.findChildViewById(rootView, id);
      if (scrollerId == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout, and any other root type
      // fails here with ClassCastException instead of the missing-view error.
      return new FragmentFAQBinding((ConstraintLayout) rootView, descriptionTextId, faqToolbarId,
          scrollerId);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
