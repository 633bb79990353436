/*
 * Binds the related product list item, whose root is a RelativeLayout. inflate builds
 * R.layout.list_item_related_product and passes it to bind, which finds seven children by id in
 * order. They are the discount flag, the rounded product image and its progress bar, the name and
 * price texts, and a selection flag container with its image. The first missing child stops bind
 * with a NullPointerException naming that id. Otherwise the private constructor stores every
 * reference, and getRoot returns the root typed as RelativeLayout.
 */
package hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R;
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView;
import hu.brarodor.android.loginetwebshop.ui.view.DiscountedFlagView;

public final class ListItemRelatedProductBinding implements ViewBinding {
  /**
   * Unlike the ConstraintLayout-rooted items in this package, this root is not also exposed as a
   * public field; callers reach it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DiscountedFlagView discountedFlagView;

  /**
   * Typed as RoundedImageView from the roundedimageview library, so callers get that class's own
   * API without a cast.
   */
  @NonNull
  public final RoundedImageView productImageImageView;

  @NonNull
  public final ProgressBar productImageProgressBar;

  @NonNull
  public final CustomTextView productNameTextView;

  @NonNull
  public final CustomTextView productPriceTextView;

  @NonNull
  public final ConstraintLayout selectedFlagConstraintLayout;

  @NonNull
  public final ImageView selectedImageView;

  private ListItemRelatedProductBinding(@NonNull RelativeLayout rootView,
      @NonNull DiscountedFlagView discountedFlagView,
      @NonNull RoundedImageView productImageImageView,
      @NonNull ProgressBar productImageProgressBar, @NonNull CustomTextView productNameTextView,
      @NonNull CustomTextView productPriceTextView,
      @NonNull ConstraintLayout selectedFlagConstraintLayout, @NonNull ImageView selectedImageView) {
    this.rootView = rootView;
    this.discountedFlagView = discountedFlagView;
    this.productImageImageView = productImageImageView;
    this.productImageProgressBar = productImageProgressBar;
    this.productNameTextView = productNameTextView;
    this.productPriceTextView = productPriceTextView;
    this.selectedFlagConstraintLayout = selectedFlagConstraintLayout;
    this.selectedImageView = selectedImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRelatedProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only resolves layout params during inflation. attachToRoot stays false so the returned
   * view is the item root, and addView attaches it only when attachToParent is true, which then
   * needs a non-null parent.
   */
  @NonNull
  public static ListItemRelatedProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_related_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRelatedProductBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // id is set before each lookup so a break carries the failing id to the error path.
    missingId: {
      id = R.id.discountedFlagView;
      DiscountedFlagView discountedFlagView = ViewBindings.findChildViewById(rootView, id);
      if (discountedFlagView == null) {
        break missingId;
      }

      id = R.id.productImageImageView;
      RoundedImageView productImageImageView = ViewBindings.findChildViewById(rootView, id);
      if (productImageImageView == null) {
        break missingId;
      }

      id = R.id.productImageProgressBar;
      ProgressBar productImageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (productImageProgressBar == null) {
        break missingId;
      }

      id = R.id.productNameTextView;
      CustomTextView productNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (productNameTextView == null) {
        break missingId;
      }

      id = R.id.productPriceTextView;
      CustomTextView productPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (productPriceTextView == null) {
        break missingId;
      }

      id = R.id.selectedFlagConstraintLayout;
      // findChildViewById is generic, so the ConstraintLayout type comes from this declaration. A
      // view of another class under this id would fail with ClassCastException at this assignment.
      ConstraintLayout selectedFlagConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedFlagConstraintLayout == null) {
        break missingId;
      }

      id = R.id.selectedImageView;
      ImageView selectedImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectedImageView == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only here, after all seven lookups, so a wrong root
      // type throws ClassCastException only when every child exists.
      return new ListItemRelatedProductBinding((RelativeLayout) rootView, discountedFlagView,
          productImageImageView, productImageProgressBar, productNameTextView,
          productPriceTextView, selectedFlagConstraintLayout, selectedImageView);
    }
    // For example, a layout lacking selectedImageView fails on the last lookup, and the message
    // carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
