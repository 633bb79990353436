/*
 * Binds the info dialog layout to typed fields for a title view, a view named okTextView and the
 * root. inflate inflates R.layout.dialog_info, optionally attaches it to a parent, and hands the
 * root to bind. bind looks up the two children and either returns the binding or throws with the
 * name of the first missing id.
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

public final class DialogInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView mainTitleTextView;

  @NonNull
  public final CustomTextView okTextView;

  private DialogInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView mainTitleTextView, @NonNull CustomTextView okTextView) {
    this.rootView = rootView;
    this.mainTitleTextView = mainTitleTextView;
    this.okTextView = okTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root that bind needs; the parent only sets layout
    // parameters.
    View root = inflater.inflate(R.layout.dialog_info, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    // A failed lookup breaks to the throw with id set to the view that was not found.
    missingId: {
      id = R.id.mainTitleTextView;
      CustomTextView mainTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleTextView == null) {
        break missingId;
      }

      id = R.id.okTextView;
      CustomTextView okTextView = ViewBindings.findChildViewById(rootView, id);
      if (okTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout; there is
      // no rootConstraintLayout alias in this binding.
      return new DialogInfoBinding((ConstraintLayout) rootView, mainTitleTextView, okTextView);
    }
    // Example: if mainTitleTextView is missing, okTextView is never searched for and the message
    // names R.id.mainTitleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
