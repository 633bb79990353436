/*
 * Binds the general dialog layout to typed fields for a title, a subtitle, the views named
 * cancelButton and saveButton, and the root. It looks up the same four child ids as the
 * compare-not-allowed binding, but inflates R.layout.dialog_general. inflate optionally attaches
 * the inflated root to a parent and passes it to bind, which either returns a complete binding or
 * throws, naming the first id it could not resolve.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class DialogGeneralBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView cancelButton;

  @NonNull
  public final CustomTextView mainTitleTextView;

  /**
   * The cast root view from bind, the same object getRoot returns, not a separately found child.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final CustomTextView saveButton;

  @NonNull
  public final CustomTextView subTitleTextView;

  private DialogGeneralBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView cancelButton, @NonNull CustomTextView mainTitleTextView,
      @NonNull ConstraintLayout rootConstraintLayout, @NonNull CustomTextView saveButton,
      @NonNull CustomTextView subTitleTextView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.mainTitleTextView = mainTitleTextView;
    this.rootConstraintLayout = rootConstraintLayout;
    this.saveButton = saveButton;
    this.subTitleTextView = subTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off returns the layout root for bind; the parent contributes only
    // layout parameters.
    View root = inflater.inflate(R.layout.dialog_general, parent, false);
    // The parent must be non-null here, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGeneralBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    // A break leaves this block for the throw below, with id still set to the failing lookup.
    missingId: {
      id = R.id.cancelButton;
      CustomTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.mainTitleTextView;
      CustomTextView mainTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; this happens after
      // cancelButton and mainTitleTextView are found but before the last two lookups.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.saveButton;
      CustomTextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.subTitleTextView;
      CustomTextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      return new DialogGeneralBinding((ConstraintLayout) rootView, cancelButton, mainTitleTextView,
          rootConstraintLayout, saveButton, subTitleTextView);
    }
    // Example: if only subTitleTextView is absent, the first three lookups succeed and the message
    // names R.id.subTitleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
