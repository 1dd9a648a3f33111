/*
 * Binds the call_dialog layout's four required children (a CardView, an ImageView and two
 * TextViews) to typed fields through inflate or bind. bind builds an instance only when all four
 * are found; the first missing one ends the lookup with an exception naming its id.
 */
package nornevia.messaggeannouncer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nornevia.messaggeannouncer.R;

public final class CallDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btnDone;

  @NonNull
  public final ImageView icOkCallDig;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  /**
   * Private so that only bind, after its null checks, can create instances. The two TextView
   * arguments are positional and could be swapped without a compile error.
   */
  private CallDialogBinding(@NonNull ConstraintLayout rootView, @NonNull CardView btnDone,
      @NonNull ImageView icOkCallDig, @NonNull TextView text1, @NonNull TextView text2) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.icOkCallDig = icOkCallDig;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value while still taking layout params from a
    // non-null parent.
    View root = inflater.inflate(R.layout.call_dialog, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this block with id still set to that view's id, so the exception
    // below names the first missing view in lookup order.
    missingId: {
      id = R.id.btnDone;
      CardView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.ic_ok_call_dig;
      ImageView icOkCallDig = ViewBindings.findChildViewById(rootView, id);
      if (icOkCallDig == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a ConstraintLayout.
      return new CallDialogBinding((ConstraintLayout) rootView, btnDone, icOkCallDig, text1, text2);
    }
    // Yields the full package:type/entry name, e.g. ending in ":id/text2" when only text2 is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
