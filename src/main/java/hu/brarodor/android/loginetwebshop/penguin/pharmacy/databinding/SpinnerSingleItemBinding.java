/*
 * Wraps the spinner_single_item layout, a ConstraintLayout root holding a CustomTextView for data
 * and a divider View. inflate creates the tree and passes it to bind. bind requires textViewData
 * first and viewDivider second and throws on the first one that is absent. No separate public root
 * field is kept, so the root is available only through getRoot.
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

public final class SpinnerSingleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView textViewData;

  /**
   * Declared as a plain View, so the lookup matches any view class with this id.
   */
  @NonNull
  public final View viewDivider;

  private SpinnerSingleItemBinding(@NonNull ConstraintLayout rootView,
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
  public static SpinnerSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here. The parent, if given, only supplies layout parameters, and
    // attachToParent true then adds the view manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.spinner_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerSingleItemBinding bind(@NonNull View rootView) {
    int id;
    // Storing each id before its lookup lets a break hand the failing id to the error message
    // below.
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

      // The ConstraintLayout cast happens inline after both children are found. A wrong root type
      // throws ClassCastException.
      return new SpinnerSingleItemBinding((ConstraintLayout) rootView, textViewData, viewDivider);
    }
    // The resource name, package:id/entry, identifies the absent child in the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
