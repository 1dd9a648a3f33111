/*
 * Exposes the four required views of the fragment_splash layout: two TextViews, an AppCompatButton
 * and a ProgressBar. Either inflate method leads into bind, which confirms each view exists before
 * building the immutable object and otherwise throws NullPointerException naming the missing id.
 */
package nornevia.messaggeannouncer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nornevia.messaggeannouncer.R;

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appNameText;

  @NonNull
  public final AppCompatButton continueButtonId;

  @NonNull
  public final ProgressBar progressStartUp;

  @NonNull
  public final TextView welcomeText;

  private FragmentSplashBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appNameText,
      @NonNull AppCompatButton continueButtonId, @NonNull ProgressBar progressStartUp,
      @NonNull TextView welcomeText) {
    this.rootView = rootView;
    this.appNameText = appNameText;
    this.continueButtonId = continueButtonId;
    this.progressStartUp = progressStartUp;
    this.welcomeText = welcomeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it receives the root through
   * addView. Passing it to inflate with false only supplies layout parameters.
   */
  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block early keeps the last assigned id. For example, if continueButtonId is
    // absent, id stays R.id.continueButtonId and the error names that view.
    missingId: {
      id = R.id.appNameText;
      TextView appNameText = ViewBindings.findChildViewById(rootView, id);
      if (appNameText == null) {
        break missingId;
      }

      id = R.id.continueButtonId;
      AppCompatButton continueButtonId = ViewBindings.findChildViewById(rootView, id);
      if (continueButtonId == null) {
        break missingId;
      }

      id = R.id.progressStartUp;
      ProgressBar progressStartUp = ViewBindings.findChildViewById(rootView, id);
      if (progressStartUp == null) {
        break missingId;
      }

      id = R.id.welcomeText;
      TextView welcomeText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new FragmentSplashBinding((ConstraintLayout) rootView, appNameText, continueButtonId,
          progressStartUp, welcomeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
