/*
 * Binds the compare product card layout, rooted in a ConstraintLayout, to typed fields for a
 * delete button, a progress bar, a product image, a product name and the root itself. Both inflate
 * overloads feed the new tree to bind. bind searches for each of the four child ids in turn, bails
 * out with the first absent id, and otherwise builds a holder whose fields are final.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomButton;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

public final class ViewCompareProductCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButton deleteButton;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final ImageView productImageView;

  @NonNull
  public final CustomTextView productNameTextView;

  /**
   * Refers to the same object as rootView; bind sets it by casting the root.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  /**
   * Private, so a card binding exists only after bind has found all four children.
   */
  private ViewCompareProductCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton deleteButton, @NonNull ProgressBar loadingProgressBar,
      @NonNull ImageView productImageView, @NonNull CustomTextView productNameTextView,
      @NonNull ConstraintLayout rootConstraintLayout) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.loadingProgressBar = loadingProgressBar;
    this.productImageView = productImageView;
    this.productNameTextView = productNameTextView;
    this.rootConstraintLayout = rootConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCompareProductCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached card with no parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCompareProductCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, which is reached only when attachToParent is true
    // and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_compare_product_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCompareProductCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Search order is delete button, progress bar, image, then name; the earliest missing one is
      // reported.
      id = R.id.deleteButton;
      CustomButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.productImageView;
      ImageView productImageView = ViewBindings.findChildViewById(rootView, id);
      if (productImageView == null) {
        break missingId;
      }

      id = R.id.productNameTextView;
      CustomTextView productNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (productNameTextView == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a missing child is reported
      // before a wrong root type would throw ClassCastException.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      return new ViewCompareProductCardBinding((ConstraintLayout) rootView, deleteButton,
          loadingProgressBar, productImageView, productNameTextView, rootConstraintLayout);
    }
    // For instance, a card layout without the product image stops at productImageView; the name
    // view is not searched, and its id does not appear in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
