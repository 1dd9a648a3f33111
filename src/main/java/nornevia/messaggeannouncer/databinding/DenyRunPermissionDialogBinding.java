/*
 * Binds the deny_run_permission_dialog layout's four required TextViews (a title, a description,
 * and cancel and okey texts) to typed fields. The inflate overloads inflate the layout and pass
 * its root to bind, which can also be called directly on an existing root. bind finds each child
 * by id and builds an instance only if all four exist. Otherwise it throws on the first missing
 * id.
 */
package nornevia.messaggeannouncer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nornevia.messaggeannouncer.R;

public final class DenyRunPermissionDialogBinding implements ViewBinding {
  /**
   * Exposed through getRoot; declared as ConstraintLayout because bind casts the root to that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelButtonId;

  @NonNull
  public final TextView denyDialogTitleId;

  @NonNull
  public final TextView denyPermissionDescription;

  @NonNull
  public final TextView okeyButtonId;

  /**
   * Private, so instances come only from bind after its null checks. All four views are TextViews
   * passed by position, so swapping two would compile yet bind the wrong views.
   */
  private DenyRunPermissionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelButtonId, @NonNull TextView denyDialogTitleId,
      @NonNull TextView denyPermissionDescription, @NonNull TextView okeyButtonId) {
    this.rootView = rootView;
    this.cancelButtonId = cancelButtonId;
    this.denyDialogTitleId = denyDialogTitleId;
    this.denyPermissionDescription = denyPermissionDescription;
    this.okeyButtonId = okeyButtonId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DenyRunPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is neither attached nor given parent layout params, so the caller must place
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DenyRunPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root, not the parent, is returned and handed to bind.
    View root = inflater.inflate(R.layout.deny_run_permission_dialog, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DenyRunPermissionDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup breaks out with id still set to that view's id; with cancelButtonId
    // and okeyButtonId both absent, only cancelButtonId is reported.
    missingId: {
      id = R.id.cancelButtonId;
      TextView cancelButtonId = ViewBindings.findChildViewById(rootView, id);
      if (cancelButtonId == null) {
        break missingId;
      }

      id = R.id.denyDialogTitleId;
      TextView denyDialogTitleId = ViewBindings.findChildViewById(rootView, id);
      if (denyDialogTitleId == null) {
        break missingId;
      }

      id = R.id.denyPermissionDescription;
      TextView denyPermissionDescription = ViewBindings.findChildViewById(rootView, id);
      if (denyPermissionDescription == null) {
        break missingId;
      }

      id = R.id.okeyButtonId;
      TextView okeyButtonId = ViewBindings.findChildViewById(rootView, id);
      if (okeyButtonId == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new DenyRunPermissionDialogBinding((ConstraintLayout) rootView, cancelButtonId,
          denyDialogTitleId, denyPermissionDescription, okeyButtonId);
    }
    // getResourceName renders the failed id as package:type/entry, e.g. ending in
    // ":id/okeyButtonId".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
