/*
 * Maps the fragment_themes layout to typed fields: four ImageViews, two TextViews, a ScrollView
 * and a ToolbarBinding for the included toolbar. bind, reached directly or through inflate,
 * searches for eight ids in order and returns an instance only when all are present. If one is
 * missing, it throws NullPointerException naming that id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nornevia.messaggeannouncer.R;

public final class FragmentThemesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView darkImg;

  @NonNull
  public final ImageView darkImg1;

  @NonNull
  public final TextView darkTv;

  @NonNull
  public final ImageView lightImg;

  @NonNull
  public final ImageView lightImg1;

  @NonNull
  public final TextView lightTv;

  /**
   * Produced in bind by ToolbarBinding.bind on the view found under R.id.toolbar, so callers reach
   * the toolbar's children through it rather than through a raw View.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ScrollView whatsappScreenScroller;

  private FragmentThemesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView darkImg,
      @NonNull ImageView darkImg1, @NonNull TextView darkTv, @NonNull ImageView lightImg,
      @NonNull ImageView lightImg1, @NonNull TextView lightTv, @NonNull ToolbarBinding toolbar,
      @NonNull ScrollView whatsappScreenScroller) {
    this.rootView = rootView;
    this.darkImg = darkImg;
    this.darkImg1 = darkImg1;
    this.darkTv = darkTv;
    this.lightImg = lightImg;
    this.lightImg1 = lightImg1;
    this.lightTv = lightTv;
    this.toolbar = toolbar;
    this.whatsappScreenScroller = whatsappScreenScroller;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThemesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, lends layout parameters during inflation, and addView attaches the
   * root only when attachToParent is true; that case needs a non-null parent.
   */
  @NonNull
  public static FragmentThemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_themes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its search, so an early break leaves the first missing id in id.
    // For example, with darkImg and darkImg1 found but darkTv absent, the message names
    // R.id.darkTv.
    missingId: {
      id = R.id.darkImg;
      ImageView darkImg = ViewBindings.findChildViewById(rootView, id);
      if (darkImg == null) {
        break missingId;
      }

      id = R.id.darkImg1;
      ImageView darkImg1 = ViewBindings.findChildViewById(rootView, id);
      if (darkImg1 == null) {
        break missingId;
      }

      id = R.id.darkTv;
      TextView darkTv = ViewBindings.findChildViewById(rootView, id);
      if (darkTv == null) {
        break missingId;
      }

      id = R.id.lightImg;
      ImageView lightImg = ViewBindings.findChildViewById(rootView, id);
      if (lightImg == null) {
        break missingId;
      }

      id = R.id.lightImg1;
      ImageView lightImg1 = ViewBindings.findChildViewById(rootView, id);
      if (lightImg1 == null) {
        break missingId;
      }

      id = R.id.lightTv;
      TextView lightTv = ViewBindings.findChildViewById(rootView, id);
      if (lightTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This runs before the scroller lookup below, so the toolbar binding is built even if
      // whatsappScreenScroller later turns out to be missing.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.whatsappScreenScroller;
      ScrollView whatsappScreenScroller = ViewBindings.findChildViewById(rootView, id);
      if (whatsappScreenScroller == null) {
        break missingId;
      }

      // Built only after all eight checks pass. The cast needs the layout root to be a
      // ConstraintLayout.
      return new FragmentThemesBinding((ConstraintLayout) rootView, darkImg, darkImg1, darkTv,
          lightImg, lightImg1, lightTv, binding_toolbar, whatsappScreenScroller);
    }
    // getResourceName converts the numeric id left by the break into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
