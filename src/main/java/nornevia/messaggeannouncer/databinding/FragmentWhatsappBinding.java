/*
 * Holds typed references to the named views of the fragment_whatsapp layout, so callers reach each
 * view without its own id lookup. Creation runs one way: an inflate overload loads the layout,
 * bind finds each of the 34 required children under the root and casts it to its field's type, and
 * only then does the private constructor store them. If any child is missing, bind throws instead
 * of returning, so a built instance never holds a null view. getRoot returns the same
 * ConstraintLayout that bind received, which is the view to place on screen.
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

public final class FragmentWhatsappBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and exposed only through getRoot. bind casts the given
   * root to ConstraintLayout, so the layout file's root element must be that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and set once from bind's lookups, so it stays tied to this one
   * inflated tree. Inflating again yields a new binding with new references rather than updating
   * these.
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
  public final ConstraintLayout announceWhatsappMessageId;

  @NonNull
  public final ConstraintLayout announcementContentContainerId;

  @NonNull
  public final ConstraintLayout announcementContentContainerId1;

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

  @NonNull
  public final AppCompatEditText et;

  @NonNull
  public final TextView generalTextId;

  @NonNull
  public final RecyclerView recyclerVoice;

  @NonNull
  public final TextView repeatedAnnounceText;

  @NonNull
  public final TextView repeatedAnnounceTimes;

  @NonNull
  public final TextView save;

  /**
   * slider1 and slider2 share one type and differ only by id. Code reads whichever view carries
   * R.id.slider1 or R.id.slider2 in the layout, wherever it sits on screen.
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

  @NonNull
  public final ImageView whatsappCallerNameSwitchId;

  @NonNull
  public final ScrollView whatsappScreenScroller;

  @NonNull
  public final ConstraintLayout whatsappSettingSwitchContainerId;

  @NonNull
  public final ImageView whatsappSwitchId;

  @NonNull
  public final ImageView whatsappTitleSwitchId;

  @NonNull
  public final Toolbar whatsappToolbarId;

  /**
   * Private, so bind is the only way to build an instance. It checks nothing itself and relies on
   * bind having resolved every argument to a non-null view.
   */
  private FragmentWhatsappBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView,
      @NonNull ConstraintLayout announceRepeatedContainer,
      @NonNull TextView announceSaveContactDesText, @NonNull TextView announceSaveContactText,
      @NonNull TextView announceUnknownNumberDesText, @NonNull TextView announceUnknownNumberText,
      @NonNull ConstraintLayout announceWhatsappMessageId,
      @NonNull ConstraintLayout announcementContentContainerId,
      @NonNull ConstraintLayout announcementContentContainerId1,
      @NonNull TextView announcementTextId, @NonNull ConstraintLayout covered,
      @NonNull TextView delayBetweenAnnounce,
      @NonNull ConstraintLayout delayBetweenAnnounceContainer,
      @NonNull TextView delayBetweenAnnounceTime, @NonNull TextView enableCallTextId,
      @NonNull TextView enterTxt, @NonNull AppCompatEditText et,
      @NonNull TextView generalTextId, @NonNull RecyclerView recyclerVoice,
      @NonNull TextView repeatedAnnounceText, @NonNull TextView repeatedAnnounceTimes,
      @NonNull TextView save, @NonNull Slider slider1, @NonNull Slider slider2,
      @NonNull TextView test, @NonNull ConstraintLayout ttsContainer, @NonNull TextView txtToVoice,
      @NonNull TextView voiceTxt, @NonNull ImageView whatsappCallerNameSwitchId,
      @NonNull ScrollView whatsappScreenScroller,
      @NonNull ConstraintLayout whatsappSettingSwitchContainerId,
      @NonNull ImageView whatsappSwitchId, @NonNull ImageView whatsappTitleSwitchId,
      @NonNull Toolbar whatsappToolbarId) {
    // Plain assignments. bind must pass the arguments in exactly this order, and since many
    // neighbours share a type, such as the TextViews, a swapped pair would still compile and wire
    // fields to the wrong views.
    this.rootView = rootView;
    this.animationView = animationView;
    this.announceRepeatedContainer = announceRepeatedContainer;
    this.announceSaveContactDesText = announceSaveContactDesText;
    this.announceSaveContactText = announceSaveContactText;
    this.announceUnknownNumberDesText = announceUnknownNumberDesText;
    this.announceUnknownNumberText = announceUnknownNumberText;
    this.announceWhatsappMessageId = announceWhatsappMessageId;
    this.announcementContentContainerId = announcementContentContainerId;
    this.announcementContentContainerId1 = announcementContentContainerId1;
    this.announcementTextId = announcementTextId;
    this.covered = covered;
    this.delayBetweenAnnounce = delayBetweenAnnounce;
    this.delayBetweenAnnounceContainer = delayBetweenAnnounceContainer;
    this.delayBetweenAnnounceTime = delayBetweenAnnounceTime;
    this.enableCallTextId = enableCallTextId;
    this.enterTxt = enterTxt;
    this.et = et;
    this.generalTextId = generalTextId;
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
    this.whatsappScreenScroller = whatsappScreenScroller;
    this.whatsappSettingSwitchContainerId = whatsappSettingSwitchContainerId;
    this.whatsappSwitchId = whatsappSwitchId;
    this.whatsappTitleSwitchId = whatsappTitleSwitchId;
    this.whatsappToolbarId = whatsappToolbarId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored view, not a copy, so changes made through it act on the displayed layout.
    return rootView;
  }

  @NonNull
  public static FragmentWhatsappBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWhatsappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies the root's layout params and
    // inflate returns the root itself, which bind needs. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_whatsapp, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing, the root is already inside parent when
    // the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds this layout's ids, not only one from inflate. The root
   * itself must be a ConstraintLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static FragmentWhatsappBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call to the throw below.
    // id is set before each lookup, so after a jump it still holds the id that failed.
    missingId: {
      // Example: if only R.id.covered were absent, the first ten lookups succeed, id becomes
      // R.id.covered, that lookup returns null, and the break carries the id to the error message.
      id = R.id.animationView;
      // findChildViewById returns null when no view under rootView has the id. The result is cast
      // to the local's type, so an id placed on a view of another class throws ClassCastException
      // rather than being reported as missing.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.announceUnknownNumberText;
      TextView announceUnknownNumberText = ViewBindings.findChildViewById(rootView, id);
      if (announceUnknownNumberText == null) {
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

      // Lookups run in this fixed order, so when several views are absent only the earliest is
      // named. With both slider1 and test missing, the message names slider1.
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

      id = R.id.whatsappTitleSwitchId;
      ImageView whatsappTitleSwitchId = ViewBindings.findChildViewById(rootView, id);
      if (whatsappTitleSwitchId == null) {
        break missingId;
      }

      // This is the last lookup; past it, the only step in bind that can still fail is the root
      // cast.
      id = R.id.whatsappToolbarId;
      Toolbar whatsappToolbarId = ViewBindings.findChildViewById(rootView, id);
      if (whatsappToolbarId == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The root is cast here, after the children, so a
      // root of the wrong class is detected only once all children are present.
      return new FragmentWhatsappBinding((ConstraintLayout) rootView, animationView,
          announceRepeatedContainer, announceSaveContactDesText, announceSaveContactText,
          announceUnknownNumberDesText, announceUnknownNumberText, announceWhatsappMessageId,
          announcementContentContainerId, announcementContentContainerId1, announcementTextId,
          covered, delayBetweenAnnounce, delayBetweenAnnounceContainer, delayBetweenAnnounceTime,
          enableCallTextId, enterTxt, et, generalTextId, recyclerVoice, repeatedAnnounceText,
          repeatedAnnounceTimes, save, slider1, slider2, test, ttsContainer, txtToVoice, voiceTxt,
          whatsappCallerNameSwitchId, whatsappScreenScroller, whatsappSettingSwitchContainerId,
          whatsappSwitchId, whatsappTitleSwitchId, whatsappToolbarId);
    }
    // getResourceName turns the numeric id into its package:type/name form, giving a readable name
    // for the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps bind's @NonNull promise. A caller that must
    // tolerate a layout lacking one of these views has to catch this.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
