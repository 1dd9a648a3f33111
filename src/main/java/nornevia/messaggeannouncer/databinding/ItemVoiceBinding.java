/*
 * Gives typed access to the views of the item_voice layout. inflate builds the layout and hands
 * the root to bind. bind looks up imgLang and tvLang by id but takes langBg to be the root view
 * itself. A missing child ends in a NullPointerException naming its resource; on success the four
 * references stay fixed for the binding's life.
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

public final class ItemVoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgLang;

  @NonNull
  public final ConstraintLayout langBg;

  @NonNull
  public final TextView tvLang;

  private ItemVoiceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgLang,
      @NonNull ConstraintLayout langBg, @NonNull TextView tvLang) {
    this.rootView = rootView;
    this.imgLang = imgLang;
    this.langBg = langBg;
    this.tvLang = tvLang;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding to it happens below and needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.item_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imgLang;
      ImageView imgLang = ViewBindings.findChildViewById(rootView, id);
      if (imgLang == null) {
        break missingId;
      }

      // There is no lookup here: langBg is the same object as the root, so langBg and getRoot()
      // return one view. Both casts fail together if the root is not a ConstraintLayout.
      ConstraintLayout langBg = (ConstraintLayout) rootView;

      id = R.id.tvLang;
      TextView tvLang = ViewBindings.findChildViewById(rootView, id);
      if (tvLang == null) {
        break missingId;
      }

      return new ItemVoiceBinding((ConstraintLayout) rootView, imgLang, langBg, tvLang);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
