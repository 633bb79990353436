/*
 * Binds the comparison-error dialog layout to typed fields for a title, a subtitle, a view named
 * positiveButton and the root. inflate inflates R.layout.dialog_comparision_error, optionally
 * attaches it to a parent, and hands the root to bind. bind resolves the three children by id in
 * turn and either builds the binding or throws with the name of the first id it could not find.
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

public final class DialogComparisionErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView mainTitleTextView;

  @NonNull
  public final CustomTextView positiveButton;

  /**
   * Holds the root view itself, set in bind by casting rather than by a lookup, so it equals
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final CustomTextView subTitleTextView;

  private DialogComparisionErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView mainTitleTextView, @NonNull CustomTextView positiveButton,
      @NonNull ConstraintLayout rootConstraintLayout, @NonNull CustomTextView subTitleTextView) {
    this.rootView = rootView;
    this.mainTitleTextView = mainTitleTextView;
    this.positiveButton = positiveButton;
    this.rootConstraintLayout = rootConstraintLayout;
    this.subTitleTextView = subTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogComparisionErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogComparisionErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value so bind gets the layout root; the
    // parent only shapes layout parameters.
    View root = inflater.inflate(R.layout.dialog_comparision_error, parent, false);
    // Needs a non-null parent when attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogComparisionErrorBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    // On a failed lookup, break jumps past the return to the throw, with id still naming the view
    // that was not found.
    missingId: {
      id = R.id.mainTitleTextView;
      CustomTextView mainTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleTextView == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      CustomTextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout; reached only after
      // both earlier lookups succeed.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.subTitleTextView;
      CustomTextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      return new DialogComparisionErrorBinding((ConstraintLayout) rootView, mainTitleTextView,
          positiveButton, rootConstraintLayout, subTitleTextView);
    }
    // Example: if positiveButton is missing, id holds R.id.positiveButton at the break, so
    // subTitleTextView is never searched for and the message names positiveButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
