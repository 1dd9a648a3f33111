/*
 * Gives typed access to the views of the item_setting layout: one image and two text views.
 * inflate builds the layout and delegates to bind. bind resolves settingImg, settingTxt and
 * settingTxt1 in that order and stops at the first one absent. Only a complete set reaches the
 * private constructor, so every public field is non-null once an instance exists.
 */
package nornevia.messaggeannouncer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nornevia.messaggeannouncer.R;

public final class ItemSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView settingImg;

  @NonNull
  public final TextView settingTxt;

  @NonNull
  public final TextView settingTxt1;

  private ItemSettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView settingImg,
      @NonNull TextView settingTxt, @NonNull TextView settingTxt1) {
    this.rootView = rootView;
    this.settingImg = settingImg;
    this.settingTxt = settingTxt;
    this.settingTxt1 = settingTxt1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root rather than the parent.
    // attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.item_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.settingImg;
      ImageView settingImg = ViewBindings.findChildViewById(rootView, id);
      if (settingImg == null) {
        break missingId;
      }

      id = R.id.settingTxt;
      TextView settingTxt = ViewBindings.findChildViewById(rootView, id);
      if (settingTxt == null) {
        break missingId;
      }

      id = R.id.settingTxt1;
      TextView settingTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (settingTxt1 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails with
      // ClassCastException.
      return new ItemSettingBinding((ConstraintLayout) rootView, settingImg, settingTxt,
          settingTxt1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
