/*
 * Inflates or wraps a compare-table row header holding a single label text on a ConstraintLayout
 * root. The inflate overloads delegate to bind, which finds the label by id and throws a
 * NullPointerException naming the id if it is absent. The cast root fills both getRoot and
 * rootConstraintLayout.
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

public final class ViewCompareTableVerticalHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child view that bind searches for by id.
   */
  @NonNull
  public final CustomTextView labelTextView;

  /**
   * Holds the same object as rootView; bind sets it with a cast.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  private ViewCompareTableVerticalHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView labelTextView, @NonNull ConstraintLayout rootConstraintLayout) {
    this.rootView = rootView;
    this.labelTextView = labelTextView;
    this.rootConstraintLayout = rootConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCompareTableVerticalHeaderItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCompareTableVerticalHeaderItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; addView attaches the view afterwards
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_compare_table_vertical_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCompareTableVerticalHeaderItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.labelTextView;
      // A view with this id that is not a CustomTextView throws ClassCastException on assignment.
      CustomTextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      return new ViewCompareTableVerticalHeaderItemBinding((ConstraintLayout) rootView,
          labelTextView, rootConstraintLayout);
    }
    // Only R.id.labelTextView can be missing, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
