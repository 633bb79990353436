/*
 * Inflates or wraps a compare-table column header made of an add-to-cart button, a product image
 * and a product name text on a ConstraintLayout root. Both inflate overloads route into bind. bind
 * looks up the three children in the order button, image, name and stops at the first one that is
 * absent, throwing a NullPointerException that names it. When all three are found, the root cast
 * serves as both getRoot and rootConstraintLayout.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.AddToCartButton;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;

/**
 * Built only by bind; the fields are fixed after construction.
 */
public final class ViewCompareTableHorizontalHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddToCartButton addToCartButton;

  @NonNull
  public final ImageView productImageView;

  @NonNull
  public final CustomTextView productNameTextView;

  /**
   * The same object as rootView, set by casting in bind.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  private ViewCompareTableHorizontalHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddToCartButton addToCartButton, @NonNull ImageView productImageView,
      @NonNull CustomTextView productNameTextView,
      @NonNull ConstraintLayout rootConstraintLayout) {
    this.rootView = rootView;
    this.addToCartButton = addToCartButton;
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
  public static ViewCompareTableHorizontalHeaderItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCompareTableHorizontalHeaderItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false; the optional addView that follows needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_compare_table_horizontal_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup's result is assigned to its declared type, so a view with a matching id but a
   * different class throws ClassCastException.
   */
  @NonNull
  public static ViewCompareTableHorizontalHeaderItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.addToCartButton;
      AddToCartButton addToCartButton = ViewBindings.findChildViewById(rootView, id);
      if (addToCartButton == null) {
        break missingId;
      }

      // If the button was found but the image is missing, the break leaves id as
      // R.id.productImageView, and the name lookup never runs.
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

      // The cast happens only after all three children are found, so a non-ConstraintLayout root
      // surfaces as ClassCastException, not as a missing-id error.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      return new ViewCompareTableHorizontalHeaderItemBinding((ConstraintLayout) rootView,
          addToCartButton, productImageView, productNameTextView, rootConstraintLayout);
    }
    // id names the first absent child in lookup order, and its full resource name is put in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
