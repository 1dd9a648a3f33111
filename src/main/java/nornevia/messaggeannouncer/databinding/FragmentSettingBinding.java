/*
 * Holds typed references to the views of the fragment_setting layout: the root ConstraintLayout
 * plus six views found by id. inflate creates the layout and hands it to bind, or bind is called
 * on an existing tree. bind checks each id in order and builds the object only when all six exist;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package nornevia.messaggeannouncer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nornevia.messaggeannouncer.R;

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names are camel-cased forms of the layout ids, so premim_txt becomes premimTxt; the id
   * spelling is kept as it stands.
   */
  @NonNull
  public final TextView premimTxt;

  @NonNull
  public final TextView premimTxt1;

  @NonNull
  public final ConstraintLayout premium;

  @NonNull
  public final ImageView premiumImg;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Toolbar settingToolbarId;

  private FragmentSettingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView premimTxt,
      @NonNull TextView premimTxt1, @NonNull ConstraintLayout premium,
      @NonNull ImageView premiumImg, @NonNull RecyclerView recycler,
      @NonNull Toolbar settingToolbarId) {
    this.rootView = rootView;
    this.premimTxt = premimTxt;
    this.premimTxt1 = premimTxt1;
    this.premium = premium;
    this.premiumImg = premiumImg;
    this.recycler = recycler;
    this.settingToolbarId = settingToolbarId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here, and attachment is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If premium_img and recycler are both missing, the break happens at premium_img and the
    // message names only that id, ending in id/premium_img.
    missingId: {
      id = R.id.premim_txt;
      TextView premimTxt = ViewBindings.findChildViewById(rootView, id);
      if (premimTxt == null) {
        break missingId;
      }

      id = R.id.premim_txt1;
      TextView premimTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (premimTxt1 == null) {
        break missingId;
      }

      id = R.id.premium;
      ConstraintLayout premium = ViewBindings.findChildViewById(rootView, id);
      if (premium == null) {
        break missingId;
      }

      id = R.id.premium_img;
      ImageView premiumImg = ViewBindings.findChildViewById(rootView, id);
      if (premiumImg == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.settingToolbarId;
      Toolbar settingToolbarId = ViewBindings.findChildViewById(rootView, id);
      if (settingToolbarId == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind is given a view that is not a
      // ConstraintLayout.
      return new FragmentSettingBinding((ConstraintLayout) rootView, premimTxt, premimTxt1, premium,
          premiumImg, recycler, settingToolbarId);
    }
    // Reached only after a break, with id holding the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
