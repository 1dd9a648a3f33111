/*
 * Binds the feedback screen's layout to typed fields, so a caller can use its text views, image
 * views, edit field, containers and scroll view directly. The inflate overloads load
 * R.layout.fragment_feedback and send the root through bind. bind resolves every required child by
 * id in a fixed order, wraps the included toolbar in its own ToolbarBinding, and passes all the
 * results to the private constructor. If any lookup comes back empty, bind reports that view's
 * resource name in a NullPointerException and no instance is created. The fields are final and set
 * once, so they stay tied to the view tree that was bound.
 */
package nornevia.messaggeannouncer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nornevia.messaggeannouncer.R;

public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commentTv;

  @NonNull
  public final ConstraintLayout e1;

  @NonNull
  public final ImageView e1Img;

  @NonNull
  public final ImageView e1Img1;

  @NonNull
  public final TextView e1Tv;

  @NonNull
  public final ConstraintLayout e2;

  @NonNull
  public final ImageView e2Img;

  @NonNull
  public final ImageView e2Img1;

  @NonNull
  public final TextView e2Tv;

  @NonNull
  public final ConstraintLayout e3;

  @NonNull
  public final ImageView e3Img;

  @NonNull
  public final ImageView e3Img1;

  @NonNull
  public final TextView e3Tv;

  @NonNull
  public final ConstraintLayout e4;

  @NonNull
  public final ImageView e4Img;

  @NonNull
  public final ImageView e4Img1;

  @NonNull
  public final TextView e4Tv;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ConstraintLayout feedbackEmoji;

  @NonNull
  public final ConstraintLayout feedbackLayout;

  @NonNull
  public final TextView feedbackTv;

  @NonNull
  public final TextView noteTv;

  @NonNull
  public final TextView reactionTv;

  @NonNull
  public final TextView send;

  @NonNull
  public final TextView suggestionTv;

  @NonNull
  public final ConstraintLayout tab;

  /**
   * This field holds a nested binding rather than a view, so the toolbar's own children are
   * reached through its fields and not through this class.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final ScrollView whatsappScreenScroller;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is already checked as
   * non-null. The argument order must match the order bind passes them in.
   */
  private FragmentFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commentTv, @NonNull ConstraintLayout e1, @NonNull ImageView e1Img,
      @NonNull ImageView e1Img1, @NonNull TextView e1Tv, @NonNull ConstraintLayout e2,
      @NonNull ImageView e2Img, @NonNull ImageView e2Img1, @NonNull TextView e2Tv,
      @NonNull ConstraintLayout e3, @NonNull ImageView e3Img, @NonNull ImageView e3Img1,
      @NonNull TextView e3Tv, @NonNull ConstraintLayout e4, @NonNull ImageView e4Img,
      @NonNull ImageView e4Img1, @NonNull TextView e4Tv, @NonNull EditText editText,
      @NonNull ConstraintLayout feedbackEmoji, @NonNull ConstraintLayout feedbackLayout,
      @NonNull TextView feedbackTv, @NonNull TextView noteTv, @NonNull TextView reactionTv,
      @NonNull TextView send, @NonNull TextView suggestionTv, @NonNull ConstraintLayout tab,
      @NonNull ToolbarBinding toolbar, @NonNull View v1, @NonNull View v2,
      @NonNull ScrollView whatsappScreenScroller) {
    this.rootView = rootView;
    this.commentTv = commentTv;
    this.e1 = e1;
    this.e1Img = e1Img;
    this.e1Img1 = e1Img1;
    this.e1Tv = e1Tv;
    this.e2 = e2;
    this.e2Img = e2Img;
    this.e2Img1 = e2Img1;
    this.e2Tv = e2Tv;
    this.e3 = e3;
    this.e3Img = e3Img;
    this.e3Img1 = e3Img1;
    this.e3Tv = e3Tv;
    this.e4 = e4;
    this.e4Img = e4Img;
    this.e4Img1 = e4Img1;
    this.e4Tv = e4Tv;
    this.editText = editText;
    this.feedbackEmoji = feedbackEmoji;
    this.feedbackLayout = feedbackLayout;
    this.feedbackTv = feedbackTv;
    this.noteTv = noteTv;
    this.reactionTv = reactionTv;
    this.send = send;
    this.suggestionTv = suggestionTv;
    this.tab = tab;
    this.toolbar = toolbar;
    this.v1 = v1;
    this.v2 = v2;
    this.whatsappScreenScroller = whatsappScreenScroller;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form never attaches, so the caller must add getRoot() to a container
    // itself, for example by returning it from a fragment's view callback.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when attachToParent is true. Attaching happens through
    // addView below, which needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      // Attaching before bind means the child lookups run on a root that already sits in the
      // parent's hierarchy. bind only searches below the root, so the result is the same either
      // way.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.commentTv;
      // findChildViewById searches the views below rootView and never matches rootView itself. Its
      // generic result is cast to the declared type, so a view with this id but a different class
      // fails with ClassCastException.
      TextView commentTv = ViewBindings.findChildViewById(rootView, id);
      if (commentTv == null) {
        break missingId;
      }

      id = R.id.e1;
      ConstraintLayout e1 = ViewBindings.findChildViewById(rootView, id);
      if (e1 == null) {
        break missingId;
      }

      id = R.id.e1Img;
      ImageView e1Img = ViewBindings.findChildViewById(rootView, id);
      if (e1Img == null) {
        break missingId;
      }

      id = R.id.e1Img1;
      ImageView e1Img1 = ViewBindings.findChildViewById(rootView, id);
      if (e1Img1 == null) {
        break missingId;
      }

      id = R.id.e1Tv;
      TextView e1Tv = ViewBindings.findChildViewById(rootView, id);
      if (e1Tv == null) {
        break missingId;
      }

      id = R.id.e2;
      ConstraintLayout e2 = ViewBindings.findChildViewById(rootView, id);
      if (e2 == null) {
        break missingId;
      }

      id = R.id.e2Img;
      ImageView e2Img = ViewBindings.findChildViewById(rootView, id);
      if (e2Img == null) {
        break missingId;
      }

      id = R.id.e2Img1;
      ImageView e2Img1 = ViewBindings.findChildViewById(rootView, id);
      if (e2Img1 == null) {
        break missingId;
      }

      id = R.id.e2Tv;
      TextView e2Tv = ViewBindings.findChildViewById(rootView, id);
      if (e2Tv == null) {
        break missingId;
      }

      id = R.id.e3;
      ConstraintLayout e3 = ViewBindings.findChildViewById(rootView, id);
      if (e3 == null) {
        break missingId;
      }

      id = R.id.e3Img;
      ImageView e3Img = ViewBindings.findChildViewById(rootView, id);
      if (e3Img == null) {
        break missingId;
      }

      id = R.id.e3Img1;
      ImageView e3Img1 = ViewBindings.findChildViewById(rootView, id);
      if (e3Img1 == null) {
        break missingId;
      }

      id = R.id.e3Tv;
      TextView e3Tv = ViewBindings.findChildViewById(rootView, id);
      if (e3Tv == null) {
        break missingId;
      }

      id = R.id.e4;
      ConstraintLayout e4 = ViewBindings.findChildViewById(rootView, id);
      if (e4 == null) {
        break missingId;
      }

      id = R.id.e4Img;
      ImageView e4Img = ViewBindings.findChildViewById(rootView, id);
      if (e4Img == null) {
        break missingId;
      }

      id = R.id.e4Img1;
      ImageView e4Img1 = ViewBindings.findChildViewById(rootView, id);
      if (e4Img1 == null) {
        break missingId;
      }

      id = R.id.e4Tv;
      TextView e4Tv = ViewBindings.findChildViewById(rootView, id);
      if (e4Tv == null) {
        break missingId;
      }

      id = R.id.editText;
      // The EditText is stored as the view itself, so any text a caller reads from it is live and
      // not a copy taken at bind time.
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.feedbackEmoji;
      ConstraintLayout feedbackEmoji = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEmoji == null) {
        break missingId;
      }

      id = R.id.feedbackLayout;
      ConstraintLayout feedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLayout == null) {
        break missingId;
      }

      id = R.id.feedbackTv;
      TextView feedbackTv = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTv == null) {
        break missingId;
      }

      id = R.id.noteTv;
      TextView noteTv = ViewBindings.findChildViewById(rootView, id);
      if (noteTv == null) {
        break missingId;
      }

      id = R.id.reactionTv;
      TextView reactionTv = ViewBindings.findChildViewById(rootView, id);
      if (reactionTv == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.suggestionTv;
      TextView suggestionTv = ViewBindings.findChildViewById(rootView, id);
      if (suggestionTv == null) {
        break missingId;
      }

      id = R.id.tab;
      ConstraintLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is fetched as a plain View because it only serves as the root that
      // ToolbarBinding.bind searches. The id is set first so that, if it is missing, the error
      // names the toolbar.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any failure inside it surfaces
      // before v1, v2 and the scroller are checked.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.v1;
      // v1 and v2 are looked up as plain View, so any view class under those ids is accepted
      // without a cast failure.
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.whatsappScreenScroller;
      ScrollView whatsappScreenScroller = ViewBindings.findChildViewById(rootView, id);
      if (whatsappScreenScroller == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a ConstraintLayout. The nested binding_toolbar
      // goes in where the toolbar view was found, so the toolbar field never holds the raw view.
      return new FragmentFeedbackBinding((ConstraintLayout) rootView, commentTv, e1, e1Img, e1Img1,
          e1Tv, e2, e2Img, e2Img1, e2Tv, e3, e3Img, e3Img1, e3Tv, e4, e4Img, e4Img1, e4Tv,
          editText, feedbackEmoji, feedbackLayout, feedbackTv, noteTv, reactionTv, send,
          suggestionTv, tab, binding_toolbar, v1, v2, whatsappScreenScroller);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly the
    // view that was missing. For example, a layout without editText reports the entry name for
    // R.id.editText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
