/*
 * Wraps the spinner_single_disabled_item layout, a ConstraintLayout root with a CustomTextView for
 * data and a divider View. inflate builds the tree and hands it to bind, which needs textViewData
 * and then viewDivider and throws naming the first one missing. Unlike the other bindings here, no
 * public root field exists, and the root is reached only through getRoot.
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

public final class SpinnerSingleDisabledItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView textViewData;

  /**
   * Any view type with the viewDivider id satisfies this field, since it is declared as View.
   */
  @NonNull
  public final View viewDivider;

  private SpinnerSingleDisabledItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView textViewData, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.textViewData = textViewData;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerSingleDisabledItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerSingleDisabledItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The parent only provides layout parameters, and a true
    // attachToParent triggers the manual addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.spinner_single_disabled_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerSingleDisabledItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress so the error after the block names the child that was not
    // found.
    missingId: {
      id = R.id.textViewData;
      CustomTextView textViewData = ViewBindings.findChildViewById(rootView, id);
      if (textViewData == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root is cast inline while the object is built. A root that is not a ConstraintLayout
      // throws ClassCastException here, after both lookups succeed.
      return new SpinnerSingleDisabledItemBinding((ConstraintLayout) rootView, textViewData,
          viewDivider);
    }
    // e.g. a missing divider gives "Missing required view with ID: <package>:id/viewDivider".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
