/*
 * Wraps the root of the fragment_s_m_s layout and holds one typed reference to each id-bearing
 * view listed below, so callers reach them without calling findViewById. Either inflate method, or
 * bind on an already inflated view, is the entry point, and both paths end in bind. bind looks up
 * every id in a fixed order and only then calls the private constructor. Because of this, an
 * instance exists only when every view was found, and each public field is non-null for the life
 * of the object. A missing view instead causes a NullPointerException that names the first absent
 * id.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nornevia.messaggeannouncer.R;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.slider.Slider;

public final class FragmentSMSBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot; it is the view passed to bind
   * itself, not one found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from the child with id animationView. Like every field here it is final and assigned once
   * in the constructor, so it keeps pointing at the same view even if the hierarchy changes later.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ConstraintLayout announceRepeatedContainer;

  @NonNull
  public final TextView announceSaveContactDesText;

  @NonNull
  public final TextView announceSaveContactText;

  @NonNull
  public final TextView announceUnknownNumberDesText;

  @NonNull
  public final TextView announceUnknownNumberDesText1;

  @NonNull
  public final TextView announceUnknownNumberText;

  @NonNull
  public final TextView announceUnknownNumberText1;

  /**
   * These ConstraintLayout fields are groups inside the root, each found by its own id; none of
   * them is the root, which is held separately in rootView.
   */
  @NonNull
  public final ConstraintLayout announceWhatsappMessageId;

  @NonNull
  public final ConstraintLayout announcementContentContainerId;

  @NonNull
  public final ConstraintLayout announcementContentContainerId1;

  @NonNull
  public final ConstraintLayout announcementContentContainerId2;

  @NonNull
  public final TextView announcementTextId;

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
  public final TextView enterTxt;

  /**
   * The AppCompatEditText under id et. In bind, the local variable's declared type makes the
   * lookup throw ClassCastException if the view with this id is of another class.
   */
  @NonNull
  public final AppCompatEditText et;

  @NonNull
  public final TextView generalTextId;

  /**
   * A ScrollView found among rootView's descendants, so it is never the root itself, which must be
   * a ConstraintLayout.
   */
  @NonNull
  public final ScrollView messageScreenScroller;

  /**
   * The AppCompat Toolbar class is imported, so code that receives this field must expect
   * androidx.appcompat.widget.Toolbar rather than android.widget.Toolbar.
   */
  @NonNull
  public final Toolbar messageToolbarId;

  /**
   * The binding only holds this RecyclerView; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerVoice;

  @NonNull
  public final TextView repeatedAnnounceText;

  @NonNull
  public final TextView repeatedAnnounceTimes;

  @NonNull
  public final TextView save;

  /**
   * slider1 and slider2 are separate Material Slider views with distinct ids; bind looks up
   * slider1 first.
   */
  @NonNull
  public final Slider slider1;

  @NonNull
  public final Slider slider2;

  @NonNull
  public final TextView test;

  @NonNull
  public final ConstraintLayout ttsContainer;

  @NonNull
  public final TextView txtToVoice;

  @NonNull
  public final TextView voiceTxt;

  /**
   * Fields whose ids end in SwitchId are typed as plain ImageView here, so the binding records no
   * on/off state for them.
   */
  @NonNull
  public final ImageView whatsappCallerNameSwitchId;

  @NonNull
  public final ImageView whatsappCallerNameSwitchId1;

  @NonNull
  public final ConstraintLayout whatsappSettingSwitchContainerId;

  @NonNull
  public final ImageView whatsappSwitchId;

  @NonNull
  public final ImageView whatsappTitleSwitchId;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The parameter order matches the field order and the argument order at the return in bind, so
   * adding a view means editing all three places in step.
   */
  private FragmentSMSBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView,
      @NonNull ConstraintLayout announceRepeatedContainer,
      @NonNull TextView announceSaveContactDesText, @NonNull TextView announceSaveContactText,
      @NonNull TextView announceUnknownNumberDesText,
      @NonNull TextView announceUnknownNumberDesText1, @NonNull TextView announceUnknownNumberText,
      @NonNull TextView announceUnknownNumberText1,
      @NonNull ConstraintLayout announceWhatsappMessageId,
      @NonNull ConstraintLayout announcementContentContainerId,
      @NonNull ConstraintLayout announcementContentContainerId1,
      @NonNull ConstraintLayout announcementContentContainerId2,
      @NonNull TextView announcementTextId, @NonNull ConstraintLayout covered,
      @NonNull TextView delayBetweenAnnounce,
      @NonNull ConstraintLayout delayBetweenAnnounceContainer,
      @NonNull TextView delayBetweenAnnounceTime, @NonNull TextView enableCallTextId,
      @NonNull TextView enterTxt, @NonNull AppCompatEditText et, @NonNull TextView generalTextId,
      @NonNull ScrollView messageScreenScroller, @NonNull Toolbar messageToolbarId,
      @NonNull RecyclerView recyclerVoice, @NonNull TextView repeatedAnnounceText,
      @NonNull TextView repeatedAnnounceTimes, @NonNull TextView save, @NonNull Slider slider1,
      @NonNull Slider slider2, @NonNull TextView test, @NonNull ConstraintLayout ttsContainer,
      @NonNull TextView txtToVoice, @NonNull TextView voiceTxt,
      @NonNull ImageView whatsappCallerNameSwitchId,
      @NonNull ImageView whatsappCallerNameSwitchId1,
      @NonNull ConstraintLayout whatsappSettingSwitchContainerId,
      @NonNull ImageView whatsappSwitchId, @NonNull ImageView whatsappTitleSwitchId) {
    // Plain assignments with no checks; the non-null guarantee rests entirely on bind.
    this.rootView = rootView;
    this.animationView = animationView;
    this.announceRepeatedContainer = announceRepeatedContainer;
    this.announceSaveContactDesText = announceSaveContactDesText;
    this.announceSaveContactText = announceSaveContactText;
    this.announceUnknownNumberDesText = announceUnknownNumberDesText;
    this.announceUnknownNumberDesText1 = announceUnknownNumberDesText1;
    this.announceUnknownNumberText = announceUnknownNumberText;
    this.announceUnknownNumberText1 = announceUnknownNumberText1;
    this.announceWhatsappMessageId = announceWhatsappMessageId;
    this.announcementContentContainerId = announcementContentContainerId;
    this.announcementContentContainerId1 = announcementContentContainerId1;
    this.announcementContentContainerId2 = announcementContentContainerId2;
    this.announcementTextId = announcementTextId;
    this.covered = covered;
    this.delayBetweenAnnounce = delayBetweenAnnounce;
    this.delayBetweenAnnounceContainer = delayBetweenAnnounceContainer;
    this.delayBetweenAnnounceTime = delayBetweenAnnounceTime;
    this.enableCallTextId = enableCallTextId;
    this.enterTxt = enterTxt;
    this.et = et;
    this.generalTextId = generalTextId;
    this.messageScreenScroller = messageScreenScroller;
    this.messageToolbarId = messageToolbarId;
    this.recyclerVoice = recyclerVoice;
    this.repeatedAnnounceText = repeatedAnnounceText;
    this.repeatedAnnounceTimes = repeatedAnnounceTimes;
    this.save = save;
    this.slider1 = slider1;
    this.slider2 = slider2;
    this.test = test;
    this.ttsContainer = ttsContainer;
    this.txtToVoice = txtToVoice;
    this.voiceTxt = voiceTxt;
    this.whatsappCallerNameSwitchId = whatsappCallerNameSwitchId;
    this.whatsappCallerNameSwitchId1 = whatsappCallerNameSwitchId1;
    this.whatsappSettingSwitchContainerId = whatsappSettingSwitchContainerId;
    this.whatsappSwitchId = whatsappSwitchId;
    this.whatsappTitleSwitchId = whatsappTitleSwitchId;
  }

  /**
   * Returns the same ConstraintLayout on every call; every other field is a view inside this tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes get no LayoutParams from a container
   * and nothing is attached; the caller must add getRoot to a parent itself.
   */
  @NonNull
  public static FragmentSMSBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_s_m_s and binds it. When attachToParent is true, parent must not be null,
   * because addView is called on it directly.
   */
  @NonNull
  public static FragmentSMSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets the inflater build LayoutParams
    // for the root from that parent, and attaching separately below means bind receives the layout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_s_m_s, parent, false);
    // Attaching after inflation keeps the returned binding rooted at the inflated view; addView
    // without an index appends the root as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an existing view tree inflated from fragment_s_m_s. Each required id is searched among
   * rootView's descendants with ViewBindings.findChildViewById, and the method returns only after
   * all of them are found.
   */
  @NonNull
  public static FragmentSMSBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the id just tried, which
    // skips the return and reaches the throw below. Lookups run in field order, so if both slider1
    // and slider2 were absent, the search stops at slider1 and only that id is reported.
    missingId: {
      // id is overwritten before each lookup, so at any break it holds exactly the failing id,
      // never a stale one from an earlier successful lookup.
      id = R.id.animationView;
      // findChildViewById is generic in its return type, so the result is cast to the declared
      // local type; a view with this id but another class throws ClassCastException instead of
      // breaking out.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      // If rootView is not a ViewGroup, findChildViewById returns null for every id, so a lone
      // view fails right here with animationView reported.
      if (animationView == null) {
        break missingId;
      }

      id = R.id.announceRepeatedContainer;
      ConstraintLayout announceRepeatedContainer = ViewBindings.findChildViewById(rootView, id);
      if (announceRepeatedContainer == null) {
        break missingId;
      }

      id = R.id.announceSaveContactDesText;
      TextView announceSaveContactDesText = ViewBindings.findChildViewById(rootView, id);
      if (announceSaveContactDesText == null) {
        break missingId;
      }

      id = R.id.announceSaveContactText;
      TextView announceSaveContactText = ViewBindings.findChildViewById(rootView, id);
      if (announceSaveContactText == null) {
        break missingId;
      }

      id = R.id.announceUnknownNumberDesText;
      TextView announceUnknownNumberDesText = ViewBindings.findChildViewById(rootView, id);
      if (announceUnknownNumberDesText == null) {
        break missingId;
      }

      id = R.id.announceUnknownNumberDesText1;
      TextView announceUnknownNumberDesText1 = ViewBindings.findChildViewById(rootView, id);
      if (announceUnknownNumberDesText1 == null) {
        break missingId;
      }

      id = R.id.announceUnknownNumberText;
      TextView announceUnknownNumberText = ViewBindings.findChildViewById(rootView, id);
      if (announceUnknownNumberText == null) {
        break missingId;
      }

      id = R.id.announceUnknownNumberText1;
      TextView announceUnknownNumberText1 = ViewBindings.findChildViewById(rootView, id);
      if (announceUnknownNumberText1 == null) {
        break missingId;
      }

      id = R.id.announceWhatsappMessageId;
      ConstraintLayout announceWhatsappMessageId = ViewBindings.findChildViewById(rootView, id);
      if (announceWhatsappMessageId == null) {
        break missingId;
      }

      id = R.id.announcementContentContainerId;
      ConstraintLayout announcementContentContainerId = ViewBindings.findChildViewById(rootView, id);
      if (announcementContentContainerId == null) {
        break missingId;
      }

      id = R.id.announcementContentContainerId1;
      ConstraintLayout announcementContentContainerId1 = ViewBindings.findChildViewById(rootView, id);
      if (announcementContentContainerId1 == null) {
        break missingId;
      }

      id = R.id.announcementContentContainerId2;
      ConstraintLayout announcementContentContainerId2 = ViewBindings.findChildViewById(rootView, id);
      if (announcementContentContainerId2 == null) {
        break missingId;
      }

      id = R.id.announcementTextId;
      TextView announcementTextId = ViewBindings.findChildViewById(rootView, id);
      if (announcementTextId == null) {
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

      id = R.id.enterTxt;
      TextView enterTxt = ViewBindings.findChildViewById(rootView, id);
      if (enterTxt == null) {
        break missingId;
      }

      // Each block follows the same pattern: assign id, look up, break on null. Keeping the id
      // assignment first in every block is what makes the error message name the right view.
      id = R.id.et;
      AppCompatEditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.generalTextId;
      TextView generalTextId = ViewBindings.findChildViewById(rootView, id);
      if (generalTextId == null) {
        break missingId;
      }

      id = R.id.messageScreenScroller;
      ScrollView messageScreenScroller = ViewBindings.findChildViewById(rootView, id);
      if (messageScreenScroller == null) {
        break missingId;
      }

      id = R.id.messageToolbarId;
      Toolbar messageToolbarId = ViewBindings.findChildViewById(rootView, id);
      if (messageToolbarId == null) {
        break missingId;
      }

      id = R.id.recyclerVoice;
      RecyclerView recyclerVoice = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVoice == null) {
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

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.slider1;
      Slider slider1 = ViewBindings.findChildViewById(rootView, id);
      if (slider1 == null) {
        break missingId;
      }

      id = R.id.slider2;
      Slider slider2 = ViewBindings.findChildViewById(rootView, id);
      if (slider2 == null) {
        break missingId;
      }

      id = R.id.test;
      TextView test = ViewBindings.findChildViewById(rootView, id);
      if (test == null) {
        break missingId;
      }

      id = R.id.ttsContainer;
      ConstraintLayout ttsContainer = ViewBindings.findChildViewById(rootView, id);
      if (ttsContainer == null) {
        break missingId;
      }

      id = R.id.txtToVoice;
      TextView txtToVoice = ViewBindings.findChildViewById(rootView, id);
      if (txtToVoice == null) {
        break missingId;
      }

      id = R.id.voiceTxt;
      TextView voiceTxt = ViewBindings.findChildViewById(rootView, id);
      if (voiceTxt == null) {
        break missingId;
      }

      id = R.id.whatsappCallerNameSwitchId;
      ImageView whatsappCallerNameSwitchId = ViewBindings.findChildViewById(rootView, id);
      if (whatsappCallerNameSwitchId == null) {
        break missingId;
      }

      id = R.id.whatsappCallerNameSwitchId1;
      ImageView whatsappCallerNameSwitchId1 = ViewBindings.findChildViewById(rootView, id);
      if (whatsappCallerNameSwitchId1 == null) {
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

      // Last lookup. Getting past this check means every id was found, so the constructor below
      // receives no null argument.
      id = R.id.whatsappTitleSwitchId;
      ImageView whatsappTitleSwitchId = ViewBindings.findChildViewById(rootView, id);
      if (whatsappTitleSwitchId == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; if bind is given a view of
      // another class, it throws ClassCastException here, after all lookups have succeeded.
      return new FragmentSMSBinding((ConstraintLayout) rootView, animationView,
          announceRepeatedContainer, announceSaveContactDesText, announceSaveContactText,
          announceUnknownNumberDesText, announceUnknownNumberDesText1, announceUnknownNumberText,
          announceUnknownNumberText1, announceWhatsappMessageId, announcementContentContainerId,
          announcementContentContainerId1, announcementContentContainerId2, announcementTextId,
          covered, delayBetweenAnnounce, delayBetweenAnnounceContainer, delayBetweenAnnounceTime,
          enableCallTextId, enterTxt, et, generalTextId, messageScreenScroller, messageToolbarId,
          recyclerVoice, repeatedAnnounceText, repeatedAnnounceTimes, save, slider1, slider2, test,
          ttsContainer, txtToVoice, voiceTxt, whatsappCallerNameSwitchId,
          whatsappCallerNameSwitchId1, whatsappSettingSwitchContainerId, whatsappSwitchId,
          whatsappTitleSwitchId);
    }
    // Reached only through a break. getResourceName returns the full package:type/entry form, for
    // example nornevia.messaggeannouncer:id/slider1 when the slider1 lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly bound object; the message is the fixed
    // prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
