/*
 * Binds the compare-not-allowed dialog layout to typed fields: a title, a subtitle, the text views
 * named cancelButton and saveButton, and the root. inflate inflates
 * R.layout.dialog_compare_not_allowed, adds it to a parent if asked, and passes the root to bind.
 * bind resolves the four children in the order they appear and either returns a binding or throws,
 * naming the first id it could not find.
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

public final class DialogCompareNotAllowedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView cancelButton;

  @NonNull
  public final CustomTextView mainTitleTextView;

  /**
   * Not looked up by id: bind assigns the cast root view, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final CustomTextView saveButton;

  @NonNull
  public final CustomTextView subTitleTextView;

  private DialogCompareNotAllowedBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogCompareNotAllowedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCompareNotAllowedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is false here, so the result is the layout root, not the parent; the parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_compare_not_allowed, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCompareNotAllowedBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    // A break skips the return and lands on the throw with id set to the lookup that failed.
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

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout, before
      // saveButton and subTitleTextView are looked up.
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

      return new DialogCompareNotAllowedBinding((ConstraintLayout) rootView, cancelButton,
          mainTitleTextView, rootConstraintLayout, saveButton, subTitleTextView);
    }
    // Example: a layout lacking only saveButton passes the first two lookups, breaks with id equal
    // to R.id.saveButton, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
