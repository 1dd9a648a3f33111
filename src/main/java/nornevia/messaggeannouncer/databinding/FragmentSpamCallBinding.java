/*
 * Binds the fragment_spam_call layout's required children to typed, final fields, including a
 * RecyclerView, a Slider and a nested ToolbarBinding. Inflating with either inflate method leads
 * into bind. bind checks seventeen ids in a fixed order and constructs the object only if none is
 * missing; the first absent id is reported in a NullPointerException. The root view stays private
 * and is returned by getRoot as a ConstraintLayout.
 */
package nornevia.messaggeannouncer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nornevia.messaggeannouncer.R;

import com.google.android.material.slider.Slider;

public final class FragmentSpamCallBinding implements ViewBinding {
  /**
   * Set only from bind's rootView, after that view has been cast to ConstraintLayout, and returned
   * by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView announcementTextId;

  @NonNull
  public final TextView apply;

  @NonNull
  public final ConstraintLayout covered;

  @NonNull
  public final TextView delayBetweenAnnounce;

  @NonNull
  public final TextView delayBetweenAnnounce1;

  @NonNull
  public final ConstraintLayout delayBetweenAnnounceContainer;

  @NonNull
  public final ConstraintLayout delayBetweenAnnounceContainer1;

  @NonNull
  public final TextView delayBetweenAnnounceTime;

  @NonNull
  public final TextView delayBetweenAnnounceTime1;

  @NonNull
  public final TextView enableCallTextId;

  @NonNull
  public final ImageView onOff;

  @NonNull
  public final RecyclerView recyclerVoice;

  @NonNull
  public final Slider slider1;

  /**
   * Not the raw toolbar view but the ToolbarBinding that bind created from it, so the toolbar's
   * inner views are reached through this field.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ScrollView whatsappScreenScroller;

  @NonNull
  public final ConstraintLayout whatsappSettingSwitchContainerId;

  @NonNull
  public final ImageView whatsappSwitchId;

  /**
   * Private, so instances come only from bind, and bind calls this only after confirming every
   * argument is non-null.
   */
  private FragmentSpamCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView announcementTextId, @NonNull TextView apply,
      @NonNull ConstraintLayout covered, @NonNull TextView delayBetweenAnnounce,
      @NonNull TextView delayBetweenAnnounce1,
      @NonNull ConstraintLayout delayBetweenAnnounceContainer,
      @NonNull ConstraintLayout delayBetweenAnnounceContainer1,
      @NonNull TextView delayBetweenAnnounceTime, @NonNull TextView delayBetweenAnnounceTime1,
      @NonNull TextView enableCallTextId, @NonNull ImageView onOff,
      @NonNull RecyclerView recyclerVoice, @NonNull Slider slider1, @NonNull ToolbarBinding toolbar,
      @NonNull ScrollView whatsappScreenScroller,
      @NonNull ConstraintLayout whatsappSettingSwitchContainerId,
      @NonNull ImageView whatsappSwitchId) {
    this.rootView = rootView;
    this.announcementTextId = announcementTextId;
    this.apply = apply;
    this.covered = covered;
    this.delayBetweenAnnounce = delayBetweenAnnounce;
    this.delayBetweenAnnounce1 = delayBetweenAnnounce1;
    this.delayBetweenAnnounceContainer = delayBetweenAnnounceContainer;
    this.delayBetweenAnnounceContainer1 = delayBetweenAnnounceContainer1;
    this.delayBetweenAnnounceTime = delayBetweenAnnounceTime;
    this.delayBetweenAnnounceTime1 = delayBetweenAnnounceTime1;
    this.enableCallTextId = enableCallTextId;
    this.onOff = onOff;
    this.recyclerVoice = recyclerVoice;
    this.slider1 = slider1;
    this.toolbar = toolbar;
    this.whatsappScreenScroller = whatsappScreenScroller;
    this.whatsappSettingSwitchContainerId = whatsappSettingSwitchContainerId;
    this.whatsappSwitchId = whatsappSwitchId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpamCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout parameters are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpamCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent only shapes the root's layout
    // parameters, and the addView below attaches it. attachToParent set to true with a null parent
    // makes that addView call fail.
    View root = inflater.inflate(R.layout.fragment_spam_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because this runs after addView, a missing child throws only after the root is already in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSpamCallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns its id before the search, so breaking out leaves the first missing id in
    // id. For example, with announcementTextId present but apply absent, control leaves here
    // holding R.id.apply, and the exception below names it.
    missingId: {
      id = R.id.announcementTextId;
      TextView announcementTextId = ViewBindings.findChildViewById(rootView, id);
      if (announcementTextId == null) {
        break missingId;
      }

      id = R.id.apply;
      TextView apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.covered;
      ConstraintLayout covered = ViewBindings.findChildViewById(rootView, id);
      if (covered == null) {
        break missingId;
      }

      id = R.id.delayBetweenAnnounce;
      TextView delayBetweenAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (delayBetweenAnnounce == null) {
        break missingId;
      }

      id = R.id.delayBetweenAnnounce1;
      TextView delayBetweenAnnounce1 = ViewBindings.findChildViewById(rootView, id);
      if (delayBetweenAnnounce1 == null) {
        break missingId;
      }

      id = R.id.delayBetweenAnnounceContainer;
      ConstraintLayout delayBetweenAnnounceContainer = ViewBindings.findChildViewById(rootView, id);
      if (delayBetweenAnnounceContainer == null) {
        break missingId;
      }

      id = R.id.delayBetweenAnnounceContainer1;
      ConstraintLayout delayBetweenAnnounceContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (delayBetweenAnnounceContainer1 == null) {
        break missingId;
      }

      id = R.id.delayBetweenAnnounceTime;
      TextView delayBetweenAnnounceTime = ViewBindings.findChildViewById(rootView, id);
      if (delayBetweenAnnounceTime == null) {
        break missingId;
      }

      id = R.id.delayBetweenAnnounceTime1;
      TextView delayBetweenAnnounceTime1 = ViewBindings.findChildViewById(rootView, id);
      if (delayBetweenAnnounceTime1 == null) {
        break missingId;
      }

      id = R.id.enableCallTextId;
      TextView enableCallTextId = ViewBindings.findChildViewById(rootView, id);
      if (enableCallTextId == null) {
        break missingId;
      }

      id = R.id.onOff;
      ImageView onOff = ViewBindings.findChildViewById(rootView, id);
      if (onOff == null) {
        break missingId;
      }

      id = R.id.recyclerVoice;
      RecyclerView recyclerVoice = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVoice == null) {
        break missingId;
      }

      id = R.id.slider1;
      Slider slider1 = ViewBindings.findChildViewById(rootView, id);
      if (slider1 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Only a presence check happens at this level; the found view is handed to
      // ToolbarBinding.bind right after.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.whatsappScreenScroller;
      ScrollView whatsappScreenScroller = ViewBindings.findChildViewById(rootView, id);
      if (whatsappScreenScroller == null) {
        break missingId;
      }

      id = R.id.whatsappSettingSwitchContainerId;
      ConstraintLayout whatsappSettingSwitchContainerId = ViewBindings.findChildViewById(rootView, id);
      if (whatsappSettingSwitchContainerId == null) {
        break missingId;
      }

      id = R.id.whatsappSwitchId;
      ImageView whatsappSwitchId = ViewBindings.findChildViewById(rootView, id);
      if (whatsappSwitchId == null) {
        break missingId;
      }

      // Reached only after all seventeen checks pass. The cast assumes the layout's root is a
      // ConstraintLayout.
      return new FragmentSpamCallBinding((ConstraintLayout) rootView, announcementTextId, apply,
          covered, delayBetweenAnnounce, delayBetweenAnnounce1, delayBetweenAnnounceContainer,
          delayBetweenAnnounceContainer1, delayBetweenAnnounceTime, delayBetweenAnnounceTime1,
          enableCallTextId, onOff, recyclerVoice, slider1, binding_toolbar, whatsappScreenScroller,
          whatsappSettingSwitchContainerId, whatsappSwitchId);
    }
    // Reached only through a break. It converts the stored id into a readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
