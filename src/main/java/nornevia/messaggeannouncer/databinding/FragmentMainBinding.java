/*
 * Builds a typed handle over the views of the fragment_main layout so callers reach each widget
 * through a final field instead of looking ids up by hand. The two inflate overloads create the
 * view tree and then hand its root to bind. bind searches the tree for each required id in a fixed
 * order and stops at the first one not found, reporting that id in a NullPointerException. When
 * every lookup succeeds, it passes the root and all found views to the private constructor, which
 * only stores them. getRoot returns that same root, so a caller can place it in a fragment or
 * container.
 */
package nornevia.messaggeannouncer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import nornevia.messaggeannouncer.R;

import com.google.android.material.tabs.TabLayout;

/**
 * A binding refers only to the views of the one tree given to bind. Binding the same tree twice
 * gives two objects holding the same view instances, because lookups return existing views and
 * never create new ones.
 */
public final class FragmentMainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It holds the view passed to bind, cast to
   * ConstraintLayout, so the layout's root element must be a ConstraintLayout or one of its
   * subclasses.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.adContainerID with the capital "ID", so the spelling in the layout must match
   * exactly. It is typed as a FrameLayout, which gives callers FrameLayout methods on it without a
   * cast.
   */
  @NonNull
  public final FrameLayout adContainerID;

  /**
   * battery, darkLight, dontDisturb and flash each come with an "Img1" ImageView and a "TextView"
   * TextView. Each is looked up from the root of the whole tree, not from inside its
   * ConstraintLayout, so the binding never checks which container holds which child.
   */
  @NonNull
  public final ConstraintLayout battery;

  /**
   * Typed as plain View, so any view class with this id passes the lookup, and callers get only
   * View methods unless they cast. The same holds for the other "ContainerId" fields.
   */
  @NonNull
  public final View batteryAnnouncerContainerId;

  /**
   * The lookup result is assigned to an AppCompatImageView variable. The view with this id must
   * therefore be that class or a subclass; otherwise bind fails with a ClassCastException instead
   * of the missing-view NullPointerException.
   */
  @NonNull
  public final AppCompatImageView batteryAnnouncerImageId;

  @NonNull
  public final AppCompatImageView batteryAnnouncerImageIdSwitch;

  @NonNull
  public final AppCompatTextView batteryAnnouncerText;

  @NonNull
  public final AppCompatTextView batteryAnnouncerText1;

  @NonNull
  public final ImageView batteryImg1;

  @NonNull
  public final TextView batteryTextView;

  /**
   * In this group the switch field is callAnnouncerImageSwitch, without "Id", unlike the battery,
   * sms, spamCall and whatsapp switches. Code that refers to these fields must use each spelling
   * exactly as declared.
   */
  @NonNull
  public final View callAnnouncerContainerId;

  @NonNull
  public final AppCompatImageView callAnnouncerImageId;

  @NonNull
  public final AppCompatImageView callAnnouncerImageSwitch;

  /**
   * Declared as ScrollView, so the view found under callScreenScroller must be a ScrollView or a
   * subclass of it.
   */
  @NonNull
  public final ScrollView callScreenScroller;

  /**
   * This group is spelled "caller" here but "call" in the container, image and switch fields above
   * it. The field names copy each layout id exactly as it is written.
   */
  @NonNull
  public final AppCompatTextView callerAnnouncerText;

  @NonNull
  public final AppCompatTextView callerAnnouncerText1;

  @NonNull
  public final ConstraintLayout darkLight;

  @NonNull
  public final ImageView darkLightImg1;

  @NonNull
  public final TextView darkLightTextView;

  @NonNull
  public final ConstraintLayout dontDisturb;

  @NonNull
  public final ImageView dontDisturbImg1;

  @NonNull
  public final TextView dontDisturbTextView;

  @NonNull
  public final ConstraintLayout flash;

  @NonNull
  public final ImageView flashImg1;

  @NonNull
  public final TextView flashTextView;

  @NonNull
  public final ConstraintLayout homeSettings;

  /**
   * The field is camel case, but bind looks it up under R.id.into_tab_layout. A search in the
   * layout must use the underscored id, not the field name.
   */
  @NonNull
  public final TabLayout intoTabLayout;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final ImageView premium;

  @NonNull
  public final ConstraintLayout premiumHeader;

  @NonNull
  public final ImageView premiumImg;

  /**
   * Typed as ViewPager2 and found under R.id.recycler, so callers get ViewPager2 methods on it
   * directly.
   */
  @NonNull
  public final ViewPager2 recycler;

  /**
   * The shake views follow the same pattern as the announcer groups: a plain View container, two
   * AppCompatImageViews and two AppCompatTextViews. Here the switch is named shakeImageSwitch,
   * without "Id".
   */
  @NonNull
  public final View shakeContainerId;

  @NonNull
  public final AppCompatImageView shakeImageId;

  @NonNull
  public final AppCompatImageView shakeImageSwitch;

  @NonNull
  public final AppCompatTextView shakeText;

  @NonNull
  public final AppCompatTextView shakeText1;

  @NonNull
  public final View smsAnnouncerContainerId;

  @NonNull
  public final AppCompatImageView smsAnnouncerImageId;

  @NonNull
  public final AppCompatImageView smsAnnouncerImageIdSwitch;

  @NonNull
  public final AppCompatTextView smsAnnouncerText;

  @NonNull
  public final AppCompatTextView smsAnnouncerText1;

  @NonNull
  public final View spamCallContainerId;

  @NonNull
  public final AppCompatImageView spamCallImageId;

  @NonNull
  public final AppCompatImageView spamCallImageIdSwitch;

  @NonNull
  public final AppCompatTextView spamCallText;

  @NonNull
  public final AppCompatTextView spamCallText1;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  @NonNull
  public final TextView title;

  /**
   * top and top1 are two separate ids. Each must exist in the layout, or bind throws the
   * missing-view exception.
   */
  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final ConstraintLayout top1;

  @NonNull
  public final View whatsappAnnouncerContainerId;

  @NonNull
  public final AppCompatImageView whatsappAnnouncerImageId;

  @NonNull
  public final AppCompatImageView whatsappAnnouncerImageIdSwitch;

  @NonNull
  public final AppCompatTextView whatsappAnnouncerText;

  @NonNull
  public final AppCompatTextView whatsappAnnouncerText1;

  private FragmentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainerID, @NonNull ConstraintLayout battery,
      @NonNull View batteryAnnouncerContainerId, @NonNull AppCompatImageView batteryAnnouncerImageId,
      @NonNull AppCompatImageView batteryAnnouncerImageIdSwitch,
      @NonNull AppCompatTextView batteryAnnouncerText,
      @NonNull AppCompatTextView batteryAnnouncerText1, @NonNull ImageView batteryImg1,
      @NonNull TextView batteryTextView, @NonNull View callAnnouncerContainerId,
      @NonNull AppCompatImageView callAnnouncerImageId,
      @NonNull AppCompatImageView callAnnouncerImageSwitch, @NonNull ScrollView callScreenScroller,
      @NonNull AppCompatTextView callerAnnouncerText, @NonNull AppCompatTextView callerAnnouncerText1,
      @NonNull ConstraintLayout darkLight, @NonNull ImageView darkLightImg1,
      @NonNull TextView darkLightTextView, @NonNull ConstraintLayout dontDisturb,
      @NonNull ImageView dontDisturbImg1, @NonNull TextView dontDisturbTextView,
      @NonNull ConstraintLayout flash, @NonNull ImageView flashImg1,
      @NonNull TextView flashTextView, @NonNull ConstraintLayout homeSettings,
      @NonNull TabLayout intoTabLayout, @NonNull ImageView menu, @NonNull ImageView premium,
      @NonNull ConstraintLayout premiumHeader, @NonNull ImageView premiumImg,
      @NonNull ViewPager2 recycler, @NonNull View shakeContainerId,
      @NonNull AppCompatImageView shakeImageId, @NonNull AppCompatImageView shakeImageSwitch,
      @NonNull AppCompatTextView shakeText, @NonNull AppCompatTextView shakeText1,
      @NonNull View smsAnnouncerContainerId, @NonNull AppCompatImageView smsAnnouncerImageId,
      @NonNull AppCompatImageView smsAnnouncerImageIdSwitch,
      @NonNull AppCompatTextView smsAnnouncerText, @NonNull AppCompatTextView smsAnnouncerText1,
      @NonNull View spamCallContainerId, @NonNull AppCompatImageView spamCallImageId,
      @NonNull AppCompatImageView spamCallImageIdSwitch, @NonNull AppCompatTextView spamCallText,
      @NonNull AppCompatTextView spamCallText1, @NonNull TextView t1, @NonNull TextView t2,
      @NonNull TextView title, @NonNull ConstraintLayout top, @NonNull ConstraintLayout top1,
      @NonNull View whatsappAnnouncerContainerId,
      @NonNull AppCompatImageView whatsappAnnouncerImageId,
      @NonNull AppCompatImageView whatsappAnnouncerImageIdSwitch,
      @NonNull AppCompatTextView whatsappAnnouncerText,
      @NonNull AppCompatTextView whatsappAnnouncerText1) {
    // Each line copies one reference into its final field. No view is created, looked up or
    // changed here, so the order of these assignments has no effect.
    this.rootView = rootView;
    this.adContainerID = adContainerID;
    this.battery = battery;
    this.batteryAnnouncerContainerId = batteryAnnouncerContainerId;
    this.batteryAnnouncerImageId = batteryAnnouncerImageId;
    this.batteryAnnouncerImageIdSwitch = batteryAnnouncerImageIdSwitch;
    this.batteryAnnouncerText = batteryAnnouncerText;
    this.batteryAnnouncerText1 = batteryAnnouncerText1;
    this.batteryImg1 = batteryImg1;
    this.batteryTextView = batteryTextView;
    this.callAnnouncerContainerId = callAnnouncerContainerId;
    this.callAnnouncerImageId = callAnnouncerImageId;
    this.callAnnouncerImageSwitch = callAnnouncerImageSwitch;
    this.callScreenScroller = callScreenScroller;
    this.callerAnnouncerText = callerAnnouncerText;
    this.callerAnnouncerText1 = callerAnnouncerText1;
    this.darkLight = darkLight;
    this.darkLightImg1 = darkLightImg1;
    this.darkLightTextView = darkLightTextView;
    this.dontDisturb = dontDisturb;
    this.dontDisturbImg1 = dontDisturbImg1;
    this.dontDisturbTextView = dontDisturbTextView;
    this.flash = flash;
    this.flashImg1 = flashImg1;
    this.flashTextView = flashTextView;
    this.homeSettings = homeSettings;
    this.intoTabLayout = intoTabLayout;
    this.menu = menu;
    this.premium = premium;
    this.premiumHeader = premiumHeader;
    this.premiumImg = premiumImg;
    this.recycler = recycler;
    this.shakeContainerId = shakeContainerId;
    this.shakeImageId = shakeImageId;
    this.shakeImageSwitch = shakeImageSwitch;
    this.shakeText = shakeText;
    this.shakeText1 = shakeText1;
    this.smsAnnouncerContainerId = smsAnnouncerContainerId;
    this.smsAnnouncerImageId = smsAnnouncerImageId;
    this.smsAnnouncerImageIdSwitch = smsAnnouncerImageIdSwitch;
    this.smsAnnouncerText = smsAnnouncerText;
    this.smsAnnouncerText1 = smsAnnouncerText1;
    this.spamCallContainerId = spamCallContainerId;
    this.spamCallImageId = spamCallImageId;
    this.spamCallImageIdSwitch = spamCallImageIdSwitch;
    this.spamCallText = spamCallText;
    this.spamCallText1 = spamCallText1;
    this.t1 = t1;
    this.t2 = t2;
    this.title = title;
    this.top = top;
    this.top1 = top1;
    this.whatsappAnnouncerContainerId = whatsappAnnouncerContainerId;
    this.whatsappAnnouncerImageId = whatsappAnnouncerImageId;
    this.whatsappAnnouncerImageIdSwitch = whatsappAnnouncerImageIdSwitch;
    this.whatsappAnnouncerText = whatsappAnnouncerText;
    this.whatsappAnnouncerText1 = whatsappAnnouncerText1;
  }

  /**
   * Returns the exact view given to bind, typed as ConstraintLayout. When the binding came from
   * inflate with attachToParent set, this view has already been added to the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout with no parent and no attaching. The caller must add getRoot() to a
   * container before the views are shown.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build layout params for, so the layout_*
    // attributes on the root element are not turned into layout params.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. It is also used to build layout params
   * for the root, so passing a parent keeps the root's layout_* attributes even when nothing is
   * attached.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return the parent instead
    // of the layout root, and bind would then search from the wrong view. Attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    // When this is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after attaching gives the same result, because every lookup starts from root and not
    // from the parent.
    return bind(root);
  }

  /**
   * Takes the root of an already inflated fragment_main tree. It returns a binding only if every
   * required id is found with a matching view type; otherwise it throws.
   */
  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block lets each failed lookup jump to the exception code below without repeating
    // it, while id still holds the id that failed.
    missingId: {
      // id is set before each lookup so that a break leaves it naming the view that was not found.
      // For example, if both battery and flash are absent, the loop stops at battery, because
      // battery is checked first.
      id = R.id.adContainerID;
      // ViewBindings.findChildViewById searches the descendants of rootView and skips rootView
      // itself. A required id placed only on the root element would therefore not be found.
      FrameLayout adContainerID = ViewBindings.findChildViewById(rootView, id);
      if (adContainerID == null) {
        break missingId;
      }

      id = R.id.battery;
      ConstraintLayout battery = ViewBindings.findChildViewById(rootView, id);
      if (battery == null) {
        break missingId;
      }

      id = R.id.batteryAnnouncerContainerId;
      View batteryAnnouncerContainerId = ViewBindings.findChildViewById(rootView, id);
      if (batteryAnnouncerContainerId == null) {
        break missingId;
      }

      id = R.id.batteryAnnouncerImageId;
      AppCompatImageView batteryAnnouncerImageId = ViewBindings.findChildViewById(rootView, id);
      if (batteryAnnouncerImageId == null) {
        break missingId;
      }

      id = R.id.batteryAnnouncerImageIdSwitch;
      AppCompatImageView batteryAnnouncerImageIdSwitch = ViewBindings.findChildViewById(rootView, id);
      if (batteryAnnouncerImageIdSwitch == null) {
        break missingId;
      }

      id = R.id.batteryAnnouncerText;
      AppCompatTextView batteryAnnouncerText = ViewBindings.findChildViewById(rootView, id);
      if (batteryAnnouncerText == null) {
        break missingId;
      }

      id = R.id.batteryAnnouncerText1;
      AppCompatTextView batteryAnnouncerText1 = ViewBindings.findChildViewById(rootView, id);
      if (batteryAnnouncerText1 == null) {
        break missingId;
      }

      id = R.id.batteryImg1;
      ImageView batteryImg1 = ViewBindings.findChildViewById(rootView, id);
      if (batteryImg1 == null) {
        break missingId;
      }

      id = R.id.batteryTextView;
      TextView batteryTextView = ViewBindings.findChildViewById(rootView, id);
      if (batteryTextView == null) {
        break missingId;
      }

      id = R.id.callAnnouncerContainerId;
      View callAnnouncerContainerId = ViewBindings.findChildViewById(rootView, id);
      if (callAnnouncerContainerId == null) {
        break missingId;
      }

      id = R.id.callAnnouncerImageId;
      AppCompatImageView callAnnouncerImageId = ViewBindings.findChildViewById(rootView, id);
      if (callAnnouncerImageId == null) {
        break missingId;
      }

      id = R.id.callAnnouncerImageSwitch;
      AppCompatImageView callAnnouncerImageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (callAnnouncerImageSwitch == null) {
        break missingId;
      }

      id = R.id.callScreenScroller;
      ScrollView callScreenScroller = ViewBindings.findChildViewById(rootView, id);
      if (callScreenScroller == null) {
        break missingId;
      }

      id = R.id.callerAnnouncerText;
      AppCompatTextView callerAnnouncerText = ViewBindings.findChildViewById(rootView, id);
      if (callerAnnouncerText == null) {
        break missingId;
      }

      id = R.id.callerAnnouncerText1;
      AppCompatTextView callerAnnouncerText1 = ViewBindings.findChildViewById(rootView, id);
      if (callerAnnouncerText1 == null) {
        break missingId;
      }

      id = R.id.darkLight;
      ConstraintLayout darkLight = ViewBindings.findChildViewById(rootView, id);
      if (darkLight == null) {
        break missingId;
      }

      id = R.id.darkLightImg1;
      ImageView darkLightImg1 = ViewBindings.findChildViewById(rootView, id);
      if (darkLightImg1 == null) {
        break missingId;
      }

      id = R.id.darkLightTextView;
      TextView darkLightTextView = ViewBindings.findChildViewById(rootView, id);
      if (darkLightTextView == null) {
        break missingId;
      }

      id = R.id.dontDisturb;
      ConstraintLayout dontDisturb = ViewBindings.findChildViewById(rootView, id);
      if (dontDisturb == null) {
        break missingId;
      }

      id = R.id.dontDisturbImg1;
      ImageView dontDisturbImg1 = ViewBindings.findChildViewById(rootView, id);
      if (dontDisturbImg1 == null) {
        break missingId;
      }

      id = R.id.dontDisturbTextView;
      TextView dontDisturbTextView = ViewBindings.findChildViewById(rootView, id);
      if (dontDisturbTextView == null) {
        break missingId;
      }

      id = R.id.flash;
      ConstraintLayout flash = ViewBindings.findChildViewById(rootView, id);
      if (flash == null) {
        break missingId;
      }

      id = R.id.flashImg1;
      ImageView flashImg1 = ViewBindings.findChildViewById(rootView, id);
      if (flashImg1 == null) {
        break missingId;
      }

      id = R.id.flashTextView;
      TextView flashTextView = ViewBindings.findChildViewById(rootView, id);
      if (flashTextView == null) {
        break missingId;
      }

      id = R.id.homeSettings;
      ConstraintLayout homeSettings = ViewBindings.findChildViewById(rootView, id);
      if (homeSettings == null) {
        break missingId;
      }

      // The one underscored id in this method. If it is renamed in the layout,
      // R.id.into_tab_layout stops compiling, and the field keeps its old name until it is changed
      // here too.
      id = R.id.into_tab_layout;
      TabLayout intoTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (intoTabLayout == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.premium;
      ImageView premium = ViewBindings.findChildViewById(rootView, id);
      if (premium == null) {
        break missingId;
      }

      id = R.id.premiumHeader;
      ConstraintLayout premiumHeader = ViewBindings.findChildViewById(rootView, id);
      if (premiumHeader == null) {
        break missingId;
      }

      id = R.id.premiumImg;
      ImageView premiumImg = ViewBindings.findChildViewById(rootView, id);
      if (premiumImg == null) {
        break missingId;
      }

      // The found view is assigned to a ViewPager2, so a layout element with this id of any other
      // class fails here with a ClassCastException.
      id = R.id.recycler;
      ViewPager2 recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.shakeContainerId;
      View shakeContainerId = ViewBindings.findChildViewById(rootView, id);
      if (shakeContainerId == null) {
        break missingId;
      }

      id = R.id.shakeImageId;
      AppCompatImageView shakeImageId = ViewBindings.findChildViewById(rootView, id);
      if (shakeImageId == null) {
        break missingId;
      }

      id = R.id.shakeImageSwitch;
      AppCompatImageView shakeImageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (shakeImageSwitch == null) {
        break missingId;
      }

      id = R.id.shakeText;
      AppCompatTextView shakeText = ViewBindings.findChildViewById(rootView, id);
      if (shakeText == null) {
        break missingId;
      }

      id = R.id.shakeText1;
      AppCompatTextView shakeText1 = ViewBindings.findChildViewById(rootView, id);
      if (shakeText1 == null) {
        break missingId;
      }

      id = R.id.smsAnnouncerContainerId;
      View smsAnnouncerContainerId = ViewBindings.findChildViewById(rootView, id);
      if (smsAnnouncerContainerId == null) {
        break missingId;
      }

      id = R.id.smsAnnouncerImageId;
      AppCompatImageView smsAnnouncerImageId = ViewBindings.findChildViewById(rootView, id);
      if (smsAnnouncerImageId == null) {
        break missingId;
      }

      id = R.id.smsAnnouncerImageIdSwitch;
      AppCompatImageView smsAnnouncerImageIdSwitch = ViewBindings.findChildViewById(rootView, id);
      if (smsAnnouncerImageIdSwitch == null) {
        break missingId;
      }

      id = R.id.smsAnnouncerText;
      AppCompatTextView smsAnnouncerText = ViewBindings.findChildViewById(rootView, id);
      if (smsAnnouncerText == null) {
        break missingId;
      }

      id = R.id.smsAnnouncerText1;
      AppCompatTextView smsAnnouncerText1 = ViewBindings.findChildViewById(rootView, id);
      if (smsAnnouncerText1 == null) {
        break missingId;
      }

      id = R.id.spamCallContainerId;
      View spamCallContainerId = ViewBindings.findChildViewById(rootView, id);
      if (spamCallContainerId == null) {
        break missingId;
      }

      id = R.id.spamCallImageId;
      AppCompatImageView spamCallImageId = ViewBindings.findChildViewById(rootView, id);
      if (spamCallImageId == null) {
        break missingId;
      }

      id = R.id.spamCallImageIdSwitch;
      AppCompatImageView spamCallImageIdSwitch = ViewBindings.findChildViewById(rootView, id);
      if (spamCallImageIdSwitch == null) {
        break missingId;
      }

      id = R.id.spamCallText;
      AppCompatTextView spamCallText = ViewBindings.findChildViewById(rootView, id);
      if (spamCallText == null) {
        break missingId;
      }

      id = R.id.spamCallText1;
      AppCompatTextView spamCallText1 = ViewBindings.findChildViewById(rootView, id);
      if (spamCallText1 == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.t2;
      TextView t2 = ViewBindings.findChildViewById(rootView, id);
      if (t2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top;
      ConstraintLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.top1;
      ConstraintLayout top1 = ViewBindings.findChildViewById(rootView, id);
      if (top1 == null) {
        break missingId;
      }

      // The whatsapp group is the last one checked. A tree missing only these views passes every
      // earlier lookup before this block breaks out.
      id = R.id.whatsappAnnouncerContainerId;
      View whatsappAnnouncerContainerId = ViewBindings.findChildViewById(rootView, id);
      if (whatsappAnnouncerContainerId == null) {
        break missingId;
      }

      id = R.id.whatsappAnnouncerImageId;
      AppCompatImageView whatsappAnnouncerImageId = ViewBindings.findChildViewById(rootView, id);
      if (whatsappAnnouncerImageId == null) {
        break missingId;
      }

      id = R.id.whatsappAnnouncerImageIdSwitch;
      AppCompatImageView whatsappAnnouncerImageIdSwitch = ViewBindings.findChildViewById(rootView, id);
      if (whatsappAnnouncerImageIdSwitch == null) {
        break missingId;
      }

      id = R.id.whatsappAnnouncerText;
      AppCompatTextView whatsappAnnouncerText = ViewBindings.findChildViewById(rootView, id);
      if (whatsappAnnouncerText == null) {
        break missingId;
      }

      id = R.id.whatsappAnnouncerText1;
      AppCompatTextView whatsappAnnouncerText1 = ViewBindings.findChildViewById(rootView, id);
      if (whatsappAnnouncerText1 == null) {
        break missingId;
      }

      // The root is cast only after all lookups have succeeded. A root that is not a
      // ConstraintLayout but also lacks a required view reports the missing id first; with every
      // view present, it throws a ClassCastException here.
      return new FragmentMainBinding((ConstraintLayout) rootView, adContainerID, battery,
          batteryAnnouncerContainerId, batteryAnnouncerImageId, batteryAnnouncerImageIdSwitch,
          batteryAnnouncerText, batteryAnnouncerText1, batteryImg1, batteryTextView,
          callAnnouncerContainerId, callAnnouncerImageId, callAnnouncerImageSwitch,
          callScreenScroller, callerAnnouncerText, callerAnnouncerText1, darkLight, darkLightImg1,
          darkLightTextView, dontDisturb, dontDisturbImg1, dontDisturbTextView, flash, flashImg1,
          flashTextView, homeSettings, intoTabLayout, menu, premium, premiumHeader, premiumImg,
          recycler, shakeContainerId, shakeImageId, shakeImageSwitch, shakeText, shakeText1,
          smsAnnouncerContainerId, smsAnnouncerImageId, smsAnnouncerImageIdSwitch, smsAnnouncerText,
          smsAnnouncerText1, spamCallContainerId, spamCallImageId, spamCallImageIdSwitch,
          spamCallText, spamCallText1, t1, t2, title, top, top1, whatsappAnnouncerContainerId,
          whatsappAnnouncerImageId, whatsappAnnouncerImageIdSwitch, whatsappAnnouncerText,
          whatsappAnnouncerText1);
    }
    // Reached only through a break. getResourceName turns the stored int id into a
    // "package:type/entry" name, such as "...:id/battery", so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though nothing was dereferenced. Callers that catch it
    // lose the binding entirely, because no partly filled instance is ever built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
