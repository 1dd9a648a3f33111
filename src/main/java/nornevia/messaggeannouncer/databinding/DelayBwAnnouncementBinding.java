/*
 * Binds the views of the delay_bw_announcement layout to typed fields: cancel and save texts, a
 * title text, a radio group and four radio buttons. Callers use an inflate overload, which ends in
 * bind, or call bind directly on an existing root. bind looks up each of the eight children and
 * creates an instance only when every lookup succeeds. On the first failure it throws an exception
 * naming the missing id. The instance holds only references into the inflated hierarchy and no
 * other state.
 */
package nornevia.messaggeannouncer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nornevia.messaggeannouncer.R;

public final class DelayBwAnnouncementBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot; declared as ConstraintLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelButtonId;

  @NonNull
  public final TextView delayRepeatedTextId;

  @NonNull
  public final AppCompatRadioButton radioButtonFour;

  @NonNull
  public final AppCompatRadioButton radioButtonOne;

  @NonNull
  public final AppCompatRadioButton radioButtonThree;

  @NonNull
  public final AppCompatRadioButton radioButtonTwo;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView saveButtonId;

  /**
   * Private, so only bind creates instances, after checking each view for null. Positional
   * parameters of the same type, such as the four radio buttons, can be swapped without a compile
   * error, so argument order must match the field each view belongs to.
   */
  private DelayBwAnnouncementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelButtonId, @NonNull TextView delayRepeatedTextId,
      @NonNull AppCompatRadioButton radioButtonFour, @NonNull AppCompatRadioButton radioButtonOne,
      @NonNull AppCompatRadioButton radioButtonThree, @NonNull AppCompatRadioButton radioButtonTwo,
      @NonNull RadioGroup radioGroup, @NonNull TextView saveButtonId) {
    this.rootView = rootView;
    this.cancelButtonId = cancelButtonId;
    this.delayRepeatedTextId = delayRepeatedTextId;
    this.radioButtonFour = radioButtonFour;
    this.radioButtonOne = radioButtonOne;
    this.radioButtonThree = radioButtonThree;
    this.radioButtonTwo = radioButtonTwo;
    this.radioGroup = radioGroup;
    this.saveButtonId = saveButtonId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelayBwAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given container layout params; the caller
    // adds getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelayBwAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root and not the parent,
    // and bind receives the right view.
    View root = inflater.inflate(R.layout.delay_bw_announcement, parent, false);
    // parent must be non-null when attachToParent is true, because addView is invoked on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelayBwAnnouncementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null result breaks out of this labeled block and skips construction. Lookups run in this
    // order, so if delayRepeatedTextId and radioButtonTwo are both absent, only
    // delayRepeatedTextId is reported.
    missingId: {
      id = R.id.cancelButtonId;
      TextView cancelButtonId = ViewBindings.findChildViewById(rootView, id);
      if (cancelButtonId == null) {
        break missingId;
      }

      id = R.id.delayRepeatedTextId;
      TextView delayRepeatedTextId = ViewBindings.findChildViewById(rootView, id);
      if (delayRepeatedTextId == null) {
        break missingId;
      }

      id = R.id.radioButtonFour;
      AppCompatRadioButton radioButtonFour = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFour == null) {
        break missingId;
      }

      id = R.id.radioButtonOne;
      AppCompatRadioButton radioButtonOne = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonOne == null) {
        break missingId;
      }

      id = R.id.radioButtonThree;
      AppCompatRadioButton radioButtonThree = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonThree == null) {
        break missingId;
      }

      id = R.id.radioButtonTwo;
      AppCompatRadioButton radioButtonTwo = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonTwo == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.saveButtonId;
      TextView saveButtonId = ViewBindings.findChildViewById(rootView, id);
      if (saveButtonId == null) {
        break missingId;
      }

      // Reached only when all eight views were found. Passing bind a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new DelayBwAnnouncementBinding((ConstraintLayout) rootView, cancelButtonId,
          delayRepeatedTextId, radioButtonFour, radioButtonOne, radioButtonThree, radioButtonTwo,
          radioGroup, saveButtonId);
    }
    // id still holds the failed lookup's id, and getResourceName renders it as package:type/entry,
    // e.g. ending in ":id/saveButtonId" if only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
