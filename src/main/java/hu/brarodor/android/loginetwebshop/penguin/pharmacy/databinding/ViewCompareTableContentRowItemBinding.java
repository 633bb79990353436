/*
 * Inflates or wraps a compare-table row cell whose ConstraintLayout root holds a single attribute
 * value text. Each inflate path ends in bind, which finds that text view by id and fails with a
 * NullPointerException naming the id if it is absent. The root cast supplies both getRoot and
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

public final class ViewCompareTableContentRowItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only view bind searches for by id.
   */
  @NonNull
  public final CustomTextView attributeValueTextView;

  /**
   * Holds the same object as rootView; bind fills it with a cast, not a lookup.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  private ViewCompareTableContentRowItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView attributeValueTextView,
      @NonNull ConstraintLayout rootConstraintLayout) {
    this.rootView = rootView;
    this.attributeValueTextView = attributeValueTextView;
    this.rootConstraintLayout = rootConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCompareTableContentRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent, so it has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCompareTableContentRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and addView attaches the view afterwards only on request, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_compare_table_content_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCompareTableContentRowItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.attributeValueTextView;
      // Assigning the generic result to CustomTextView means a different view class with this id
      // throws ClassCastException instead of the missing-id error.
      CustomTextView attributeValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (attributeValueTextView == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      return new ViewCompareTableContentRowItemBinding((ConstraintLayout) rootView,
          attributeValueTextView, rootConstraintLayout);
    }
    // With a single lookup, id can only be R.id.attributeValueTextView at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
