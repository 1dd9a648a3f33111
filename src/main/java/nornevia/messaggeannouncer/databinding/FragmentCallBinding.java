/*
 * Holds direct references to the views of the fragment_call layout so callers can reach them
 * without repeated lookups. A caller gets an instance from one of the inflate overloads, which
 * inflate the layout and hand its root to bind, or calls bind on a root that is already inflated.
 * bind resolves each required view by id in a fixed order, then either builds the binding from all
 * of them or throws on the first one that is absent. Once built, the instance does not change:
 * every field is final and is set once in the private constructor.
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

/**
 * Only the static factories can create an instance, because the constructor is private and is
 * called only from bind. So the public fields always refer to views that bind found under a single
 * root, and getRoot returns that root.
 */
@SuppressWarnings("all")
public final class FragmentCallBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot. bind obtains it by
   * casting the view it was given, so it is the same object the caller passed in or that inflate
   * produced.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is non-null once the object exists, because bind abandons construction
   * as soon as any lookup returns null. Each field name matches the R.id entry used to find it.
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
  public final TextView announceUnknownNumberText;

  @NonNull
  public final ConstraintLayout announcementContentContainerId;

  @NonNull
  public final ConstraintLayout announcementContentContainerId1;

  @NonNull
  public final TextView announcementTextId;

  @NonNull
  public final ScrollView callScreenScroller;

  @NonNull
  public final ConstraintLayout callSettingSwitchContainerId;

  @NonNull
  public final ImageView callSwitchId1;

  @NonNull
  public final Toolbar callToolbarId;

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

  @NonNull
  public final AppCompatEditText et;

  @NonNull
  public final ConstraintLayout generalContentContainerId;

  @NonNull
  public final TextView generalTextId;

  @NonNull
  public final ConstraintLayout initialContainer;

  @NonNull
  public final TextView initialDelayText1;

  @NonNull
  public final TextView initialDelayTimeText1;

  @NonNull
  public final RecyclerView recyclerVoice;

  @NonNull
  public final TextView repeatedAnnounceText;

  @NonNull
  public final TextView repeatedAnnounceTimes;

  @NonNull
  public final TextView save;

  @NonNull
  public final ImageView saveContactSwitchId1;

  /**
   * The three sliders differ only by the id each is found under in bind. Nothing in this class
   * ties them to a particular value or range.
   */
  @NonNull
  public final Slider slider;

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
  public final ImageView unknownContactSwitchId1;

  @NonNull
  public final TextView voiceTxt;

  /**
   * The parameter order must match the argument order in bind's return statement. Many parameters
   * share a type, such as TextView or ConstraintLayout, so a swapped pair would still compile but
   * would wire the wrong view to a field.
   */
  private FragmentCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView,
      @NonNull ConstraintLayout announceRepeatedContainer,
      @NonNull TextView announceSaveContactDesText, @NonNull TextView announceSaveContactText,
      @NonNull TextView announceUnknownNumberDesText, @NonNull TextView announceUnknownNumberText,
      @NonNull ConstraintLayout announcementContentContainerId,
      @NonNull ConstraintLayout announcementContentContainerId1,
      @NonNull TextView announcementTextId, @NonNull ScrollView callScreenScroller,
      @NonNull ConstraintLayout callSettingSwitchContainerId, @NonNull ImageView callSwitchId1,
      @NonNull Toolbar callToolbarId, @NonNull ConstraintLayout covered,
      @NonNull TextView delayBetweenAnnounce,
      @NonNull ConstraintLayout delayBetweenAnnounceContainer,
      @NonNull TextView delayBetweenAnnounceTime, @NonNull TextView enableCallTextId,
      @NonNull TextView enterTxt, @NonNull AppCompatEditText et,
      @NonNull ConstraintLayout generalContentContainerId, @NonNull TextView generalTextId,
      @NonNull ConstraintLayout initialContainer, @NonNull TextView initialDelayText1,
      @NonNull TextView initialDelayTimeText1, @NonNull RecyclerView recyclerVoice,
      @NonNull TextView repeatedAnnounceText, @NonNull TextView repeatedAnnounceTimes,
      @NonNull TextView save, @NonNull ImageView saveContactSwitchId1, @NonNull Slider slider,
      @NonNull Slider slider1, @NonNull Slider slider2, @NonNull TextView test,
      @NonNull ConstraintLayout ttsContainer, @NonNull TextView txtToVoice,
      @NonNull ImageView unknownContactSwitchId1, @NonNull TextView voiceTxt) {
    // Plain assignments with no checks; the non-null guarantee comes entirely from bind having
    // found every view first.
    this.rootView = rootView;
    this.animationView = animationView;
    this.announceRepeatedContainer = announceRepeatedContainer;
    this.announceSaveContactDesText = announceSaveContactDesText;
    this.announceSaveContactText = announceSaveContactText;
    this.announceUnknownNumberDesText = announceUnknownNumberDesText;
    this.announceUnknownNumberText = announceUnknownNumberText;
    this.announcementContentContainerId = announcementContentContainerId;
    this.announcementContentContainerId1 = announcementContentContainerId1;
    this.announcementTextId = announcementTextId;
    this.callScreenScroller = callScreenScroller;
    this.callSettingSwitchContainerId = callSettingSwitchContainerId;
    this.callSwitchId1 = callSwitchId1;
    this.callToolbarId = callToolbarId;
    this.covered = covered;
    this.delayBetweenAnnounce = delayBetweenAnnounce;
    this.delayBetweenAnnounceContainer = delayBetweenAnnounceContainer;
    this.delayBetweenAnnounceTime = delayBetweenAnnounceTime;
    this.enableCallTextId = enableCallTextId;
    this.enterTxt = enterTxt;
    this.et = et;
    this.generalContentContainerId = generalContentContainerId;
    this.generalTextId = generalTextId;
    this.initialContainer = initialContainer;
    this.initialDelayText1 = initialDelayText1;
    this.initialDelayTimeText1 = initialDelayTimeText1;
    this.recyclerVoice = recyclerVoice;
    this.repeatedAnnounceText = repeatedAnnounceText;
    this.repeatedAnnounceTimes = repeatedAnnounceTimes;
    this.save = save;
    this.saveContactSwitchId1 = saveContactSwitchId1;
    this.slider = slider;
    this.slider1 = slider1;
    this.slider2 = slider2;
    this.test = test;
    this.ttsContainer = ttsContainer;
    this.txtToVoice = txtToVoice;
    this.unknownContactSwitchId1 = unknownContactSwitchId1;
    this.voiceTxt = voiceTxt;
  }

  /**
   * Required by ViewBinding. It returns the view bind was given, already narrowed to
   * ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * For a caller with no parent. It inflates with a null parent and no attaching, so layout
   * parameters that depend on a parent are not generated for the root. The returned root stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the
   * root. When attachToParent is false, a non-null parent is still handed to the inflater so it
   * can build layout parameters for the root.
   */
  @NonNull
  public static FragmentCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because LayoutInflater returns the parent instead of
    // the inflated view when told to attach. Keeping it false guarantees that root is the layout's
    // own top view, which bind needs for its cast. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_call, parent, false);
    if (attachToParent) {
      // Appends root as the last child of parent.
      parent.addView(root);
    }
    // If a view is missing, bind throws and the exception propagates from inflate. When attaching,
    // root has already been added to parent by that point.
    return bind(root);
  }

  /**
   * Works on any view tree inflated from fragment_call, not only one produced by inflate. rootView
   * must itself be a ConstraintLayout, or the final cast throws ClassCastException. Views are
   * looked up one at a time in field order, and the first null stops the search.
   */
  @NonNull
  public static FragmentCallBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is declared outside the labeled block so that,
    // after a break, it still names the view that was not found.
    int id;
    // The labeled block serves as an early exit. Every failed lookup breaks out of it, skipping
    // the return and landing on the error path below. The only way out of the block without a
    // break is the return.
    missingId: {
      id = R.id.animationView;
      // findChildViewById looks under rootView and yields null when no view has this id. The
      // result is assigned to the declared type, so a view of another class under this id throws
      // ClassCastException here instead of breaking out.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.announceRepeatedContainer;
      ConstraintLayout announceRepeatedContainer = ViewBindings.findChildViewById(rootView, id);
      // For example, if animationView is found but this lookup returns null, id still equals
      // R.id.announceRepeatedContainer when the break runs, and the exception names that resource.
      // Later views are never searched, so only the first missing one is reported.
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

      id = R.id.announceUnknownNumberText;
      TextView announceUnknownNumberText = ViewBindings.findChildViewById(rootView, id);
      if (announceUnknownNumberText == null) {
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

      id = R.id.announcementTextId;
      TextView announcementTextId = ViewBindings.findChildViewById(rootView, id);
      if (announcementTextId == null) {
        break missingId;
      }

      id = R.id.callScreenScroller;
      ScrollView callScreenScroller = ViewBindings.findChildViewById(rootView, id);
      if (callScreenScroller == null) {
        break missingId;
      }

      id = R.id.callSettingSwitchContainerId;
      ConstraintLayout callSettingSwitchContainerId = ViewBindings.findChildViewById(rootView, id);
      if (callSettingSwitchContainerId == null) {
        break missingId;
      }

      id = R.id.callSwitchId1;
      ImageView callSwitchId1 = ViewBindings.findChildViewById(rootView, id);
      if (callSwitchId1 == null) {
        break missingId;
      }

      id = R.id.callToolbarId;
      Toolbar callToolbarId = ViewBindings.findChildViewById(rootView, id);
      if (callToolbarId == null) {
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

      id = R.id.et;
      // Bound as AppCompatEditText, so the layout element with this id must be that class or a
      // subclass for the assignment to succeed.
      AppCompatEditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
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

      id = R.id.initialContainer;
      ConstraintLayout initialContainer = ViewBindings.findChildViewById(rootView, id);
      if (initialContainer == null) {
        break missingId;
      }

      id = R.id.initialDelayText1;
      TextView initialDelayText1 = ViewBindings.findChildViewById(rootView, id);
      if (initialDelayText1 == null) {
        break missingId;
      }

      id = R.id.initialDelayTimeText1;
      TextView initialDelayTimeText1 = ViewBindings.findChildViewById(rootView, id);
      if (initialDelayTimeText1 == null) {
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

      id = R.id.saveContactSwitchId1;
      ImageView saveContactSwitchId1 = ViewBindings.findChildViewById(rootView, id);
      if (saveContactSwitchId1 == null) {
        break missingId;
      }

      id = R.id.slider;
      // slider, slider1 and slider2 all share one type, so each is distinguished only by its id.
      // Two sliders whose ids were exchanged in the layout would still bind without error.
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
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

      id = R.id.unknownContactSwitchId1;
      ImageView unknownContactSwitchId1 = ViewBindings.findChildViewById(rootView, id);
      if (unknownContactSwitchId1 == null) {
        break missingId;
      }

      id = R.id.voiceTxt;
      // This is the last lookup. Once it succeeds every local is non-null, and control reaches the
      // constructor call.
      TextView voiceTxt = ViewBindings.findChildViewById(rootView, id);
      if (voiceTxt == null) {
        break missingId;
      }

      // The cast narrows the root for getRoot. The argument order mirrors the constructor's
      // parameter list exactly.
      return new FragmentCallBinding((ConstraintLayout) rootView, animationView,
          announceRepeatedContainer, announceSaveContactDesText, announceSaveContactText,
          announceUnknownNumberDesText, announceUnknownNumberText, announcementContentContainerId,
          announcementContentContainerId1, announcementTextId, callScreenScroller,
          callSettingSwitchContainerId, callSwitchId1, callToolbarId, covered,
          delayBetweenAnnounce, delayBetweenAnnounceContainer, delayBetweenAnnounceTime,
          enableCallTextId, enterTxt, et, generalContentContainerId, generalTextId,
          initialContainer, initialDelayText1, initialDelayTimeText1, recyclerVoice,
          repeatedAnnounceText, repeatedAnnounceTimes, save, saveContactSwitchId1, slider, slider1,
          slider2, test, ttsContainer, txtToVoice, unknownContactSwitchId1, voiceTxt);
    }
    // Reached only through a break, with id set to the first missing view's id. getResourceName
    // returns the full name in package:type/entry form, so a missing et view is reported by a name
    // ending in id/et.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null because the method promises a non-null
    // result. Callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
