/*
 * Holds typed references to the views of the fragment_battery layout, so callers can reach each
 * view without repeated id lookups. Callers either use inflate, which inflates the layout and
 * hands its root to bind, or call bind on a root they already have. bind looks up all 34 child
 * views by id in a fixed order and throws on the first one it cannot find, so an instance exists
 * only when every view is present. All fields are final and set once by the private constructor,
 * and getRoot returns the ConstraintLayout under which the other views were found.
 */
package nornevia.messaggeannouncer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nornevia.messaggeannouncer.R;

import com.google.android.material.slider.Slider;

public final class FragmentBatteryBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which satisfies the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout announceRepeatedContainer;

  @NonNull
  public final ConstraintLayout announcementContentContainerId1;

  @NonNull
  public final TextView announcementTextId;

  @NonNull
  public final TextView batteryFullDesText;

  @NonNull
  public final ConstraintLayout batteryFullId;

  @NonNull
  public final ImageView batteryFullSwitchId;

  @NonNull
  public final TextView batteryFullText;

  @NonNull
  public final TextView batteryLowDesText;

  @NonNull
  public final ConstraintLayout batteryLowId;

  @NonNull
  public final ImageView batteryLowSwitchId;

  @NonNull
  public final TextView batteryLowText;

  @NonNull
  public final ScrollView batteryScreenScroller;

  @NonNull
  public final Toolbar batteryToolbarId;

  @NonNull
  public final TextView chargerConnectedDesText;

  @NonNull
  public final ConstraintLayout chargerConnectedId;

  @NonNull
  public final ImageView chargerConnectedSwitchId;

  @NonNull
  public final TextView chargerConnectedText;

  @NonNull
  public final TextView chargerDisconnectedDesText;

  @NonNull
  public final ConstraintLayout chargerDisconnectedId;

  @NonNull
  public final ImageView chargerDisconnectedSwitchId;

  @NonNull
  public final TextView chargerDisconnectedText;

  @NonNull
  public final ConstraintLayout covered;

  @NonNull
  public final TextView delayBetweenAnnounce;

  @NonNull
  public final ConstraintLayout delayBetweenAnnounceContainer;

  @NonNull
  public final TextView delayBetweenAnnounceTime;

  @NonNull
  public final TextView enableCallTextId;

  @NonNull
  public final ConstraintLayout generalContentContainerId;

  @NonNull
  public final TextView generalTextId;

  @NonNull
  public final TextView repeatedAnnounceText;

  @NonNull
  public final TextView repeatedAnnounceTimes;

  @NonNull
  public final Slider slider1;

  @NonNull
  public final Slider slider2;

  @NonNull
  public final ConstraintLayout whatsappSettingSwitchContainerId;

  @NonNull
  public final ImageView whatsappSwitchId;

  private FragmentBatteryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout announceRepeatedContainer,
      @NonNull ConstraintLayout announcementContentContainerId1,
      @NonNull TextView announcementTextId, @NonNull TextView batteryFullDesText,
      @NonNull ConstraintLayout batteryFullId, @NonNull ImageView batteryFullSwitchId,
      @NonNull TextView batteryFullText, @NonNull TextView batteryLowDesText,
      @NonNull ConstraintLayout batteryLowId, @NonNull ImageView batteryLowSwitchId,
      @NonNull TextView batteryLowText, @NonNull ScrollView batteryScreenScroller,
      @NonNull Toolbar batteryToolbarId, @NonNull TextView chargerConnectedDesText,
      @NonNull ConstraintLayout chargerConnectedId, @NonNull ImageView chargerConnectedSwitchId,
      @NonNull TextView chargerConnectedText, @NonNull TextView chargerDisconnectedDesText,
      @NonNull ConstraintLayout chargerDisconnectedId,
      @NonNull ImageView chargerDisconnectedSwitchId, @NonNull TextView chargerDisconnectedText,
      @NonNull ConstraintLayout covered, @NonNull TextView delayBetweenAnnounce,
      @NonNull ConstraintLayout delayBetweenAnnounceContainer,
      @NonNull TextView delayBetweenAnnounceTime, @NonNull TextView enableCallTextId,
      @NonNull ConstraintLayout generalContentContainerId, @NonNull TextView generalTextId,
      @NonNull TextView repeatedAnnounceText, @NonNull TextView repeatedAnnounceTimes,
      @NonNull Slider slider1, @NonNull Slider slider2,
      @NonNull ConstraintLayout whatsappSettingSwitchContainerId,
      @NonNull ImageView whatsappSwitchId) {
    this.rootView = rootView;
    this.announceRepeatedContainer = announceRepeatedContainer;
    this.announcementContentContainerId1 = announcementContentContainerId1;
    this.announcementTextId = announcementTextId;
    this.batteryFullDesText = batteryFullDesText;
    this.batteryFullId = batteryFullId;
    this.batteryFullSwitchId = batteryFullSwitchId;
    this.batteryFullText = batteryFullText;
    this.batteryLowDesText = batteryLowDesText;
    this.batteryLowId = batteryLowId;
    this.batteryLowSwitchId = batteryLowSwitchId;
    this.batteryLowText = batteryLowText;
    this.batteryScreenScroller = batteryScreenScroller;
    this.batteryToolbarId = batteryToolbarId;
    this.chargerConnectedDesText = chargerConnectedDesText;
    this.chargerConnectedId = chargerConnectedId;
    this.chargerConnectedSwitchId = chargerConnectedSwitchId;
    this.chargerConnectedText = chargerConnectedText;
    this.chargerDisconnectedDesText = chargerDisconnectedDesText;
    this.chargerDisconnectedId = chargerDisconnectedId;
    this.chargerDisconnectedSwitchId = chargerDisconnectedSwitchId;
    this.chargerDisconnectedText = chargerDisconnectedText;
    this.covered = covered;
    this.delayBetweenAnnounce = delayBetweenAnnounce;
    this.delayBetweenAnnounceContainer = delayBetweenAnnounceContainer;
    this.delayBetweenAnnounceTime = delayBetweenAnnounceTime;
    this.enableCallTextId = enableCallTextId;
    this.generalContentContainerId = generalContentContainerId;
    this.generalTextId = generalTextId;
    this.repeatedAnnounceText = repeatedAnnounceText;
    this.repeatedAnnounceTimes = repeatedAnnounceTimes;
    this.slider1 = slider1;
    this.slider2 = slider2;
    this.whatsappSettingSwitchContainerId = whatsappSettingSwitchContainerId;
    this.whatsappSwitchId = whatsappSwitchId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so no parent layout params are applied and the returned root
   * is not attached to anything.
   */
  @NonNull
  public static FragmentBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so it can build layout params for the root, and
   * attachment is done separately by addView. Passing true to the inflater would make it return
   * the parent instead of the layout's own root, and bind would then search the wrong view.
   */
  @NonNull
  public static FragmentBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_battery, parent, false);
    // With attachToParent true and a null parent, this line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry the expected ids, including a root inflated
   * elsewhere. The root itself must be a ConstraintLayout or the cast at the end throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentBatteryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step assigns id before its lookup, so breaking out leaves id holding the view that
    // failed. For example, if announceRepeatedContainer and announcementContentContainerId1 are
    // found but announcementTextId is not, the block is left with id equal to
    // R.id.announcementTextId and later ids are never checked.
    missingId: {
      id = R.id.announceRepeatedContainer;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // The result is cast to the declared type on assignment, so a view with the right id but
      // another class throws ClassCastException here rather than leaving the block.
      ConstraintLayout announceRepeatedContainer = ViewBindings.findChildViewById(rootView, id);
      if (announceRepeatedContainer == null) {
        break missingId;
      }

      id = R.id.announcementContentContainerId1;
      ConstraintLayout announcementContentContainerId1 = ViewBindings.findChildViewById(rootView, id);
      if (announcementContentContainerId1 == null) {
        break missingId;
      }

      id = R.id.announcementTextId;
      TextView announcementTextId = ViewBindings.findChildViewById(rootView, id);
      if (announcementTextId == null) {
        break missingId;
      }

      id = R.id.batteryFullDesText;
      TextView batteryFullDesText = ViewBindings.findChildViewById(rootView, id);
      if (batteryFullDesText == null) {
        break missingId;
      }

      id = R.id.batteryFullId;
      ConstraintLayout batteryFullId = ViewBindings.findChildViewById(rootView, id);
      if (batteryFullId == null) {
        break missingId;
      }

      id = R.id.batteryFullSwitchId;
      ImageView batteryFullSwitchId = ViewBindings.findChildViewById(rootView, id);
      if (batteryFullSwitchId == null) {
        break missingId;
      }

      id = R.id.batteryFullText;
      TextView batteryFullText = ViewBindings.findChildViewById(rootView, id);
      if (batteryFullText == null) {
        break missingId;
      }

      id = R.id.batteryLowDesText;
      TextView batteryLowDesText = ViewBindings.findChildViewById(rootView, id);
      if (batteryLowDesText == null) {
        break missingId;
      }

      id = R.id.batteryLowId;
      ConstraintLayout batteryLowId = ViewBindings.findChildViewById(rootView, id);
      if (batteryLowId == null) {
        break missingId;
      }

      id = R.id.batteryLowSwitchId;
      ImageView batteryLowSwitchId = ViewBindings.findChildViewById(rootView, id);
      if (batteryLowSwitchId == null) {
        break missingId;
      }

      id = R.id.batteryLowText;
      TextView batteryLowText = ViewBindings.findChildViewById(rootView, id);
      if (batteryLowText == null) {
        break missingId;
      }

      id = R.id.batteryScreenScroller;
      ScrollView batteryScreenScroller = ViewBindings.findChildViewById(rootView, id);
      if (batteryScreenScroller == null) {
        break missingId;
      }

      id = R.id.batteryToolbarId;
      // The type here is android.widget.Toolbar, so the layout must use that class at this id for
      // the assignment to succeed.
      Toolbar batteryToolbarId = ViewBindings.findChildViewById(rootView, id);
      if (batteryToolbarId == null) {
        break missingId;
      }

      id = R.id.chargerConnectedDesText;
      TextView chargerConnectedDesText = ViewBindings.findChildViewById(rootView, id);
      if (chargerConnectedDesText == null) {
        break missingId;
      }

      id = R.id.chargerConnectedId;
      ConstraintLayout chargerConnectedId = ViewBindings.findChildViewById(rootView, id);
      if (chargerConnectedId == null) {
        break missingId;
      }

      id = R.id.chargerConnectedSwitchId;
      ImageView chargerConnectedSwitchId = ViewBindings.findChildViewById(rootView, id);
      if (chargerConnectedSwitchId == null) {
        break missingId;
      }

      id = R.id.chargerConnectedText;
      TextView chargerConnectedText = ViewBindings.findChildViewById(rootView, id);
      if (chargerConnectedText == null) {
        break missingId;
      }

      id = R.id.chargerDisconnectedDesText;
      TextView chargerDisconnectedDesText = ViewBindings.findChildViewById(rootView, id);
      if (chargerDisconnectedDesText == null) {
        break missingId;
      }

      id = R.id.chargerDisconnectedId;
      ConstraintLayout chargerDisconnectedId = ViewBindings.findChildViewById(rootView, id);
      if (chargerDisconnectedId == null) {
        break missingId;
      }

      id = R.id.chargerDisconnectedSwitchId;
      ImageView chargerDisconnectedSwitchId = ViewBindings.findChildViewById(rootView, id);
      if (chargerDisconnectedSwitchId == null) {
        break missingId;
      }

      id = R.id.chargerDisconnectedText;
      TextView chargerDisconnectedText = ViewBindings.findChildViewById(rootView, id);
      if (chargerDisconnectedText == null) {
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

      id = R.id.delayBetweenAnnounceContainer;
      ConstraintLayout delayBetweenAnnounceContainer = ViewBindings.findChildViewById(rootView, id);
      if (delayBetweenAnnounceContainer == null) {
        break missingId;
      }

      id = R.id.delayBetweenAnnounceTime;
      TextView delayBetweenAnnounceTime = ViewBindings.findChildViewById(rootView, id);
      if (delayBetweenAnnounceTime == null) {
        break missingId;
      }

      id = R.id.enableCallTextId;
      TextView enableCallTextId = ViewBindings.findChildViewById(rootView, id);
      if (enableCallTextId == null) {
        break missingId;
      }

      id = R.id.generalContentContainerId;
      ConstraintLayout generalContentContainerId = ViewBindings.findChildViewById(rootView, id);
      if (generalContentContainerId == null) {
        break missingId;
      }

      id = R.id.generalTextId;
      TextView generalTextId = ViewBindings.findChildViewById(rootView, id);
      if (generalTextId == null) {
        break missingId;
      }

      id = R.id.repeatedAnnounceText;
      TextView repeatedAnnounceText = ViewBindings.findChildViewById(rootView, id);
      if (repeatedAnnounceText == null) {
        break missingId;
      }

      id = R.id.repeatedAnnounceTimes;
      TextView repeatedAnnounceTimes = ViewBindings.findChildViewById(rootView, id);
      if (repeatedAnnounceTimes == null) {
        break missingId;
      }

      id = R.id.slider1;
      // Both sliders must be Material Slider views for these assignments to succeed.
      Slider slider1 = ViewBindings.findChildViewById(rootView, id);
      if (slider1 == null) {
        break missingId;
      }

      id = R.id.slider2;
      Slider slider2 = ViewBindings.findChildViewById(rootView, id);
      if (slider2 == null) {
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

      // Only reached when none of the 34 lookups broke out of the block, so every argument is
      // non-null here.
      return new FragmentBatteryBinding((ConstraintLayout) rootView, announceRepeatedContainer,
          announcementContentContainerId1, announcementTextId, batteryFullDesText, batteryFullId,
          batteryFullSwitchId, batteryFullText, batteryLowDesText, batteryLowId, batteryLowSwitchId,
          batteryLowText, batteryScreenScroller, batteryToolbarId, chargerConnectedDesText,
          chargerConnectedId, chargerConnectedSwitchId, chargerConnectedText,
          chargerDisconnectedDesText, chargerDisconnectedId, chargerDisconnectedSwitchId,
          chargerDisconnectedText, covered, delayBetweenAnnounce, delayBetweenAnnounceContainer,
          delayBetweenAnnounceTime, enableCallTextId, generalContentContainerId, generalTextId,
          repeatedAnnounceText, repeatedAnnounceTimes, slider1, slider2,
          whatsappSettingSwitchContainerId, whatsappSwitchId);
    }
    // getResourceName returns the full package:type/entry name, so the message tells which layout
    // id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
